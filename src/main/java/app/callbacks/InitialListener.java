/*
 * Callbacks delivering an InitialResponse with a screen name, a short-coded message, loading, or
 * onEmpty.
 */
package app.callbacks;

import model.vo.InitialResponse;

public interface InitialListener
{
    void showLoading();

    void showCodeMessage(short code, String message);

    void showInitial(InitialResponse initialResponse, String screenName);

    void onEmpty();
}
