package app.model;

import java.util.List;

import q5.c_2;

/**
 * A route under a main route, linked by mainRouteId. routeType is a String here while StudentInfo
 * holds it as an int.
 */
public class SubRoute {

    @c_2("RouteId")
    private int routeId;

    @c_2("MainRouteId")
    private int mainRouteId;

    @c_2("RouteType")
    private String routeType;

    @c_2("FromStop")
    private String fromStop;

    @c_2("ToStop")
    private String toStop;

    @c_2("IsActive")
    private boolean active;

    @c_2("InstituteId")
    private int instituteId;


    /**
     * getStopList returns this as a raw List of RouteStop, and it is null until assigned.
     */
    @c_2("StopList")
    private List<RouteStop> stopList;

    /**
     * assigned and configured are separate flags. isConfigured has no matching setter in this
     * class, so configured keeps whatever value it was given by other means and is false on a new
     * instance.
     */
    @c_2("IsAssigned")
    private boolean assigned;

    /**
     * Uses the same "RVAllotId" key as StudentInfo. The driver, conductor and vehicle ids read as
     * 0 when unset.
     */
    @c_2("RVAllotId")
    private int rvAllotId;

    @c_2("DriverId")
    private int driverId;

    @c_2("ConductorId")
    private int conductorId;

    @c_2("VehicleId")
    private int vehicleId;

    @c_2("IsConfigured")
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
}
