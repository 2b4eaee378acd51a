/*
 * Fetches one message by id with a GET request and passes the request's start, the raw success
 * text, and the error code and message to a SessionListener. The int id goes boxed into a map with
 * Object values, carried in the third ServiceRequestTask slot. Listener exceptions are not caught
 * here.
 */
package app.api2;

import java.util.LinkedHashMap;

import app.callback.SessionListener;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;
import service.MessageFetchService;

public class MessageFetchApi implements MessageFetchService{
    private SessionListener listener;

    public MessageFetchApi(SessionListener listener) {
        this.listener = listener;
    }

    @Override
    public void fetchMessage(int messageId) {
        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("messageId", messageId);
        new ServiceRequestTask(url.getMessageUrl(), null, params, "GET", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onSuccess(String message) {
                listener.onMessage(message);
            }

            @Override
            public void onError(short code, String message) {
                listener.onCode(code, message);
            }
        }).execute(new String[0]);
    }
}
