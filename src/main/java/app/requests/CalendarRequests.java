package app.requests;

/**
 * Server requests made by CalendarApi2.
 */
public interface CalendarRequests {
    void loadCalendar(int userId, String month, String year);
}
