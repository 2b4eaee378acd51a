package app.api;

/**
 * Server requests made by SchoolLinkService.
 */
public interface SchoolLinkApi {
    void submitSchoolLink(String schoolCode, String classId, String divisionId);
}
