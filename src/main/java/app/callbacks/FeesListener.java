/*
 * Callbacks delivering FeesDetailsResponse in two forms, a message, an int-coded Status, or an
 * OkHttp ResponseBody error, plus retry.
 */
package app.callbacks;

import model.vo.FeesDetailsResponse;
import model.vo.Status;

public interface FeesListener
{
    void showMessage(String message);

    void hideLoading();

    void showNetworkError(okhttp3.ResponseBody responseBody);

    void onRetry();

    void showFeesDetails(FeesDetailsResponse detailsResponse);

    void showFeesDetailsList(FeesDetailsResponse detailsResponse);

    void showCodeStatus(int code, Status status);
}
