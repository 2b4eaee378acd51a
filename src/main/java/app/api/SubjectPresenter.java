package app.api;

import app.api2.SubjectService;
import app.callback.SubjectListener;
import app.callbacks.ItleSubjectListener;
import model.vo.ItleSubjectResponse;
import model.vo.Status;

/**
 * Presenter of the ITLE subject screen: onPair loads the exam sessions, onTriple the subjects of
 * one session, both through SubjectService; the replies go to the ItleSubjectListener.
 */
public class SubjectPresenter implements SubjectListener {

    private final ItleSubjectListener view;

    public SubjectPresenter(ItleSubjectListener view) {
        this.view = view;
    }

    @Override
    public void onPair(String userId, String schoolId) {
        new SubjectService(this).fetchSubjects(userId, schoolId);
    }

    @Override
    public void onTriple(String userId, String schoolId, String sessionId) {
        new SubjectService(this).fetchSubjectDetails(userId, schoolId, sessionId);
    }

    @Override
    public void onStatus(Status status) {
        view.hideLoading();
        view.showFailure(status);
    }

    /**
     * The sessions.
     */
    @Override
    public void onSubjectLoaded(ItleSubjectResponse response) {
        view.hideLoading();
        view.showSubject(response);
    }

    /**
     * The subjects of the chosen session.
     */
    @Override
    public void onSubjectSaved(ItleSubjectResponse response) {
        view.hideLoading();
        view.showSubjectList(response);
    }
}
