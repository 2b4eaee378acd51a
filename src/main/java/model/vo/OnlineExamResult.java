package model.vo;

import q5.c_2;

/**
 * Exposes the result summary read-only; this class adds no setter.
 */
public class OnlineExamResult extends Status {
    @c_2("ExamResult")
    private ExamResultSummary onlineExamResultDetails;

    public ExamResultSummary getOnlineExamResultDetails() {
        return onlineExamResultDetails;
    }
}
