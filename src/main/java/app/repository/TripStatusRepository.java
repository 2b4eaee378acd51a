/*
 * Same fetchConfig signature and callback shape as RouteDetailsRepository; StaffListPresenter
 * notes that filter 4 lists staff and 3 lists vehicles.
 */
package app.repository;

import app.model.BaseRouteResponse;
import app.model.ServiceResponse;

/**
 * Configuration lists (config/get).
 */
public interface TripStatusRepository {

    void fetchConfig(int id, int filter, int active, int assign, ConfigCallback callback);

    interface ConfigCallback {
        void onConfigLoaded(BaseRouteResponse response);

        void onError(int code, ServiceResponse response);
    }
}
