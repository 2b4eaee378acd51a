/*
 * Gson model that assigns a vehicle, a driver and a conductor to one route within a session and an
 * institute, under its own allotment id.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike most models here, it does not extend ServiceResponse, so it has no message or error flag.
 * Only the driver, conductor, route and vehicle ids can be read back. Unset ids stay 0.
 */
public class RouteAllotment   {

    @SerializedName("RouteAllotmentId")
    private int routeAllotmentId;

    @SerializedName("VehicleId")
    private int vehicleId;

    @SerializedName("RouteId")
    private int routeId;

    /**
     * SessionId and InstituteId scope the allotment. Both are write-only here and go out under
     * these JSON keys.
     */
    @SerializedName("SessionId")
    private int sessionId;

    @SerializedName("InstituteId")
    private int instituteId;

    /**
     * IsActive is a primitive, so it reads false unless a setter or the JSON sets it.
     */
    @SerializedName("IsActive")
    private boolean active;

    @SerializedName("DriverId")
    private int driverId;

    @SerializedName("ConductorId")
    private int conductorId;

    /**
     * Every field is a primitive, so when Gson serializes an instance it writes all eight keys,
     * with 0 or false for any that were left unset.
     */
    public RouteAllotment() {
    }

    public int getConductorId() {
        return conductorId;
    }

    public int getDriverId() {
        return driverId;
    }

    public int getRouteId() {
        return routeId;
    }

    public int getVehicleId() {
        return vehicleId;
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
