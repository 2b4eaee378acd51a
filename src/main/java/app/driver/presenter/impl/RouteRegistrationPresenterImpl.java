/*
 * Connects the route registration form to RouteRequestApiClient. registerRoute shows progress and
 * lets setupRoute report one of three things: an empty field, the saved route or an error. Each
 * callback ends the progress indicator before touching the form, so no outcome leaves it running.
 */
package app.driver.presenter.impl;

import app.driver.presenter.RouteRegistrationPresenter;
import app.driver.view.RouteRegistrationView;
import app.model.RouteOverview;
import app.model.ServiceResponse;
import app.remote.RouteRequestApiClient;
import app.repository.RouteRequestRepository;

/**
 * Registers a route with its up and down legs through route/setup; an empty field is shown on the
 * form instead.
 */
public class RouteRegistrationPresenterImpl implements RouteRegistrationPresenter {
    private final RouteRegistrationView view;

    public RouteRegistrationPresenterImpl(RouteRegistrationView view) {
        this.view = view;
    }

    @Override
    public void registerRoute(RouteOverview route) {
        view.showProgress();
        // The presenter checks no fields itself. Each empty-field callback from the client maps to
        // exactly one form error method.
        new RouteRequestApiClient().setupRoute(route, new RouteRequestRepository.SetupRouteCallback() {
            @Override
            public void onRouteNameEmpty() {
                view.hideProgress();
                view.showRouteNameError();
            }

            @Override
            public void onRouteNumberEmpty() {
                view.hideProgress();
                view.showRouteNoError();
            }

            @Override
            public void onFirstFromStopEmpty() {
                view.hideProgress();
                view.showFromUpError();
            }

            @Override
            public void onFirstToStopEmpty() {
                view.hideProgress();
                view.showToUpError();
            }

            @Override
            public void onSecondFromStopEmpty() {
                view.hideProgress();
                view.showFromDownError();
            }

            @Override
            public void onSecondToStopEmpty() {
                view.hideProgress();
                view.showToDownError();
            }

            @Override
            public void onRouteSaved(RouteOverview routeOverview) {
                view.hideProgress();
                // The route handed back by the callback, not the argument given to registerRoute,
                // is the one forwarded to the view.
                view.onRouteRegistered(routeOverview);
            }

            @Override
            public void onError(int code, ServiceResponse response) {
                view.hideProgress();
                view.showError(response.getMessage());
            }
        });
    }
}
