package app.presenter;

/**
 * Home-work list presenter: the screen asks for home-works and ClassScheduleApi answers here.
 */
public interface HomeWorkContract {
    void onStart();
    void onScheduleLoaded(String result);
    void onError(short statusCode, String message);
    void requestHomeWork(int userId, String userType, String updateTime, String schoolCode);
    void requestHomeWorkSubmit(int studentId, String schoolId, String signature, String date, String token);
}
