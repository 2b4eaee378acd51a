/*
 * Holds one vehicle's details and its count of allotted students, which Gson reads through each
 * field's @SerializedName key, and builds the vehicle's display label in toString.
 */
package com.melmetra.bustracking.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class VehicleModel implements Serializable {

    @SerializedName("Capacity")
    private int capacity;
    /**
     * The JSON key is "VehicleId", but here it is a String named id, so a numeric VehicleId is
     * kept as its text, whereas AllottedRouteModel reads the same key into an int.
     */
    @SerializedName("VehicleId")
    private String id;
    @SerializedName("InstituteId")
    private String instituteId;
    @SerializedName("IsActive")
    private boolean isActive;
    @SerializedName("RouteId")
    private int routeId;
    /**
     * StudAllottedCount and Capacity are independent ints; nothing here checks one against the
     * other.
     */
    @SerializedName("StudAllottedCount")
    private int studAllottedCount;
    @SerializedName("VehicleName")
    private String vehicleName;
    @SerializedName("VehicleNo")
    private String vehicleNo;
    @SerializedName("VehicleType")
    private int vehicleType;

    public int getCapacity() {
        return capacity;
    }

    public String getId() {
        return id;
    }

    public String getInstituteId() {
        return instituteId;
    }

    public int getRouteId() {
        return routeId;
    }

    public int getStudAllottedCount() {
        return studAllottedCount;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstituteId(String instituteId) {
        this.instituteId = instituteId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setStudAllottedCount(int studAllottedCount) {
        this.studAllottedCount = studAllottedCount;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    /** The name a vehicle spinner row shows. */
    @Override
    public String toString() {
        // Example: vehicleName "Bus 4" and vehicleNo "12" give "Bus 4 (12)"; with vehicleNo null
        // the name alone is returned.
        return vehicleNo == null ? vehicleName : vehicleName + " (" + vehicleNo + ")";
    }
}
