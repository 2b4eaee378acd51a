/*
 * Declares the exam mark requests: entry, submission, update, detail, summaries, mark sheets and a
 * password check. Seven of the nine take the request address as a string argument, so the caller
 * picks it; submitMarks and updateMarks take only a StudentListRequest.
 */
package contract;

import model.vo.StudentListRequest;

/**
 * Server requests made by ExamService.
 */
public interface ExamContract {
    void fetchMarkEntry(String endpoint, String subjectID, String sessionID, String examTypeID, String courseID, String sectionID, String mediumID);
    void submitMarks(StudentListRequest body);
    void loadSubjects(String endpoint, String subjectID, String sessionID, String examTypeID, String courseID);
    void updateMarks(StudentListRequest endpoint);
    void fetchMarkDetail(String endpoint, String subjectID, String sessionID, String examTypeID, String courseID, String sectionID);
    void verifyPassword(String endpoint, String subjectID, String password);
    /**
     * All ten parameters are strings, so callers must keep this exact order, ending with sortBy.
     */
    void loadMarkList(String listUrl, String examTypeID, String courseID, String sessionID, String classExamID, String classSubExamID, String subjectID, String sectionID, String mediumID, String sortBy);
    void fetchMarkSummary(String listUrl, String subjectID, String courseID, String sessionID, String examTypeID);
    void fetchMarkSheet(String markId, String endpoint);
}
