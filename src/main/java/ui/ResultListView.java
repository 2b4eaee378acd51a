package ui;

import java.util.List;

/**
 * Screen that lists the home-works of a date range.
 */
public interface ResultListView {
    void showLoading();
    void hideLoading();
    void showResults(List results);
}
