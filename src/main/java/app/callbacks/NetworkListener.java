/*
 * Callbacks: a message, hideLoading, retry, or an OkHttp ResponseBody error.
 */
package app.callbacks;

public interface NetworkListener
{
    void showMessage(String message);

    void hideLoading();

    void showNetworkError(okhttp3.ResponseBody responseBody);

    void onRetry();
}
