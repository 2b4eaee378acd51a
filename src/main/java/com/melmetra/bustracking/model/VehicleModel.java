package com.melmetra.bustracking.model;

import java.io.Serializable;

import q5.c_2;

/**
 * Vehicle record with unchecked setters. studAllottedCount is not bounded by capacity here, and
 * either may be negative. No serialVersionUID is declared, so field changes alter the computed
 * one.
 */
public class VehicleModel implements Serializable {

    @c_2("Capacity")
    private int capacity;
    /**
     * Id is a String keyed "VehicleId", whereas AllottedRouteModel holds VehicleId as an int.
     */
    @c_2("VehicleId")
    private String id;
    @c_2("InstituteId")
    private String instituteId;
    @c_2("IsActive")
    private boolean isActive;
    @c_2("RouteId")
    private int routeId;
    @c_2("StudAllottedCount")
    private int studAllottedCount;
    @c_2("VehicleName")
    private String vehicleName;
    @c_2("VehicleNo")
    private String vehicleNo;
    @c_2("VehicleType")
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

    /**
     * Boolean bean accessors expose the property as "active", separate from the field name
     * isActive.
     */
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
}
