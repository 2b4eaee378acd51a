/*
 * Gson-mapped faculty member with an int id, a name and an active flag, all read-only through
 * getters. isActiveStatus returns false when the key is absent.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

// Contains information about a faculty member
public class FacultyInfo {
    @SerializedName(value = "FacultyId")
    private int facultyId;

    @SerializedName(value = "FacultyName")
    private String facultyName;

    @SerializedName(value = "ActiveStatus")
    private boolean activeStatus;

    public int getFacultyId() {
        return facultyId;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public boolean isActiveStatus() {
        return activeStatus;
    }
}
