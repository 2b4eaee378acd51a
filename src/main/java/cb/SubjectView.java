package cb;

/**
 * Screen of the subject master dialog.
 */
public interface SubjectView {
    void showMessage(String message);
    void hideProgress();
    void showProgress();
    void showError(String message);
}
