/*
 * Declares ten callbacks; three take a SubExamReportResponse, and onResponse passes a raw
 * okhttp3.ResponseBody for the implementer to handle.
 */
package app.callback;

import model.vo.Status;
import model.vo.SubExamReportResponse;

public interface ExamReportListener {
    void onReportLoaded(SubExamReportResponse response);
    void onResponse(okhttp3.ResponseBody response);
    void onStart();
    void onPair(String status, String message);
    /**
     * The seven Strings keep a fixed order, view through message, and none is type-checked against
     * the others.
     */
    void onReportSaved(String view, String option, String date, String subject, String totalQuestions, String startTime, String message);
    void onError(String message);
    void onQuad(String param1, String param2, String param3, String param4);
    void onReportSubmitted(SubExamReportResponse response);
    void onStatusCount(int resultCode, Status subExamReportStatus);
    void onReportSent(SubExamReportResponse response);
}
