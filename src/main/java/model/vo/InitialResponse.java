/*
 * Gathers an initial reply into one object: subscription flags and expiry, lists such as children,
 * attendance, leave types, schools, features and faculty allotments, and single objects for
 * configuration, medium, tracker user, app update and user info. Gson fills the private fields
 * from the keys in each annotation. The class offers only getters, so the object is read-only once
 * parsed. A section absent from the reply stays null, or false for the booleans, so each must be
 * checked before use.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class InitialResponse implements Serializable {

    /**
     * The field keeps the capitalized name SubMessage, matching its key; getSubMessage reads it.
     */
    @SerializedName("SubMessage")
    private String SubMessage;

    @SerializedName("IsSubscriptionSchool")
    private boolean isSubscriptionSchool;

    /**
     * The field has no is prefix, so its getter is isSubscriptionStatus, while
     * isSubscriptionSchool reads the field of that same name.
     */
    @SerializedName("SubscriptionStatus")
    private boolean subscriptionStatus;

    /**
     * The annotation string must match the reply's key character for character or the field stays
     * null; the date is kept as unparsed text.
     */
    @SerializedName("SubscriptionExpiaryDate")
    private String subscriptionExpiaryDate;

    @SerializedName("ChildrenList")
    private List<Child> childList;

    @SerializedName("AttendanceSummary")
    private List<AttendanceSummary> attendanceSummary;

    @SerializedName("ConfigStatus")
    private ConfigStatus configStatus;

    @SerializedName("LeaveType")
    private List<LeaveType> leaveTypeList;

    @SerializedName("SocietySchool")
    private List<School> societySchoolList;

    /**
     * Medium itself extends Status, so this nested object brings its own status fields along with
     * its list.
     */
    @SerializedName("Medium")
    private Medium medium;

    @SerializedName("IsPaidSchool")
    private boolean isPaidSchool;

    @SerializedName("Features")
    private List<Feature> featureList;

    @SerializedName("FacultyClassList")
    private List<FacultyClass> facultyClassList;



    /**
     * This list and facultyClassList come from different keys and hold different element types.
     */
    @SerializedName("FacultyAllotedClassList")
    private List<FacultyAllotedClassList> facultyAllotedClassList;

    @SerializedName("FacultySubjectList")
    private List<FacultySubject> facultySubjectList;


    @SerializedName("TrackerUser")
    private TrackerUser trackerUser;

    @SerializedName("AppUpdate")
    private AppUpdate appUpdate;

    @SerializedName("UserInfo")
    private UserInfo userInfo;

    public AppUpdate getAppUpdate() {
        return appUpdate;
    }

    public List<AttendanceSummary> getAttendanceSummary() {
        return attendanceSummary;
    }

    public List<Child> getChildList() {
        return childList;
    }

    public ConfigStatus getConfigStatus() {
        return configStatus;
    }

    public List<FacultyAllotedClassList> getFacultyAllotedClassList() {
        return facultyAllotedClassList;
    }

    public List<FacultyClass> getFacultyClassList() {
        return facultyClassList;
    }

    public List<FacultySubject> getFacultySubjectList() {
        return facultySubjectList;
    }

    public List<Feature> getFeatureList() {
        return featureList;
    }

    public List<LeaveType> getLeaveTypeList() {
        return leaveTypeList;
    }

    public Medium getMedium() {
        return medium;
    }

    public List<School> getSocietySchoolList() {
        return societySchoolList;
    }

    public String getSubMessage() {
        return SubMessage;
    }

    public String getSubscriptionExpiaryDate() {
        return subscriptionExpiaryDate;
    }

    public TrackerUser getTrackerUser() {
        return trackerUser;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isPaidSchool() {
        return isPaidSchool;
    }

    public boolean isSubscriptionSchool() {
        return isSubscriptionSchool;
    }

    public boolean isSubscriptionStatus() {
        return subscriptionStatus;
    }

}
