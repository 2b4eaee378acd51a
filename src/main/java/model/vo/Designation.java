/*
 * One designation option for a school, parsed by Gson, with a Selected flag that the client can
 * read but not set.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Designation implements Serializable {

    @SerializedName("DesignationId")
    private int designationId;
    @SerializedName("DesignationName")
    private String designationName;
    @SerializedName("SchoolId")
    private int schoolId;
    @SerializedName("Selected")
    private boolean selected;

    public Designation() {
    }

    public int getDesignationId() {
        return designationId;
    }

    public String getDesignationName() {
        return designationName;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Setters cover the id, name and school but not Selected, so an instance built in code rather
     * than parsed keeps selected false.
     */
    public void setDesignationId(int designationId) {
        this.designationId = designationId;
    }

    public void setDesignationName(String designationName) {
        this.designationName = designationName;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }
}
