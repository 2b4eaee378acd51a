/*
 * Posts an email address and a numeric ua_type to the forgot-password URL via ServiceRequestTask,
 * forwarding start, success and error to the TokenListener fixed at construction.
 */
package app.api2;

import java.util.LinkedHashMap;

import app.api.EmailApi;
import app.callback.TokenListener;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;

public class EmailRegistrar implements EmailApi {

    private final TokenListener listener;

    public EmailRegistrar(TokenListener listener) {
        this.listener = listener;
    }

    @Override
    public void registerEmail(String email, int uaType) {
        ServiceUrl serviceUrl = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("emailId", email);
        // The int is sent as its decimal text, for example 2 becomes "2".
        params.put("ua_type", String.valueOf(uaType));

        ServiceRequestTask registrationTask = new ServiceRequestTask(
                serviceUrl.forgotPasswordUrl(), params, null, "POST",
                new ServiceRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                        listener.onStart();
                    }

                    @Override
                    public void onSuccess(String response) {
                        // Any exception thrown by the listener while handling the success text is
                        // printed and swallowed, so it never reaches the task and no error
                        // callback follows it.
                        try {
                            listener.onMessage(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(short code, String response) {
                        listener.onStatusCode(code, response);
                    }
                });

        registrationTask.execute();
    }
}
