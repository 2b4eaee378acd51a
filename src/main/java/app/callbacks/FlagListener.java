/*
 * Callbacks for loading, dismissal, retry, a boolean flag with an id, and a raw List.
 */
package app.callbacks;

import java.util.List;

public interface FlagListener
{
    void showLoading();

    void onDismiss();

    void onRetry();

    void showFlag(boolean trueFalse, int id);

    void showList(List attemptListList);
}
