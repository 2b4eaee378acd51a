package app.model;

import com.google.gson.annotations.SerializedName;
import com.melmetra.bustracking.model.StaffRegistrationModel;
import com.melmetra.bustracking.model.VehicleModel;

import java.util.List;

/**
 * The reply of config/get: the institute's staff (drivers and conductors) and vehicles, as its
 * filter asks (0 both, 3 vehicles, 4 staff). Each list is null when the reply has none.
 */
public class BaseRouteResponse extends ServiceResponse {

    @SerializedName("StaffList")
    private List<StaffRegistrationModel> staffList;

    @SerializedName("VehicleList")
    private List<VehicleModel> vehicleList;

    public List<StaffRegistrationModel> getStaffList() {
        return staffList;
    }

    public List<VehicleModel> getVehicleList() {
        return vehicleList;
    }
}
