package ui;

import java.util.List;

/**
 * Screen that lists notices.
 */
public interface NoticeView {
    void showLoading();
    void hideLoading();
    void showNotices(List notices);
}
