package contract;

/**
 * Home-work range presenter: the screen asks for a date range and CalendarApi2 answers here.
 */
public interface ResultFetcher {
    void onStart();
    void fetchResults(int schoolId, String fromDate, String toDate);
    void onCalendarLoaded(String response);
    void onError(short code, String message);
}
