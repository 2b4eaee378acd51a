/*
 * No-argument callbacks: loading, dismissal, refresh and empty state.
 */
package app.callbacks;

public interface RefreshListener
{
    void showLoading();

    void onDismiss();

    void onRefresh();

    void showEmpty();
}
