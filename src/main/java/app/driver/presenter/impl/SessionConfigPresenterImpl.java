/*
 * Forwards a session from the configuration form to DriverApiClient.updateSession. On success it
 * passes the whole ServiceResponse back to the view and leaves its meaning to the screen. Progress
 * is shown before the call and hidden first in each callback.
 */
package app.driver.presenter.impl;

import app.driver.presenter.SessionConfigPresenter;
import app.driver.view.SessionConfigView;
import app.model.ServiceResponse;
import app.model.Session;
import app.remote.DriverApiClient;
import app.repository.DriverRepository;

/**
 * Saves a tracking session through config/session.
 */
public class SessionConfigPresenterImpl implements SessionConfigPresenter {
    private final SessionConfigView view;

    public SessionConfigPresenterImpl(SessionConfigView view) {
        this.view = view;
    }

    @Override
    public void saveSession(Session session) {
        view.showProgress();
        new DriverApiClient().updateSession(session, new DriverRepository.SessionCallback() {
            @Override
            public void onSessionUpdated(ServiceResponse response) {
                view.hideProgress();
                view.onSessionSaved(response);
            }

            @Override
            public void onError(int code, ServiceResponse response) {
                view.hideProgress();
                // Only the message of a failed response is shown; the code is not used.
                view.showError(response.getMessage());
            }
        });
    }
}
