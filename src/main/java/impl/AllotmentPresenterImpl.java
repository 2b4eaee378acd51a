/*
 * Drives the student allotment screen over four server calls: load routes, load student
 * allotments, save an allotment and delete one. Every method follows the same order. It shows
 * progress, calls the repository, then in either callback hides progress before passing the result
 * or the response message to the view. The view and the repository are the only shared state. The
 * view must stay usable until each callback arrives.
 */
package impl;

import app.model.AllotmentRequest;
import app.model.BaseResponse;
import app.model.RouteOverview;
import app.model.ServiceResponse;
import app.remote.AssignmentApiClient;
import app.repository.AssignmentRepository;
import contract.AllotmentView;
import presenter.AllotmentPresenter;

/**
 * Calls route/detailByInstitute, integration/getClass and allot/student for the student
 * allotment screen.
 */
public class AllotmentPresenterImpl implements AllotmentPresenter {

    private final AllotmentView view;
    /**
     * Built directly as the API client, so every call from this presenter goes to the remote
     * service.
     */
    private final AssignmentRepository repository = new AssignmentApiClient();

    public AllotmentPresenterImpl(AllotmentView view) {
        this.view = view;
    }

    @Override
    public void loadRoutes(int instituteId) {
        view.showProgress();
        repository.fetchRouteDetailByInstitute(instituteId, new AssignmentRepository.RoutesCallback() {
            @Override
            public void onRoutesLoaded(RouteOverview routeOverview) {
                view.hideProgress();
                view.onRoutesLoaded(routeOverview);
            }

            @Override
            public void onError(int code, ServiceResponse response) {
                view.hideProgress();
                view.showError(response.getMessage());
            }
        });
    }

    @Override
    public void loadStudentAllotments(int instituteId) {
        view.showProgress();
        repository.fetchIntegrationClass(instituteId, new AssignmentRepository.IntegrationCallback() {
            @Override
            public void onIntegrationLoaded(BaseResponse response) {
                view.hideProgress();
                // Only the student list of the integration response is passed on.
                view.onStudentsLoaded(response.getStudentList());
            }

            @Override
            public void onError(int code, ServiceResponse response) {
                view.hideProgress();
                view.showError(response.getMessage());
            }
        });
    }

    @Override
    public void saveAllotment(AllotmentRequest allotmentRequest) {
        view.showProgress();
        repository.allotStudent(allotmentRequest, new AssignmentRepository.AllotStudentCallback() {
            @Override
            public void onStudentAllotted(BaseResponse response) {
                view.hideProgress();
                // The view gets the server's message text, not the response object.
                view.onStudentAllotted(response.getMessage());
            }

            @Override
            public void onError(int code, ServiceResponse response) {
                view.hideProgress();
                view.showError(response.getMessage());
            }
        });
    }

    @Override
    public void deallocateStudent(int trackerStudentId) {
        view.showProgress();
        repository.deleteStudentAllotment(trackerStudentId, new AssignmentRepository.DeleteAllotmentCallback() {
            @Override
            public void onAllotmentDeleted(ServiceResponse response) {
                view.hideProgress();
                // Success of a deletion is reported through view.onAllotmentSaved with the
                // server's message.
                view.onAllotmentSaved(response.getMessage());
            }

            @Override
            public void onError(int code, ServiceResponse response) {
                view.hideProgress();
                view.showError(response.getMessage());
            }
        });
    }
}
