/*
 * Per-class, per-section attendance counts, used as the element type of AttendanceReport's
 * GetAttendanceDataList. Every count, including the split by gender, is kept as a String exactly
 * as the JSON gives it. Callers therefore parse before doing arithmetic and must handle null when
 * a key is absent. Setters exist for every field except section, which keeps its parsed value.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class AttendanceSummary2 {
    @SerializedName(value = "Class")
    private String className;
    @SerializedName(value = "Section")
    private String section;
    /**
     * Total, Present, Absent and Other are separate strings, and this class enforces no relation
     * between Total and the other counts.
     */
    @SerializedName(value = "Total")
    private String total;
    @SerializedName(value = "Present")
    private String present;
    @SerializedName(value = "Absent")
    private String absent;
    @SerializedName(value = "Other")
    private String other;
    /**
     * The four gender-split fields come from MalePresent, FemalePresent, MaleAbsent and
     * FemaleAbsent; Other has no gender split.
     */
    @SerializedName(value = "MalePresent")
    private String malePresent;
    @SerializedName(value = "FemalePresent")
    private String femalePresent;
    @SerializedName(value = "MaleAbsent")
    private String maleAbsent;
    @SerializedName(value = "FemaleAbsent")
    private String femaleAbsent;

    public String getAbsent() {
        return absent;
    }

    public String getOther() {
        return other;
    }

    public String getPresent() {
        return present;
    }

    public String getSection() {
        return section;
    }

    public String getTotal() {
        return total;
    }

    public String getMaleAbsent() {
        return maleAbsent;
    }

    public String getMalePresent() {
        return malePresent;
    }

    public String getFemaleAbsent() {
        return femaleAbsent;
    }

    public String getFemalePresent() {
        return femalePresent;
    }

    /**
     * Backed by the JSON key Class, since class itself cannot be a Java field name.
     */
    public String getClassName() {
        return className;
    }

    public void setAbsent(String absent) {
        this.absent = absent;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setPresent(String present) {
        this.present = present;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setMaleAbsent(String maleAbsent) {
        this.maleAbsent = maleAbsent;
    }

    public void setMalePresent(String malePresent) {
        this.malePresent = malePresent;
    }

    public void setFemaleAbsent(String femaleAbsent) {
        this.femaleAbsent = femaleAbsent;
    }

    public void setFemalePresent(String femalePresent) {
        this.femalePresent = femalePresent;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
