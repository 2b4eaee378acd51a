package view;

import java.util.List;
import java.util.Map;

import app.model.ServiceResponse;

/**
 * A screen that picks a route and its up or down trip.
 */
public interface RouteAssignView {
    void showProgress();

    void hideProgress();

    /**
     * @param routeNames    route names for the spinner
     * @param routesByKey   main route id to its list of SubRoute
     * @param keysByName    route name to main route id
     */
    void populateRouteSpinner(List routeNames, Map routesByKey, Map keysByName);

    void onRouteResponse(int routeId, ServiceResponse response);

    void showToast(String message);

    void showError(String errorMessage);
}
