/*
 * Read-only class entry, used as the element type of StaffAllotment's Class list; schoolId is
 * parsed but has no getter.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class ClassSummary {
    @SerializedName("SchoolId")
    private int schoolId;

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
}
