/*
 * Describes a student's bus allotment in one flat record: the route and its end stops, the
 * student's stop and its coordinates, the trip and its status, the vehicle and its capacity, and
 * the driver and conductor. Gson reads each value from the JSON key named in the field's
 * @SerializedName. The class does no validation or derived work. Each getter returns the stored
 * value, and each setter replaces it. It implements Serializable, so an instance can be written
 * whole with Java object serialization.
 */
package com.melmetra.bustracking.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class StudentRouteModel implements Serializable {

    /**
     * Capacity is a plain int; nothing here relates it to how many students are allotted, so any
     * seat check has to be done by the caller.
     */
    @SerializedName("Capacity")
    private int capacity;
    @SerializedName("ConductorContactNo")
    private String conductorContactNo;
    @SerializedName("ConductorId")
    private int conductorId;
    @SerializedName("ConductorName")
    private String conductorName;
    @SerializedName("DriverContactNo")
    private String driverContactNo;
    @SerializedName("DriverId")
    private int driverId;
    @SerializedName("DriverName")
    private String driverName;
    @SerializedName("FromStop")
    private String fromStop;
    /**
     * InstituteId is an int here, while StaffRegistrationModel and VehicleModel keep it as a
     * String; a numeric JSON value fits either, but a non-numeric one makes Gson throw when
     * reading this class.
     */
    @SerializedName("InstituteId")
    private int instituteId;
    /**
     * Coordinates are doubles that default to 0.0 when the key is missing, so a record without a
     * location reads as the point 0,0 rather than as absent.
     */
    @SerializedName("Latitude")
    private double latitude;
    @SerializedName("Longitude")
    private double longitude;
    /**
     * The field starts with a lowercase r, which gives the accessors getrVAllotId and
     * setrVAllotId; renaming the field leaves the JSON key "RVAllotId" unchanged because Gson uses
     * the annotation.
     */
    @SerializedName("RVAllotId")
    private int rVAllotId;
    @SerializedName("RouteId")
    private int routeId;
    @SerializedName("RouteName")
    private String routeName;
    @SerializedName("RouteNumber")
    private String routeNumber;
    @SerializedName("RouteType")
    private int routeType;
    /**
     * StopId and StopName are separate values; nothing here ties the name to the id or to FromStop
     * and ToStop, so they are only as consistent as the JSON that filled them.
     */
    @SerializedName("StopId")
    private int stopId;
    @SerializedName("StopName")
    private String stopName;
    @SerializedName("StudAllotId")
    private int studAllotId;
    @SerializedName("StudId")
    private int studId;
    @SerializedName("ToStop")
    private String toStop;
    /**
     * TripId and TripStatus are stored without checks; a missing TripId reads as 0, which cannot
     * be told apart from a real trip id of 0.
     */
    @SerializedName("TripId")
    private int tripId;
    @SerializedName("TripStatus")
    private int tripStatus;
    @SerializedName("VehicleName")
    private String vehicleName;
    @SerializedName("VehicleNumber")
    private String vehicleNumber;
    @SerializedName("VehicleType")
    private int vehicleType;

    public int getCapacity() {
        return capacity;
    }

    public String getConductorContactNo() {
        return conductorContactNo;
    }

    public int getConductorId() {
        return conductorId;
    }

    public String getConductorName() {
        return conductorName;
    }

    public String getDriverContactNo() {
        return driverContactNo;
    }

    public int getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getFromStop() {
        return fromStop;
    }

    public int getInstituteId() {
        return instituteId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getRouteNumber() {
        return routeNumber;
    }

    public int getRouteType() {
        return routeType;
    }

    public int getStopId() {
        return stopId;
    }

    public String getStopName() {
        return stopName;
    }

    public int getStudAllotId() {
        return studAllotId;
    }

    public int getStudId() {
        return studId;
    }

    public String getToStop() {
        return toStop;
    }

    public int getTripId() {
        return tripId;
    }

    public int getTripStatus() {
        return tripStatus;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public int getrVAllotId() {
        return rVAllotId;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setConductorContactNo(String conductorContactNo) {
        this.conductorContactNo = conductorContactNo;
    }

    public void setConductorId(int conductorId) {
        this.conductorId = conductorId;
    }

    public void setConductorName(String conductorName) {
        this.conductorName = conductorName;
    }

    public void setDriverContactNo(String driverContactNo) {
        this.driverContactNo = driverContactNo;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setFromStop(String fromStop) {
        this.fromStop = fromStop;
    }

    public void setInstituteId(int instituteId) {
        this.instituteId = instituteId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setRouteNumber(String routeNumber) {
        this.routeNumber = routeNumber;
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }

    public void setStopId(int stopId) {
        this.stopId = stopId;
    }

    public void setStopName(String stopName) {
        this.stopName = stopName;
    }

    public void setStudAllotId(int studAllotId) {
        this.studAllotId = studAllotId;
    }

    public void setStudId(int studId) {
        this.studId = studId;
    }

    public void setToStop(String toStop) {
        this.toStop = toStop;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    public void setTripStatus(int tripStatus) {
        this.tripStatus = tripStatus;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setrVAllotId(int rVAllotId) {
        this.rVAllotId = rVAllotId;
    }
}
