/*
 * Callbacks delivering News or a Status, plus a failure Status, retry and hideLoading.
 */
package app.callbacks;

import model.vo.News;
import model.vo.Status;

public interface NewsListener
{
    void hideLoading();

    void showFailure(Status errorResponse);

    void onRetry();

    void showNews(News newsResponse);

    void showStatusB(Status finalAuthenticationResponse);
}
