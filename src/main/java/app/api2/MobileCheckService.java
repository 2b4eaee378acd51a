/*
 * Posts a mobile number with check-status and user-type fields to the credentials URL via
 * ServiceRequestTask and passes start, success and error to the CodeListener given at
 * construction.
 */
package app.api2;

import java.util.LinkedHashMap;

import app.api.MobileApi;
import app.callback.CodeListener;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;

public class MobileCheckService implements MobileApi {

    private CodeListener listener;

    public MobileCheckService(CodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void checkMobileStatus(String mobile, String checkStatus, String userType) {
        ServiceUrl serviceUrl = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("mobile", mobile);
        params.put("ChkStatus", checkStatus);
        params.put("UserType", userType);

        ServiceRequestTask task = new ServiceRequestTask(
                serviceUrl.credentialsUrl(),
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
                        // A listener exception while handling the success text is printed and not
                        // rethrown, so the task never sees it and the listener gets no error
                        // callback for it.
                        try {
                            listener.onMessage(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(short errorCode, String errorResponse) {
                        // Error codes and text from the task go to onCodeIndex unchanged.
                        listener.onCodeIndex(errorCode, errorResponse);
                    }
                }
        );

        task.execute();
    }
}
