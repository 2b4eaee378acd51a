package app.view;

import java.util.List;

/**
 * Screen that lists home-works.
 */
public interface HomeWorkView {
    void showLoading();
    void hideLoading();
    void showHomeWorks(List homeWorks);
}
