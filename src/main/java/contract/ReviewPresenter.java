package contract;

/**
 * Remarks presenter: the screen asks for remarks and SchoolStudentClient answers here.
 */
public interface ReviewPresenter {
    void loadAttendance(int studentId, int classId);
    void onStart();
    void onSuccess(String response);
    void onError(short code, String message);
}
