package app.model;

import q5.c_2;

/**
 * Many fields, such as studentName, contactNo and address, have no accessor in this class. Unset
 * ints read as 0 and unset flags as false.
 */
public class StudentInfo extends ServiceResponse implements  Cloneable{

    @c_2("StudentName")
    private String studentName;

    @c_2("ContactNo")
    private String contactNo;

    @c_2("Gender")
    private String gender;

    @c_2("StudentId")
    private int studentId;

    @c_2("TrackerStudId")
    private int trackerStudId;

    @c_2("Address")
    private String address;

    @c_2("City")
    private String city;

    @c_2("StopId")
    private int stopId;

    @c_2("IsActive")
    private boolean active;

    @c_2("IsAllotted")
    private boolean allotted;

    @c_2("StudentAllotId")
    private int studentAllotId;

    @c_2("RVAllotId")
    private int rvAllotId;

    @c_2("RouteId")
    private int routeId;

    @c_2("MainRouteId")
    private int mainRouteId;

    /**
     * routeType is an int here but a String in SubRoute, so values from the two cannot be compared
     * directly.
     */
    @c_2("RouteType")
    private int routeType;

    public StudentInfo() {
    }

    /**
     * super.clone copies fields shallowly. Every field, including the inherited ones, is a
     * primitive or a String, so the copy shares no mutable state.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getMainRouteId() {
        return mainRouteId;
    }

    public int getRouteId() {
        return routeId;
    }

    public int getRouteType() {
        return routeType;
    }

    public int getStopId() {
        return stopId;
    }

    public int getTrackerStudId() {
        return trackerStudId;
    }

    public boolean isAllotted() {
        return allotted;
    }

    public void setAllotted(boolean allotted) {
        this.allotted = allotted;
    }

    public void setStopId(int stopId) {
        this.stopId = stopId;
    }

    public void setRvAllotId(int rvAllotId) {
        this.rvAllotId = rvAllotId;
    }
}
