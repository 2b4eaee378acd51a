package ui;

import model.vo.StaffAllotment;

/**
 * Screen of the school configuration presenters (classes, divisions, subjects, faculty and
 * class teachers).
 */
public interface ClassDivisionView {
    void showLoading();
    void hideLoading();
    void showMessage(String message, StaffAllotment allotment);
    void showError(String message);
    void refreshDivisions();
}
