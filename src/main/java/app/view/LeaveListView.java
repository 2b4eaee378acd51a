package app.view;

import java.util.List;

/**
 * Screen that lists student codes.
 */
public interface LeaveListView {
    void showLoading();
    void hideLoading();
    void showStudentCodes(List studentCodes);
}
