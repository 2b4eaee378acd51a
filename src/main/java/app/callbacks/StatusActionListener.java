/*
 * Callbacks for loading, dismissal and two Status results, A and B.
 */
package app.callbacks;

import model.vo.Status;

public interface StatusActionListener
{
    void showLoading();

    void onDismiss();

    void showStatusA(Status examStatus);

    void showStatusB(Status changeStatus);
}
