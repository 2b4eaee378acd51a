package app.api;

import app.api2.ExamSessionClient;
import app.callback.ExamInstructionListener;

import model.vo.ExamInstruction;
import model.vo.ExamLogId;
import model.vo.ExamTestInfo;
import model.vo.Status;
import model.vo.VerifyOtp;

/**
 * Test instruction screen's presenter: loads the instructions, checks the test OTP and asks for
 * the exam log id, all through ExamSessionClient.
 */
public class OtpPresenter implements ExamInstructionListener {

    private app.callbacks.ExamInstructionListener view;

    public OtpPresenter(app.callbacks.ExamInstructionListener view) {
        this.view = view;
    }

    /**
     * Loads the instructions of a test for the student.
     */
    @Override
    public void onExamInfo(String studentId, String schoolId, String sessionId, String subjectId, String testId) {
        new ExamSessionClient(this).loadTestInstruction(studentId, schoolId, sessionId, subjectId, testId);
    }

    /**
     * Checks the OTP entered for the test.
     */
    @Override
    public void onAnswerSaved(String testId, String otp, String otpDuration, String schoolId) {
        new ExamSessionClient(this).validateStudentTest(testId, otp, otpDuration, schoolId);
    }

    /**
     * Asks for the exam log id that lets the test start.
     */
    @Override
    public void onAnswerLoaded(ExamTestInfo testInfo) {
        new ExamSessionClient(this).loadStudentTestDuration(testInfo);
    }

    @Override
    public void onStart() {
        view.onRetry();
    }

    @Override
    public void onInstructionLoaded(ExamInstruction response) {
        view.hideLoading();
        view.showInstruction(response);
    }

    /**
     * An accepted OTP goes on to start the test; a refused one shows the server's message.
     */
    @Override
    public void onOtpVerified(VerifyOtp response) {
        view.hideLoading();
        if (response != null && !response.isError() && !response.isErrorInService()) {
            view.onClearAll();
        } else if (response != null) {
            view.showMessage(response.getMessage());
        }
    }

    @Override
    public void onLogIdLoaded(ExamLogId response) {
        view.hideLoading();
        view.showExamLog(response);
    }

    @Override
    public void onStatus(Status status) {
        view.hideLoading();
        view.showFailure(status);
    }
}
