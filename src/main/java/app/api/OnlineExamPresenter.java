package app.api;

import app.api2.OnlineExamClient;
import app.callback.OnlineExamListener;

import model.vo.OnlineExamResult;
import model.vo.Status;

/**
 * Fetches an online test's result through OnlineExamClient for the result screen.
 */
public class OnlineExamPresenter implements OnlineExamListener {

    private app.callbacks.OnlineExamListener view;

    public OnlineExamPresenter(app.callbacks.OnlineExamListener view) {
        this.view = view;
    }

    /**
     * Asks for the result of one test paper of the student.
     */
    @Override
    public void onAttemptRecorded(String testId, String studentId, String schoolId, String subjectId, String sessionId, int paperSetNo) {
        new OnlineExamClient(this).loadExamResult(testId, studentId, schoolId, subjectId, sessionId, paperSetNo);
    }

    @Override
    public void onStart() {
        view.onRetry();
    }

    @Override
    public void onResultLoaded(OnlineExamResult result) {
        view.hideLoading();
        view.showOnlineResult(result);
    }

    @Override
    public void onStatus(Status status) {
        view.hideLoading();
        view.showFailure(status);
    }
}
