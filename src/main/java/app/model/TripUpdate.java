/*
 * Write-only request body that names a trip, its route, vehicle, driver and conductor, and a
 * TrimAction code. There are setters but no getters. Every field is an int, so when Gson
 * serializes it, any field left unset goes out as 0.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class TripUpdate {

    @SerializedName("TripId")
    private int tripId;

    @SerializedName("RouteId")
    private int routeId;

    @SerializedName("VehicleId")
    private int vehicleId;

    @SerializedName("DriverId")
    private int driverId;

    @SerializedName("ConductorId")
    private int conductorId;

    /**
     * TrimAction is a plain int code that this class does not interpret.
     */
    @SerializedName("TrimAction")
    private int trimAction;

    public void setConductorId(int conductorId) {
        this.conductorId = conductorId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setTrimAction(int trimAction) {
        this.trimAction = trimAction;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }
}
