/*
 * Logs in with two strings through a new LoginApi that reports back to this handler. On success it
 * shows the parsed InitialResponse together with the raw JSON string on an InitialListener view.
 * Status-code replies pass the code and the raw text straight through to showCodeMessage.
 */
package app.api;

import com.google.gson.Gson;

import model.vo.InitialResponse;

import app.api2.LoginApi;
import app.callback.ResultListener;
import app.callbacks.InitialListener;

public class InitialResponseHandler implements ResultListener {

    InitialListener view;

    public InitialResponseHandler(InitialListener view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.onEmpty();
    }

    @Override
    public void onMessage(String response) {
        view.showLoading();
        // A null response shows nothing beyond the earlier showLoading.
        if (response!=null){
            InitialResponse initialResponse = new Gson().fromJson(response, InitialResponse.class);
            view.showInitial(initialResponse,response);
        }
    }

    @Override
    public void onStatusCode(short code, String response) {
        view.showLoading();
        view.showCodeMessage(code,response);
    }

    @Override
    public void onPair(String s, String s1) {
        new LoginApi(this).login(s,s1);
    }
}
