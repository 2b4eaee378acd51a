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
import app.remote.NotificationApiClient;
import app.remote.RouteDetailsApiClient;
import app.repository.RouteDetailsRepository;
import view.RouteAssignView;
import view.RouteLoadView;

/**
 * Loads the trips allotted under an institute (route/byAdmin) and the routes of an institute
 * (route/byInstitute) for the route spinner.
 */
public class RouteListPresenter {

    private final RouteLoadView view;

    public RouteListPresenter(RouteLoadView view) {
        this.view = view;
    }

    public void loadTrips(int instituteId) {
        view.showProgress();
        new NotificationApiClient(new AllottedRoutesCallback() {
            @Override
            public void onRoutesLoaded(List allottedRoutes) {
                view.hideProgress();
                view.setAllottedRoutes(allottedRoutes);
            }

            @Override
            public void onError(int code, ServiceResponse response) {
                view.hideProgress();
                view.onStatusMessage(response.getMessage());
            }
        }).fetchAllottedRoutes(instituteId);
    }

    /**
     * The spinner is filled through RouteAssignView, so only screens that are also a
     * RouteAssignView call this.
     */
    public void fetchRoutes(int instituteId) {
        final RouteAssignView assignView = (RouteAssignView) view;
        view.showProgress();
        new RouteDetailsApiClient().fetchRoutesByInstitute(instituteId, new RouteDetailsRepository.RoutesCallback() {
            @Override
            public void onRoutesLoaded(RouteOverview routeOverview) {
                view.hideProgress();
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
                // Sub routes come in the order the server lists them: the up trip, then the down
                // trip.
                if (routeOverview.getSubRouteList() != null) {
                    for (SubRoute subRoute : (List<SubRoute>) routeOverview.getSubRouteList()) {
                        List subRoutes = (List) routesByKey.get(subRoute.getMainRouteId());
                        if (subRoutes != null) {
                            subRoutes.add(subRoute);
                        }
                    }
                }
                assignView.populateRouteSpinner(routeNames, routesByKey, keysByName);
            }

            @Override
            public void onError(int code, ServiceResponse response) {
                view.hideProgress();
                assignView.showError(response.getMessage());
            }
        });
    }
}
