/*
 * Loads three exam lists for a ListStatusListener view through one ExamApiClient, created in the
 * constructor with this handler as its callback. onQuad, onQuadUpdated and onQuadSaved forward
 * four strings to loadUpcomingTests, loadCompletedTests and loadExpiredTests. Results come back as
 * ExamData through onDataLoaded (completed list), onDataSaved (upcoming list) and onDataDeleted
 * (expired list), and each of these hides loading and then shows either one list or a failure.
 */
package app.api;

import model.vo.ExamData;
import model.vo.Status;

import app.api2.ExamApiClient;
import app.callback.ExamDataListener;
import app.callbacks.ListStatusListener;
import contract.ExamContract2;

public class ExamListResponseHandler implements ExamDataListener {


    ListStatusListener view;
    ExamContract2 delegate;


    public ExamListResponseHandler(ListStatusListener view) {
        this.view = view;
        delegate = new ExamApiClient(this);
    }



    /**
     * Wraps a plain message in a Status so that an empty list can go through the same showFailure
     * path as a server error.
     */
    private Status makeStatus(String message) {
        Status status = new Status();
        status.setMessage(message);
        return status;
    }


    @Override
    public void onStart() {
        view.onRetry();
    }

    @Override
    public void onQuad(String s, String s1, String s2, String s3) {
        delegate.loadUpcomingTests(s,s1,s2,s3);
    }

    @Override
    public void onStatus(Status s) {
        view.hideLoading();
        view.showFailure(s);
    }

    @Override
    public void onQuadUpdated(String s, String s1, String s2, String s3) {
        delegate.loadCompletedTests(s,s1,s2,s3);
    }

    @Override
    public void onQuadSaved(String s, String s1, String s2, String s3) {
        delegate.loadExpiredTests(s,s1,s2,s3);
    }

    @Override
    public void onDataLoaded(ExamData r) {
        view.hideLoading();
        // A null list and an empty list both count as no exams; for example, a completed list of
        // size 0 shows "No Exam Found" instead of reaching showListB.
        if (r.getCompletedExam()!=null&&r.getCompletedExam().size()>0){
            view.showListB(r.getCompletedExam());
        }
        else{
            view.showFailure(makeStatus("No Exam Found"));
        }
    }

    @Override
    public void onDataSaved(ExamData r) {
        view.hideLoading();
        if (r.getUpcomingExam()!=null&&r.getUpcomingExam().size()>0){
            view.showListC(r.getUpcomingExam());
        }
        else{
            view.showFailure(makeStatus("No Exam Found"));
        }
    }

    @Override
    public void onDataDeleted(ExamData r) {
        view.hideLoading();
        if (r.getExpiredExam()!=null&&r.getExpiredExam().size()>0){
            view.showListA(r.getExpiredExam());
        }
        else{
            view.showFailure(makeStatus("No Exam Found"));
        }
    }
}
