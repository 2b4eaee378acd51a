package app.api;

/**
 * Server requests made by SubjectService.
 */
public interface SubjectApi {
    void fetchSubjects(String board, String medium);
    void fetchSubjectDetails(String board, String medium, String subject);
}
