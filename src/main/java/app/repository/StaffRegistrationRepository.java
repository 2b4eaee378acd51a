/*
 * The callback has one hook per required field, matching StaffRegistrationView's five field
 * errors, plus a message on save and a code with body on failure.
 */
package app.repository;

import app.model.ServiceResponse;

import com.melmetra.bustracking.model.StaffRegistrationModel;

/**
 * Registers or edits a driver or conductor (staff/manage).
 */
public interface StaffRegistrationRepository {

    void manageStaff(StaffRegistrationModel registrationModel, StaffCallback callback);

    interface StaffCallback {
        void onFirstNameEmpty();
        void onLastNameEmpty();
        void onEmailEmpty();
        void onMobileNoEmpty();
        void onAddressEmpty();
        void onStaffSaved(String message);

        void onError(int code, ServiceResponse response);
    }
}
