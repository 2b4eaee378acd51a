/*
 * A faculty member's contact row, used as the element type of AttendanceReport's
 * GetAttendanceNotTaken list.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class FacultyContact {
    /**
     * The key facultyId starts in lowercase, unlike the others, and Gson matching is
     * case-sensitive, so it must stay as written. Only name, class and section have getters.
     */
    @SerializedName(value = "facultyId")
    private String facultyId;
    @SerializedName(value = "Name")
    private String name;
    @SerializedName(value = "MobileNumber")
    private String mobileNumber;
    @SerializedName(value = "EmailId")
    private String emailId;
    @SerializedName(value = "Class")
    private String className;
    @SerializedName(value = "Section")
    private String section;

    public String getName() {
        return name;
    }

    public String getSection() {
        return section;
    }

    public String getClassName() {
        return className;
    }
}
