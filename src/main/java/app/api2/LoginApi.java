/*
 * Posts a username and password to the login URL and passes the outcome to a ResultListener:
 * onStart when the request begins, onMessage with the raw success text, and onStatusCode with the
 * task's error code and message.
 */
package app.api2;

import com.google.gson.JsonSyntaxException;

import java.util.LinkedHashMap;

import app.callback.ResultListener;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;
import service.LoginService;

public class LoginApi implements LoginService {
    ResultListener listener;

    public LoginApi(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void login(String username, String password) {
        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("username", username);
        params.put("password", password);
        new ServiceRequestTask(url.getLoginUrl(), params, null, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onSuccess(String message) {
                // Only JsonSyntaxException and IllegalStateException from the listener are caught
                // and printed; any other exception it throws still propagates out of this
                // callback.
                try {
                    listener.onMessage(message);
                } catch (JsonSyntaxException | IllegalStateException e_) {
                    e_.printStackTrace();
                }
            }

            @Override
            public void onError(short code, String message) {
                listener.onStatusCode(code, message);
            }
        }).execute(new String[0]);
    }
}
