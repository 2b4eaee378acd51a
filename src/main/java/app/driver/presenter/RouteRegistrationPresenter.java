/*
 * Contract through which the route form submits one route for registration.
 */
package app.driver.presenter;

import app.model.RouteOverview;

public interface RouteRegistrationPresenter {
    void registerRoute(RouteOverview route);
}
