/*
 * Loads and updates news for a view through a NewsApi that the constructor builds with this
 * handler as its callback. onMessage requests news for a string, and onFileUploaded sends an
 * email, a photo name and a File to updateNews. Results hide loading and are then shown.
 */
package app.api;

import java.io.File;

import model.vo.News;
import model.vo.Status;

import app.api2.NewsApi;
import app.callback.NewsListener;
import app.requests.NewsRequests;

public class NewsResponseHandler implements NewsListener {

    private NewsRequests delegate;
    private app.callbacks.NewsListener view;

    public NewsResponseHandler(app.callbacks.NewsListener view) {
        this.view = view;
        delegate = new NewsApi(this);
    }

    @Override
    public void onNewsLoaded(News s) {
        view.hideLoading();
        view.showNews(s);
    }

    @Override
    public void onStart() {
        view.onRetry();
    }

    @Override
    public void onStatus(Status status) {
        view.hideLoading();
        // A null status only hides loading; no failure is shown.
        if (status!=null){
            view.showFailure(status);
        }
    }

    @Override
    public void onMessage(String message) {
        delegate.loadNews(message);
    }

    @Override
    public void onFileUploaded(String email, String photoName, File file) {
        delegate.updateNews(email, photoName, file);
    }

    @Override
    public void onStatusUpdated(Status status) {
        view.hideLoading();
        view.showStatusB(status);
    }
}
