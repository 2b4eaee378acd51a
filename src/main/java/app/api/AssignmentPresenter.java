package app.api;

import app.api2.FileUploadService;
import app.callback.ExamActionListener;
import app.callbacks.ExamStatusListener;

import model.vo.AssignmentResponse;
import model.vo.Status;

/**
 * Assignment screens' presenter: the requests go out through FileUploadService, and its replies
 * come back here and are handed to the screen.
 */
public class AssignmentPresenter implements ExamActionListener {

    private ExamStatusListener view;

    public AssignmentPresenter(ExamStatusListener view) {
        this.view = view;
    }

    /**
     * Lists the assignments of a subject and session.
     */
    @Override
    public void onSubmitted(String sessionId, String subjectId, String schoolId, String userId) {
        new FileUploadService(this).uploadFile(sessionId, subjectId, schoolId, userId);
    }

    /**
     * Loads one assignment; the reply arrives in onRecordDeleted.
     */
    @Override
    public void onDetailsLoaded(String assignmentId, String sessionId, String subjectId, String schoolId, String userId, String replyId) {
        new FileUploadService(this).submitForm(assignmentId, sessionId, subjectId, schoolId, userId, replyId);
    }

    /**
     * Loads one assignment with the user's reply, for the reply form; the reply arrives in
     * onRecordSaved.
     */
    @Override
    public void onSaved(String assignmentId, String sessionId, String subjectId, String schoolId, String userId, String replyId) {
        new FileUploadService(this).submitApplication(assignmentId, sessionId, subjectId, schoolId, userId, replyId);
    }

    /**
     * Sends a reply with its text and an optional file path.
     */
    @Override
    public void onValidated(String replyId, String assignmentId, String replyText, String userId, String schoolId, String filePath) {
        new FileUploadService(this).uploadFileWithForm(replyId, assignmentId, replyText, userId, schoolId, filePath);
    }

    @Override
    public void onStart() {
        view.onRetry();
    }

    @Override
    public void onRecordLoaded(AssignmentResponse record) {
        view.hideLoading();
        view.showItemList(record != null ? record.getAssignmentList() : null);
    }

    @Override
    public void onRecordDeleted(AssignmentResponse record) {
        view.hideLoading();
        view.showExamDetail(record != null ? record.getAssignmentData() : null);
    }

    @Override
    public void onRecordSaved(AssignmentResponse record) {
        view.hideLoading();
        view.showExamResult(record != null ? record.getAssignmentData() : null);
    }

    @Override
    public void onFinished(Status status) {
        view.hideLoading();
        view.showFailure(status);
    }

    @Override
    public void onStatusRetrieved(Status status) {
        view.hideLoading();
        view.showUpdateStatus(status);
    }

    @Override
    public void onUpdated(Status status) {
        view.hideLoading();
        view.showStatus(status);
    }
}
