/*
 * Loads the routes of one student through the bus API and hands the student's route list to the
 * view. Progress is shown before the request and hidden in both the success and error callbacks.
 */
package impl;

import app.model.RouteDetails;
import app.model.ServiceResponse;
import app.remote.BusApiClient;
import app.repository.BusRepository;
import contract.StudentTripView;
import presenter.StudentTripPresenter;

/**
 * Asks route/byStudent for the student's routes and shows their trips.
 */
public class StudentTripPresenterImpl implements StudentTripPresenter {

    private final StudentTripView view;

    public StudentTripPresenterImpl(StudentTripView view) {
        this.view = view;
    }

    @Override
    public void loadTrips(int trackerUserId) {
        view.showProgress();
        // A new client is created on each call, so the presenter keeps no connection state between
        // loads.
        new BusApiClient().fetchRoutesByStudent(trackerUserId, new BusRepository.RoutesCallback() {
            @Override
            public void onRoutesLoaded(RouteDetails routeDetails) {
                view.hideProgress();
                // Only the student route part of the route details is shown.
                view.showTrips(routeDetails.getStudentRoute());
            }

            @Override
            public void onError(int code, ServiceResponse response) {
                view.hideProgress();
                view.showError(response.getMessage());
            }
        });
    }
}
