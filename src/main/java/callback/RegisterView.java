package callback;

/**
 * Screen of RegisterPresenter: progress while the faculty registration is sent, then its outcome.
 */
public interface RegisterView {
    void showProgress();
    void hideProgress();
    void onRegisterSuccess(String message);
    void onRegisterFailure(String message);
}
