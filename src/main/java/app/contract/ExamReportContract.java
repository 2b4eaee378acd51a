/*
 * Declares four exam report lookups keyed by an id. Only getReportCard also takes a user id and an
 * auth key.
 */
package app.contract;

/**
 * Server requests made by ExamReportRepository.
 */
public interface ExamReportContract {
    void getExamSessionAndTermExam(String id, String schoolId);
    void getReportCard(String id, String schoolCode, String sessionId, String termExamId, String subExamId, String userId, String authKey);
    void getExamType(String id);
    void getExamResult(String id, String schoolId, String examId, String sessionId);
}
