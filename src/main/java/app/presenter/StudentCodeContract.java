package app.presenter;

/**
 * Student code presenter: ClassService answers here.
 */
public interface StudentCodeContract {
    void onStart();
    void requestStudentCodes(String school, String sclass, String div);
    void onCodeLoaded(String result);
    void onCodeError(short statusCode, String message);
}
