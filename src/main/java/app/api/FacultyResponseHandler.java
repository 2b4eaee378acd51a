/*
 * Connects a FacultyListener view to a LectureApi that the constructor creates with this handler
 * as its callback. onQuad asks for lecture details and onReviewLoaded uploads a ProfileDetails.
 * Results hide loading and go to showFacultyDetails, showFailure or showStatusA, and onCancelled
 * calls the view's onRetry.
 */
package app.api;

import model.vo.FacultyLectureDetails;
import model.vo.ProfileDetails;
import model.vo.Status;

import app.api2.LectureApi;
import app.callback.LectureListener;
import app.callbacks.FacultyListener;
import service.LectureService;

public class FacultyResponseHandler implements LectureListener {

    FacultyListener view;
    LectureService delegate;

    public FacultyResponseHandler(FacultyListener view) {
        this.view = view;
        delegate = new LectureApi(this);
    }

    @Override
    public void onReviewLoaded(ProfileDetails reviewInfo) {
        // Only forwards the request; the view's loading state is left as it is.
        delegate.uploadLecture(reviewInfo);
    }

    @Override
    public void onLectureLoaded(FacultyLectureDetails s) {
        view.hideLoading();
        view.showFacultyDetails(s);
    }

    @Override
    public void onCancelled() {
        view.onRetry();
    }

    @Override
    public void onStatusUpdated(Status status) {
        view.hideLoading();
        view.showFailure(status);
    }

    @Override
    public void onStatusLoaded(Status status) {
        view.hideLoading();
        view.showStatusA(status);
    }

    @Override
    public void onQuad(String s, String s1, String s2, String s3) {
        delegate.fetchLectureDetails(s,s1,s2,s3);
    }
}
