/*
 * The callback reports an empty vehicle name or number through its own hook, matching
 * VehicleRegistrationView's two field errors, besides the save message and the error.
 */
package app.repository;

import app.model.ServiceResponse;

import com.melmetra.bustracking.model.VehicleModel;

/**
 * Registers a vehicle (vehicle/configure).
 */
public interface VehicleRepository {

    void configureVehicle(VehicleModel vehicleModel, VehicleCallback callback);

    interface VehicleCallback {
        void onVehicleNameEmpty();
        void onVehicleNoEmpty();
        void onVehicleSaved(String message);

        void onError(int code, ServiceResponse response);
    }
}
