/*
 * Gson model of a sub-route under a main route: its endpoints, type and stops, and the allotment
 * that links a vehicle, a driver and a conductor to it. Assigned and configured flags mark its
 * state, and apart from configured each field can be changed through a setter.
 */
package app.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SubRoute {

    @SerializedName("RouteId")
    private int routeId;

    @SerializedName("MainRouteId")
    private int mainRouteId;

    /**
     * RouteType is a String here, unlike the int in StudentInfo.
     */
    @SerializedName("RouteType")
    private String routeType;

    /**
     * FromStop and ToStop are plain Strings, not stop ids.
     */
    @SerializedName("FromStop")
    private String fromStop;

    @SerializedName("ToStop")
    private String toStop;

    @SerializedName("IsActive")
    private boolean active;

    /**
     * InstituteId and IsActive have setters but no getters here.
     */
    @SerializedName("InstituteId")
    private int instituteId;


    /**
     * The stops on this sub-route, each a RouteStop. The list is null when the JSON has no
     * StopList key, and no setter can replace it.
     */
    @SerializedName("StopList")
    private List<RouteStop> stopList;

    /**
     * IsAssigned and IsConfigured are separate flags that nothing here links together, and both
     * read false when absent.
     */
    @SerializedName("IsAssigned")
    private boolean assigned;

    /**
     * RVAllotId, DriverId, ConductorId and VehicleId describe the allotment. As primitives they
     * read 0 when the JSON leaves them out.
     */
    @SerializedName("RVAllotId")
    private int rvAllotId;

    @SerializedName("DriverId")
    private int driverId;

    @SerializedName("ConductorId")
    private int conductorId;

    @SerializedName("VehicleId")
    private int vehicleId;

    @SerializedName("IsConfigured")
    private boolean configured;

    public SubRoute() {
    }

    public int getConductorId() {
        return conductorId;
    }

    public int getDriverId() {
        return driverId;
    }

    public String getFromStop() {
        return fromStop;
    }

    public int getMainRouteId() {
        return mainRouteId;
    }

    public int getRouteId() {
        return routeId;
    }

    public String getRouteType() {
        return routeType;
    }

    /**
     * Returns a raw List whose elements are RouteStop objects when Gson fills the field.
     */
    public List getStopList() {
        return stopList;
    }

    public String getToStop() {
        return toStop;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public int getRvAllotId() {
        return rvAllotId;
    }

    public boolean isAssigned() {
        return assigned;
    }

    /**
     * configured has a getter but no setter, so only Gson sets it.
     */
    public boolean isConfigured() {
        return configured;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAssigned(boolean assigned) {
        this.assigned = assigned;
    }

    public void setConductorId(int conductorId) {
        this.conductorId = conductorId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setFromStop(String fromStop) {
        this.fromStop = fromStop;
    }

    public void setInstituteId(int instituteId) {
        this.instituteId = instituteId;
    }

    public void setMainRouteId(int mainRouteId) {
        this.mainRouteId = mainRouteId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public void setToStop(String toStop) {
        this.toStop = toStop;
    }

    public void setRvAllotId(int rvAllotId) {
        this.rvAllotId = rvAllotId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }
}
