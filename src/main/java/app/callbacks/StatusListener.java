/*
 * Same shape as StatusActionListener: loading, dismissal and two Status callbacks.
 */
package app.callbacks;

import model.vo.Status;

public interface StatusListener
{
    void showLoading();

    void onDismiss();

    void showStatusA(Status errorMessage);

    void showStatusB(Status examStatus);
}
