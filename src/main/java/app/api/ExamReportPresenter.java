package app.api;

import app.api2.ExamReportRepository;
import app.callback.ExamReportListener;
import app.callbacks.ReportListener;
import app.contract.ExamReportContract;
import model.vo.Status;
import model.vo.SubExamReportResponse;
import okhttp3.ResponseBody;

/**
 * Sub exam report screen: requests go to ExamReportRepository and its answers come back here for
 * the screen.
 */
public class ExamReportPresenter implements ExamReportListener {

    private final ReportListener view;
    private final ExamReportContract delegate;

    public ExamReportPresenter(ReportListener view) {
        this.view = view;
        delegate = new ExamReportRepository(this);
    }

    /** Loads the sessions and term exams of the student (uaId). */
    @Override
    public void onPair(String uaId, String schoolId) {
        delegate.getExamSessionAndTermExam(uaId, schoolId);
    }

    /** Loads the exam types. */
    @Override
    public void onError(String id) {
        delegate.getExamType(id);
    }

    /** Downloads the report card PDF. */
    @Override
    public void onReportSaved(String uaId, String schoolId, String sessionId, String termExamId, String subExamId, String userId, String authKey) {
        delegate.getReportCard(uaId, schoolId, sessionId, termExamId, subExamId, userId, authKey);
    }

    /** Loads the sub exams of a term exam in a session. */
    @Override
    public void onQuad(String uaId, String schoolId, String termExamId, String sessionId) {
        delegate.getExamResult(uaId, schoolId, termExamId, sessionId);
    }

    @Override
    public void onStart() {
        view.onRetry();
    }

    @Override
    public void onReportLoaded(SubExamReportResponse response) {
        view.hideLoading();
        view.showReport(response);
    }

    /** The report card PDF; the screen saves and opens it. */
    @Override
    public void onResponse(ResponseBody response) {
        view.hideLoading();
        view.showNetworkError(response);
    }

    @Override
    public void onReportSubmitted(SubExamReportResponse response) {
        view.hideLoading();
        view.showReportList(response.getExamTypeList());
    }

    @Override
    public void onReportSent(SubExamReportResponse response) {
        view.hideLoading();
        view.showSummary(response);
    }

    @Override
    public void onStatusCount(int resultCode, Status status) {
        view.hideLoading();
    }
}
