package app.model;

import q5.c_2;

/**
 * Has only setters. All ids default to 0, and trimAction is a bare int whose values are not
 * defined in this class.
 */
public class TripUpdate {

    @c_2("TripId")
    private int tripId;

    @c_2("RouteId")
    private int routeId;

    @c_2("VehicleId")
    private int vehicleId;

    @c_2("DriverId")
    private int driverId;

    @c_2("ConductorId")
    private int conductorId;

    @c_2("TrimAction")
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
