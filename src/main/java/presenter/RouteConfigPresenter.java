package presenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.callback.AllottedRoutesCallback;
import app.model.MainRoute;
import app.model.RouteOverview;
import app.model.ServiceResponse;
import app.model.SubRoute;
import app.remote.AssignmentApiClient;
import app.remote.NotificationApiClient;
import app.remote.RouteDetailsApiClient;
import app.repository.AssignmentRepository;
import app.repository.RouteDetailsRepository;
import contract.RouteConfigContract;
import view.RouteAssignView;
import view.RouteLoadView;

/**
 * Loads the routes allotted under an institute and resets a route's stops
 * (route/deleteRouteStops).
 */
public class RouteConfigPresenter implements RouteConfigContract {

    private final RouteAssignView view;

    public RouteConfigPresenter(RouteAssignView view) {
        this.view = view;
    }

    /**
     * The routes go to RouteLoadView.setAllottedRoutes, so only screens that are also a
     * RouteLoadView call this.
     */
    @Override
    public void loadAllottedRoutes(int instituteId) {
        final RouteLoadView loadView = (RouteLoadView) view;
        new NotificationApiClient(new AllottedRoutesCallback() {
            @Override
            public void onRoutesLoaded(List allottedRoutes) {
                loadView.setAllottedRoutes(allottedRoutes);
            }

            @Override
            public void onError(int code, ServiceResponse response) {
                loadView.onStatusMessage(response.getMessage());
            }
        }).fetchAllottedRoutes(instituteId);
    }

    @Override
    public void resetRoute(int routeId) {
        view.showProgress();
        new RouteDetailsApiClient().deleteRouteStops(routeId, new RouteDetailsRepository.DeleteStopsCallback() {
            @Override
            public void onStopsDeleted(int deletedRouteId, ServiceResponse response) {
                view.hideProgress();
                view.onRouteResponse(deletedRouteId, response);
            }

            @Override
            public void onError(int code, ServiceResponse response) {
                view.hideProgress();
                view.showError(response.getMessage());
            }
        });
    }

    /**
     * Loads the institute's routes with their allotments (route/detailByInstitute) for the route
     * spinner: the names, each main route id's trips (up first, then down) and each name's id.
     */
    @Override
    public void loadRouteConfig(int instituteId) {
        view.showProgress();
        new AssignmentApiClient().fetchRouteDetailByInstitute(instituteId, new AssignmentRepository.RoutesCallback() {
            @Override
            public void onRoutesLoaded(RouteOverview routeOverview) {
                view.hideProgress();
                populateRouteSpinner(routeOverview, view);
            }

            @Override
            public void onError(int code, ServiceResponse response) {
                view.hideProgress();
                view.showError(response.getMessage());
            }
        });
    }

    /**
     * Fills the route spinner: the route names, each main route id's trips in the order the
     * server lists them (the up trip, then the down trip) and each name's id.
     */
    static void populateRouteSpinner(RouteOverview routeOverview, RouteAssignView view) {
        List routeNames = new ArrayList();
        Map routesByKey = new LinkedHashMap();
        Map keysByName = new LinkedHashMap();
        if (routeOverview.getMainRouteList() != null) {
            for (MainRoute mainRoute : (List<MainRoute>) routeOverview.getMainRouteList()) {
                routeNames.add(mainRoute.getRouteName());
                keysByName.put(mainRoute.getRouteName(), mainRoute.getMainRouteId());
                routesByKey.put(mainRoute.getMainRouteId(), new ArrayList());
            }
        }
        if (routeOverview.getSubRouteList() != null) {
            for (SubRoute subRoute : (List<SubRoute>) routeOverview.getSubRouteList()) {
                List subRoutes = (List) routesByKey.get(subRoute.getMainRouteId());
                if (subRoutes != null) {
                    subRoutes.add(subRoute);
                }
            }
        }
        view.populateRouteSpinner(routeNames, routesByKey, keysByName);
    }
}
