/*
 * Callbacks for three raw Lists, a message, loading, dismissal and onEmpty.
 */
package app.callbacks;

import java.util.List;

public interface ListActionListener
{
    void showLoading();

    void showMessage(String message);

    void showFirstList(List studentLists);

    void showSecondList(List studentLists);

    void showThirdList(List studentLists);

    void onDismiss();

    void onEmpty();
}
