/*
 * Downloads a calendar for a NetworkListener view: onTriple calls onRetry on the view, then starts
 * a CalendarDownloader with this handler as its callback. A raw ResponseBody result and a string
 * message both hide loading before being shown.
 */
package app.api;

import okhttp3.ResponseBody;

import app.api2.CalendarDownloader;
import app.callback.ResponseTripleListener;
import app.callbacks.NetworkListener;

public class FileResponseHandler implements ResponseTripleListener {

    NetworkListener view;

    public FileResponseHandler(NetworkListener view) {
        this.view = view;
    }

    @Override
    public void onResponse(ResponseBody response) {
        view.hideLoading();
        // The whole ResponseBody response object goes to showNetworkError.
        view.showNetworkError(response);
    }

    @Override
    public void onTriple(String s, String s1, String s2) {
        view.onRetry();
        new CalendarDownloader(this).downloadCalendar(s,s1,s2);
    }

    @Override
    public void onMessage(String response) {
        view.hideLoading();
        view.showMessage(response);
    }
}
