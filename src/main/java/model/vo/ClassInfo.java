/*
 * Class record holding a school id, class id and name, either read by Gson or built with setters.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class ClassInfo {
    @SerializedName(value = "SchoolId")
    private int schoolId;
    /**
     * classId has a setter but no getter here, so outside code sees it only through JSON
     * serialization.
     */
    @SerializedName(value = "ClassId")
    private int classId;
    @SerializedName(value = "ClassName")
    private String className;

    public String getClassName() {
        return className;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }
}
