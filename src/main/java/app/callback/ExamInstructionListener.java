/*
 * Declares eight callbacks; most pass one model object, but onExamInfo spreads its result over
 * five Strings and onAnswerSaved over four.
 */
package app.callback;

import model.vo.ExamTestInfo;
import model.vo.ExamInstruction;
import model.vo.ExamLogId;
import model.vo.Status;
import model.vo.VerifyOtp;

public interface ExamInstructionListener {
    void onInstructionLoaded(ExamInstruction response);
    void onStart();
    void onStatus(Status response);
    /**
     * The five Strings keep a fixed order, and examDate and id share the String type, so swapping
     * them compiles.
     */
    void onExamInfo(String responsee, String message, String remarks, String examDate, String id);
    void onAnswerSaved(String responsee, String message, String startTime, String endTime);
    void onAnswerLoaded(ExamTestInfo response);
    void onOtpVerified(VerifyOtp response);
    void onLogIdLoaded(ExamLogId response);
}
