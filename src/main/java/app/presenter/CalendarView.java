package app.presenter;

/**
 * Receives CalendarApi's answer for one calendar day.
 */
public interface CalendarView {
    void onStart();
    void onCalendarLoaded(String result);
    void onError(short statusCode, String message);
}
