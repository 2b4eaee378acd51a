/*
 * Gson-mapped faculty state entry with an id, an int state and an update flag. The id and state
 * have getters and setters; the flag has neither.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class FacultyStatusRecord {
    @SerializedName(value = "Id")
    private int recordId;

    /**
     * The annotation still applies to facultyState despite the blank line after it.
     */
    @SerializedName(value = "FacultyState")

    private int facultyState;
    @SerializedName(value = "UpdateStatus")
    private boolean updateStatus;

    public int getFacultyState() {
        return facultyState;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setFacultyState(int facultyState) {
        this.facultyState = facultyState;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }
}
