/*
 * Fetches divisions for a user and school through SchoolDivisionFetcher, with this presenter as
 * the callback. onResponse parses the reply as MessageResponse. onError parses a Status and shows
 * only its message text. Every callback first checks that a view is attached.
 */
package app.callback2;

import com.google.gson.Gson;

import model.vo.MessageResponse;
import model.vo.Status;

import app.api2.SchoolDivisionFetcher;
import contract.SettingsContract;
import ui.MessageView2;

public class SettingsPresenter implements SettingsContract{

    private MessageView2 view;

    public SettingsPresenter(MessageView2 view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onError(int row, String response) {
        if (view != null) {
            view.hideLoading();

            Gson gson = new Gson();

            // The row argument is not used, and the error body must be Status JSON.
            Status status = gson.fromJson(response, Status.class);

            view.showMessage(status.getMessage());


        }
    }

    @Override
    public void onResponse(String response) {
        if (view != null) {
            view.hideLoading();
            Gson gson = new Gson();
            MessageResponse message = gson.fromJson(response, MessageResponse.class);

            view.showMessageResponse(message);


        }
    }

    @Override
    public void fetchDivisions(int userId, int schoolId) {
        SchoolDivisionFetcher fetcher = new SchoolDivisionFetcher(this);

        fetcher.fetchDivisions(userId, schoolId);
    }
}
