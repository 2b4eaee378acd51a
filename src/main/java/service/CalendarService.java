package service;

/**
 * Server requests made by CalendarApi.
 */
public interface CalendarService {
    void getCalendarDay(int sessionId, String date);
}
