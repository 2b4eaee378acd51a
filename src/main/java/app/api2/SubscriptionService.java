/*
 * Handles school verification, subscription renewal and plan listing as POSTs through
 * ServiceRequestTask, all reporting to the CourseListListener given at construction. Each method
 * forwards onStart and routes task errors to onStatusCode. The success text goes to onNotice or
 * onWarning, or, for plans, is parsed with Gson into a plan list or a status message.
 */
package app.api2;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.List;

import app.api.SubscriptionApi;
import app.callback.CourseListListener;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;
import model.vo.Status;
import model.vo.SubscriptionPlan;
import model.vo.SubscriptionPlanDetail;

public class SubscriptionService implements SubscriptionApi {
    CourseListListener listener;

    public SubscriptionService(CourseListListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateSchoolVerification(String schoolId, boolean isVerified) {
        ServiceUrl serviceUrl = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("uniqueId", schoolId);
        // The boolean is sent as the text true or false.
        params.put("isSchoolVerified", String.valueOf(isVerified));

        ServiceRequestTask task = new ServiceRequestTask(
                serviceUrl.activateSchoolUrl(),
                params,
                null,
                "POST",
                new ServiceRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                        listener.onStart();
                    }

                    @Override
                    public void onSuccess(String response) {
                        listener.onNotice(response);
                    }

                    @Override
                    public void onError(short errorCode, String response) {
                        listener.onStatusCode(errorCode, response);
                    }
                }
        );

        task.execute();
    }

    @Override
    public void submitSchoolInfo(String jsonData) {
        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The caller's JSON string is placed as a single form value under info.
        params.put("info", jsonData);

        ServiceRequestTask task = new ServiceRequestTask(
                url.renewSubscriptionUrl(),
                params,
                null,
                "POST",
                new ServiceRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                        listener.onStart();
                    }

                    @Override
                    public void onSuccess(String response) {
                        listener.onWarning(response);
                    }

                    @Override
                    public void onError(short errorCode, String response) {
                        listener.onStatusCode(errorCode, response);
                    }
                }
        );

        task.execute();
    }

    @Override
    public void fetchSubscriptionPlans(String schoolId) {
        ServiceUrl serviceUrl = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", schoolId);

        ServiceRequestTask requestTask = new ServiceRequestTask(
                serviceUrl.subscriptionPlanUrl(), params, null, "POST",
                new ServiceRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                        listener.onStart();
                    }

                    @Override
                    public void onSuccess(String response) {
                        // The same body is parsed twice, once as a plan list and once as a Status,
                        // so the message is ready for the empty case; malformed JSON makes Gson
                        // throw JsonSyntaxException out of onSuccess, since nothing here catches
                        // it.
                        SubscriptionPlanDetail planDetail = new Gson().fromJson(response, SubscriptionPlanDetail.class);
                        Status status = new Gson().fromJson(response, Status.class);
                        // A null parse, a missing list and an empty list all count as no plans;
                        // for example, a body with an empty list and message text goes to
                        // onStatusCode with code 0 and that message.
                        if (planDetail != null && planDetail.getSubscriptionPlanList() != null &&
                                planDetail.getSubscriptionPlanList().size() > 0) {
                            List<SubscriptionPlan> studentList = planDetail.getSubscriptionPlanList();
                            listener.onListLoaded(studentList);
                        } else {
                            // Code 0 is produced by this method, not by the task, so listeners see
                            // it on the same callback as task error codes from onError.
                            listener.onStatusCode((short) 0, status.getMessage());
                        }
                    }

                    @Override
                    public void onError(short errorCode, String errorMessage) {
                        listener.onStatusCode(errorCode, errorMessage);
                    }
                }
        );

        requestTask.execute();

    }

}
