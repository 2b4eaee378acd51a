package app.model;

import q5.c_2;

/**
 * Unlike most models here, it does not extend ServiceResponse, so it has no message or error flag.
 * Only the driver and conductor ids can be read back. Unset ids stay 0.
 */
public class RouteAllotment   {

    @c_2("RouteAllotmentId")
    private int routeAllotmentId;

    @c_2("VehicleId")
    private int vehicleId;

    @c_2("RouteId")
    private int routeId;

    @c_2("SessionId")
    private int sessionId;

    @c_2("InstituteId")
    private int instituteId;

    @c_2("IsActive")
    private boolean active;

    @c_2("DriverId")
    private int driverId;

    @c_2("ConductorId")
    private int conductorId;

    public RouteAllotment() {
    }

    public int getConductorId() {
        return conductorId;
    }

    public int getDriverId() {
        return driverId;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setConductorId(int conductorId) {
        this.conductorId = conductorId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setInstituteId(int instituteId) {
        this.instituteId = instituteId;
    }

    public void setRouteAllotmentId(int routeAllotmentId) {
        this.routeAllotmentId = routeAllotmentId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }
}
