package app.view;

import java.util.List;

/**
 * Screen that lists a day's home-works.
 */
public interface HomeWorkListView {
    void showLoading();
    void hideLoading();
    void showHomeWorkList(List homeWorks);
}
