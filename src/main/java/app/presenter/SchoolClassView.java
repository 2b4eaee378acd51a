package app.presenter;

import model.vo.Status;

/**
 * Student block presenter: the screen assigns classes and changes statuses and SchoolClassApi
 * answers here.
 */
public interface SchoolClassView {
    void onStart();
    void assignClassDivision(int schoolId, int sclass, int div);
    void updateStatus(String type, String code);
    void onClassDivisionAssigned(String result);
    void onStatusUpdated(Status status);
    void onStatusFailed(Status status);
    void onError(short statusCode, String message);
}
