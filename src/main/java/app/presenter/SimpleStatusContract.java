package app.presenter;

/**
 * Password change presenter: PasswordApi answers here.
 */
public interface SimpleStatusContract {
    void onStart();
    void onResult(String result);
    void onError(short statusCode, String message);
}
