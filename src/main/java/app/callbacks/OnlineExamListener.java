/*
 * Callbacks delivering an OnlineExamResult or failure Status, plus retry and hideLoading.
 */
package app.callbacks;

import model.vo.OnlineExamResult;
import model.vo.Status;

public interface OnlineExamListener
{

    void showFailure(Status errorMessage);

    void onRetry();

    void showOnlineResult(OnlineExamResult onlineExamResult);

    void hideLoading();
}
