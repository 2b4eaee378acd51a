/*
 * Callbacks delivering a message string or error Status, plus hideLoading.
 */
package app.callbacks;

import model.vo.Status;

public interface ActionMessageListener
{
    void showMessage(String messages);

    void showStatusError(Status status);

    void hideLoading();

}
