/*
 * Callbacks for three raw Lists A to C, a failure Status, retry and hideLoading.
 */
package app.callbacks;

import java.util.List;

import model.vo.Status;

public interface ListStatusListener
{
    void hideLoading();

    void showFailure(Status errorResponse);

    void onRetry();

    void showListA(List printResponse);

    void showListB(List printResponse);

    void showListC(List checkAttempt);
}
