package app.api;

import java.util.List;

import app.api2.UserAttemptListFetcher;
import app.callback.ListLoadListener;

/**
 * Loads a student's leave applications through UserAttemptListFetcher for a list screen.
 */
public class ListPresenter implements ListLoadListener {

    private app.callbacks.ListLoadListener view;

    public ListPresenter(app.callbacks.ListLoadListener view) {
        this.view = view;
    }

    public void loadLeaves(String uaId) {
        new UserAttemptListFetcher(this).fetchUserAttempts(uaId);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onMessage(String message) {
        view.showLoading();
    }

    @Override
    public void onItemsLoaded(List list) {
        view.showLoading();
        view.showList(list);
    }

    /**
     * A failed request shows as an empty list.
     */
    @Override
    public void onStatusCode(short code, String message) {
        view.showLoading();
        view.showList(null);
    }
}
