/*
 * Carries one trip allotment (route end stops, trip times and status, and the driver, conductor
 * and vehicle assigned) as a plain bean that Gson fills from JSON and that Java object
 * serialization can write whole. Gson matches each JSON key given in @SerializedName to the field
 * under it, case-sensitively, and sets the fields by reflection without calling the setters. A key
 * absent from the JSON leaves its field at the Java default: 0 for the int ids and codes, null for
 * the strings.
 */
package com.melmetra.bustracking.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; adding,
 * removing or retyping a field makes instances serialized before that change unreadable.
 */
public class AllottedRouteModel implements Serializable {

    /**
     * Contact numbers are Strings, so a leading zero or plus sign in the JSON value is kept, which
     * an int field would drop.
     */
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
    @SerializedName("RouteId")
    private int routeId;
    /**
     * RouteType, TripStatus and VehicleType are stored as plain ints; this class gives their
     * values no names and no checks, and any integer in the JSON is kept as it is.
     */
    @SerializedName("RouteType")
    private int routeType;
    @SerializedName("ToStop")
    private String toStop;
    /**
     * Trip times are kept as raw strings and never parsed, so their format is whatever the JSON
     * carries; a missing key gives null rather than any default time.
     */
    @SerializedName("TripEndTime")
    private String tripEndTime;
    /**
     * A missing TripId reads as 0, which cannot be told apart from a real id of 0 sent in the
     * JSON.
     */
    @SerializedName("TripId")
    private int tripId;
    @SerializedName("TripStartTime")
    private String tripStartTime;
    @SerializedName("TripStatus")
    private int tripStatus;
    @SerializedName("VehicleId")
    private int vehicleId;
    @SerializedName("VehicleName")
    private String vehicleName;
    @SerializedName("VehicleNumber")
    private String vehicleNumber;
    @SerializedName("VehicleType")
    private int vehicleType;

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

    public int getRouteId() {
        return routeId;
    }

    public int getRouteType() {
        return routeType;
    }

    public String getToStop() {
        return toStop;
    }

    public String getTripEndTime() {
        return tripEndTime;
    }

    public int getTripId() {
        return tripId;
    }

    public String getTripStartTime() {
        return tripStartTime;
    }

    public int getTripStatus() {
        return tripStatus;
    }

    public int getVehicleId() {
        return vehicleId;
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

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }

    public void setToStop(String toStop) {
        this.toStop = toStop;
    }

    public void setTripEndTime(String tripEndTime) {
        this.tripEndTime = tripEndTime;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    public void setTripStartTime(String tripStartTime) {
        this.tripStartTime = tripStartTime;
    }

    public void setTripStatus(int tripStatus) {
        this.tripStatus = tripStatus;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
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

}
