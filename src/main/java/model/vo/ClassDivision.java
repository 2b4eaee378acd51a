/*
 * Describes one class and division within a school; Gson fills it from JSON, and setters let
 * callers overwrite the ids and the division name.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class ClassDivision {

    @SerializedName("SchoolId")
    private int schoolId;
    /**
     * divId can be set but has no getter here; a missing DivId key leaves it 0.
     */
    @SerializedName("DivId")
    private int divId;
    @SerializedName("DivName")
    private String divName;
    @SerializedName("ClassId")
    private int classId;
    @SerializedName("ClassName")
    private String className;

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getDivName() {
        return divName;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setDivId(int divId) {
        this.divId = divId;
    }

    /**
     * Assigns the field directly; the parameter has a different name, so no this qualifier is
     * needed.
     */
    public void setDivName(String divName1) {
        divName = divName1;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }
}
