/*
 * Submits a leave application. Gson turns the whole LeaveApplication2 object into one JSON string,
 * which is posted as the single form field leave. The raw success text goes to onLeaveApplied and
 * failures to onError on the given LeaveView. No try block wraps these listener calls, so anything
 * they throw propagates out of the callback.
 */
package app.api2;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

import contract.LeaveView;
import model.vo.LeaveApplication2;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;
import service.LeaveService;

public class LeaveApi implements LeaveService {
    private final LeaveView listener;

    public LeaveApi(final LeaveView listener) {
        this.listener = listener;
    }

    @Override
    public void applyLeave(LeaveApplication2 application) {
        String params = new Gson().toJson(application);
        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> params_ = new LinkedHashMap<>();
        params_.put("leave", params);
        new ServiceRequestTask(url.getApplyLeaveUrl(),params_, null, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onSuccess(String message) {
                listener.onLeaveApplied(message);
            }

            @Override
            public void onError(short code, String message) {
                listener.onError(code, message);
            }
        }).execute(new String[0]);
    }
}
