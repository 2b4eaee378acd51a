/*
 * Contract through which the vehicle form submits one vehicle record to save.
 */
package app.driver.presenter;

import com.melmetra.bustracking.model.VehicleModel;

public interface VehicleRegistrationPresenter {
    void saveVehicle(VehicleModel vehicle);
}
