package presenter;

import app.model.AllotmentRequest;

/**
 * Student allotment actions: load routes and students, save or remove an allotment.
 */
public interface AllotmentPresenter {
    void loadRoutes(int instituteId);

    void loadStudentAllotments(int instituteId);

    void saveAllotment(AllotmentRequest allotmentRequest);

    void deallocateStudent(int trackerStudentId);
}
