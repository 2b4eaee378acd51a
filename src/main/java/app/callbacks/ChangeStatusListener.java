/*
 * Callbacks delivering a MessageResponse result or an error Status, plus hideLoading and onRetry.
 */
package app.callbacks;

import model.vo.MessageResponse;
import model.vo.Status;

public interface ChangeStatusListener {
    void hideLoading();

    void showStatusError(Status errorMessage);

    void onRetry();

    void showChangeResult(MessageResponse messageResponse);
}
