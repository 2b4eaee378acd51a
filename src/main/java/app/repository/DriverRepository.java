/*
 * Sends a Session and reports the outcome through SessionCallback instead of a return value.
 */
package app.repository;

import app.model.ServiceResponse;
import app.model.Session;

/**
 * Tracking session set-up (config/session).
 */
public interface DriverRepository {

    void updateSession(Session session, SessionCallback callback);

    interface SessionCallback {
        void onSessionUpdated(ServiceResponse response);

        /**
         * A failure brings a numeric code plus the response body.
         */
        void onError(int code, ServiceResponse response);
    }
}
