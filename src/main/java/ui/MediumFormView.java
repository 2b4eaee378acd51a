package ui;

import model.vo.Medium;

/**
 * Screen that adds a medium.
 */
public interface MediumFormView {
    void showLoading();
    void hideLoading();
    void showMedium(Medium medium);
}
