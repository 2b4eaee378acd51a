/*
 * Submits a leave application through LeaveApi, with this presenter as the callback. onStart shows
 * the loading indicator, and both callbacks hide it. A success body is parsed as Status JSON and
 * sent to showResult, while errors go through ApiErrors.parseStatus to showError.
 */
package app.callback2;

import com.google.gson.Gson;

import model.vo.LeaveApplication2;
import model.vo.Status;

import app.api2.LeaveApi;
import app.api2.ApiErrors;
import contract.LeaveView;
import ui.StatusResultView;

public class StatusResultPresenter implements LeaveView {

    private final StatusResultView view;

    public StatusResultPresenter(StatusResultView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showLoading();
    }

    @Override
    public void onLeaveApplied(String response) {
        view.hideLoading();
        Gson gson = new Gson();
        Status result = gson.fromJson(response, Status.class);
        view.showResult(result);
    }

    @Override
    public void applyLeave(LeaveApplication2 request) {
        LeaveApi apiClient = new LeaveApi(this);

        apiClient.applyLeave(request);
    }

    /**
     * The error body is expected to be JSON. A non-JSON message reaches the view as a generic
     * error status.
     */
    @Override
    public void onError(short code, String message) {
        view.hideLoading();
        // The error code is not used.
        Status result = ApiErrors.parseStatus(message);
        view.showError(result);
    }
}
