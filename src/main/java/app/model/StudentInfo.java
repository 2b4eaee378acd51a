/*
 * Gson model of one student entry: name, class and division, contact details, the stop and route
 * the student is allotted to, and the allotment ids. It also carries the message and error flag
 * from ServiceResponse, and it can be cloned.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Many fields, such as contactNo and address, have no accessor in this class. Unset
 * ints read as 0 and unset flags as false.
 */
public class StudentInfo extends ServiceResponse implements  Cloneable{

    @SerializedName("StudentName")
    private String studentName;

    @SerializedName("ClassName")
    private String className;

    @SerializedName("DivName")
    private String divName;

    @SerializedName("ContactNo")
    private String contactNo;

    @SerializedName("Gender")
    private String gender;

    @SerializedName("StudentId")
    private int studentId;

    /**
     * TrackerStudId is separate from StudentId. Both are ints that read 0 when absent.
     */
    @SerializedName("TrackerStudId")
    private int trackerStudId;

    @SerializedName("Address")
    private String address;

    @SerializedName("City")
    private String city;

    /**
     * StopId and IsAllotted each have both a getter and a setter, so code can change an entry's
     * stop or allotted state in place.
     */
    @SerializedName("StopId")
    private int stopId;

    @SerializedName("IsActive")
    private boolean active;

    @SerializedName("IsAllotted")
    private boolean allotted;

    @SerializedName("StudentAllotId")
    private int studentAllotId;

    @SerializedName("RVAllotId")
    private int rvAllotId;

    @SerializedName("RouteId")
    private int routeId;

    @SerializedName("MainRouteId")
    private int mainRouteId;

    /**
     * RouteType is an int here but a String in SubRoute, so the same key is decoded differently in
     * each model.
     */
    @SerializedName("RouteType")
    private int routeType;

    public StudentInfo() {
    }

    /**
     * Makes a shallow copy through Object.clone. The ints and booleans are copied, and the
     * immutable Strings are shared. For example, after copy.setStopId(7) the original keeps its
     * old stopId. The class implements Cloneable, so the declared exception is not raised.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getStudentName() {
        return studentName;
    }

    public String getClassName() {
        return className;
    }

    public String getDivName() {
        return divName;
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

    /**
     * rvAllotId can be set but is not readable through this class.
     */
    public void setRvAllotId(int rvAllotId) {
        this.rvAllotId = rvAllotId;
    }
}
