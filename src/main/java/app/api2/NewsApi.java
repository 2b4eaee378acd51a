/*
 * Loads a news item by notification id and saves news text with an optional file, both through the
 * Retrofit ApiService from ApiClient. Each call reports onStart before enqueuing, then either the
 * parsed body or a Status describing the failure. Server errors use ApiErrors.parseErrorStatus,
 * while exceptions and network failures use the generic ApiErrors.errorStatus.
 */
package app.api2;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.callback.NewsListener;
import app.requests.NewsRequests;
import app.util2.ApiClient;
import app.util2.ApiService;
import model.vo.News;
import model.vo.Status;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsApi implements NewsRequests {

    private NewsListener listener;

    public NewsApi(NewsListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadNews(String notificationId) {
        // onStart runs on the caller's thread before the request is enqueued, so it comes before
        // any result callback.
        listener.onStart();

        // getClient receives null here, while updateNews passes a map holding the news text.
        ApiClient.getClient(null).create(ApiService.class).getNews(notificationId).enqueue(new Callback<News>() {
            @Override
            public void onResponse(Call<News> call, Response<News> response) {

                try {
                    if (response.isSuccessful()) {
                        listener.onNewsLoaded(response.body());
                    } else {
                        listener.onStatus(ApiErrors.parseErrorStatus(response));
                    }
                } catch (Exception e) {
                    listener.onStatus(ApiErrors.errorStatus());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<News> call, Throwable t) {
                listener.onStatus(ApiErrors.errorStatus());

            }
        });
    }

    @Override
    public void updateNews(String statusText, String notificationId, File file) {
        listener.onStart();
        AbstractMap<String, String> headerParam = new LinkedHashMap<>();
        // The status text travels in the map given to getClient, not in the multipart body.
        headerParam.put("news", statusText);
        ApiService apiService = ApiClient.getClient(headerParam).create(ApiService.class);
        // String.valueOf returns the id text unchanged, except that a null id becomes the text
        // "null".
        RequestBody not_id = RequestBody.create(MultipartBody.FORM, String.valueOf(notificationId));

        List<MultipartBody.Part> fileParts = new ArrayList<>();
        if (file != null) {
            // Without a file the list is empty and only the notification id part is sent; with a
            // file, it goes under the part name file with its own file name.
            RequestBody mFile = RequestBody.create(MultipartBody.FORM, file);
            fileParts.add(MultipartBody.Part.createFormData("file", file.getName(), mFile));
        }


        apiService.saveNews(not_id, fileParts).enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                try {
                    if (response.isSuccessful()) {
                        listener.onStatusUpdated(response.body());
                    } else {
                        listener.onStatus(ApiErrors.parseErrorStatus(response));
                    }
                } catch (Exception e) {
                    // After an exception, the generic errorStatus() is passed as the status.
                    listener.onStatus(ApiErrors.errorStatus());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                listener.onStatus(ApiErrors.errorStatus());

            }
        });
    }
}
