package app.driver.presenter;

import app.model.RouteAllotment;

/**
 * Allots a driver, conductor and vehicle to a route trip (allot/route).
 */
public interface AssignmentPresenterContract {
    void assignRoute(RouteAllotment allotment);
}
