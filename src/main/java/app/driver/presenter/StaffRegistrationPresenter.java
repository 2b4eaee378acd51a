/*
 * Contract through which the staff form submits one staff record to save.
 */
package app.driver.presenter;

import com.melmetra.bustracking.model.StaffRegistrationModel;

public interface StaffRegistrationPresenter {
    void saveStaff(StaffRegistrationModel staff);
}
