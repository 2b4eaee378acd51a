package app.requests;

import java.io.File;

/**
 * Server requests made by NewsApi.
 */
public interface NewsRequests {
    void loadNews(String notificationId);
    void updateNews(String statusText, String notificationId, File file);
}
