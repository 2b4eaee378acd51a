/*
 * Contract through which the session form submits one tracking session to save.
 */
package app.driver.presenter;

import app.model.Session;

public interface SessionConfigPresenter {
    void saveSession(Session session);
}
