package service;

/**
 * Server requests made by SchoolSessionApi.
 */
public interface SchoolSessionService {
    void fetchSchoolDetails(String classId, String divId);
    void fetchSessionDetails(int classId, int divId);
    void fetchWeekOff(String sessionId);
}
