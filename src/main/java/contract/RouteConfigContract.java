package contract;

/**
 * Route configuration actions of the route selection screen.
 */
public interface RouteConfigContract {
    void loadAllottedRoutes(int instituteId);

    void resetRoute(int routeId);

    void loadRouteConfig(int instituteId);
}
