/*
 * Turns mobile-status replies into Status objects for a StatusActionListener view. onTriple hands
 * its three strings to a new MobileCheckService with this handler as its callback. Replies arrive
 * as JSON, which Gson parses: onMessage shows the result via showStatusA and onCodeIndex via
 * showStatusB.
 */
package app.api;

import com.google.gson.Gson;

import app.api2.MobileCheckService;
import app.callback.CodeListener;
import app.callbacks.StatusActionListener;
import model.vo.Status;

public class ActionResponseHandler implements CodeListener {


    private StatusActionListener view;


    public ActionResponseHandler(StatusActionListener view) {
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
        view.showStatusA(status);

    }


    @Override
    public void onCodeIndex(int code, String response) {
        view.showLoading();
        // The code is ignored, and a null response leaves the view with only showLoading called.
        if (response!=null){
            Status status =new Gson().fromJson(response,Status.class);
            view.showStatusB(status);
        }
    }

    @Override
    public void onTriple(String s, String s1, String s2) {
        new MobileCheckService(this).checkMobileStatus(s,s1,s2);
    }
}
