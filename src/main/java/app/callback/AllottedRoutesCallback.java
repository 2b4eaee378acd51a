package app.callback;

import java.util.List;

import app.model.ServiceResponse;

/**
 * Receives the routes allotted under an admin, or the error status and body.
 */
public interface AllottedRoutesCallback {
    void onRoutesLoaded(List allottedRoutes);
    void onError(int code, ServiceResponse response);
}
