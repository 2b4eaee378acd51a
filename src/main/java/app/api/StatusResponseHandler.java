/*
 * Registers an email through a new EmailRegistrar that reports back to this handler, then parses
 * the reply JSON into a Status for a StatusListener view. A success reply is shown through
 * showStatusB and a code reply through showStatusA. sendWithCode is the public entry point that
 * starts the request.
 */
package app.api;

import com.google.gson.Gson;

import app.api2.EmailRegistrar;
import app.callback.TokenListener;
import app.callbacks.StatusListener;
import model.vo.Status;

public class StatusResponseHandler implements TokenListener {
    private final StatusListener view;
    public StatusResponseHandler(StatusListener view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.onDismiss();
    }

    @Override
    public void onMessage(String response) {
        view.showLoading();
        Status status =new Gson().fromJson(response,Status.class);
        view.showStatusB(status);

    }

    public void sendWithCode(String message, int durationType){
        new EmailRegistrar(this).registerEmail(message,durationType);
    }

    @Override
    public void onStatusCode(short code, String response) {
        // The code argument is not used.
        try {
            view.showLoading();
            Status status =new Gson().fromJson(response,Status.class);
            view.showStatusA(status);
        }catch (NullPointerException e){
            // a missing response is silently ignored
        }
    }
}
