/*
 * Declares two timetable requests by school, class, division and day; the schedule request also
 * takes a session.
 */
package service;

/**
 * Server requests made by ClassScheduleApi.
 */
public interface TimetableService {
    void getTimetableEntry(int schoolId, String classider, String divId, String dayOfWeek);
    void getClassSchedule(int schoolId, String sessionId, String classider, String divId, String dayOfWeek);
}
