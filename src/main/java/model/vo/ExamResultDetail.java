/*
 * One student's mark for a subject in an exam result sheet, parsed by Gson. marksObtained is the
 * only server field with a setter. The comment and selected fields carry extra state that is set
 * on this object after parsing.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class ExamResultDetail {
    @SerializedName(value = "ResultDetailId")
    String resultDetailId;
    @SerializedName(value = "SubjectId")
    String subjectId;
    @SerializedName(value = "FirstName")
    String firstName;
    @SerializedName(value = "MiddleName")
    String middleName;
    @SerializedName(value = "LastName")
    String lastName;
    @SerializedName(value = "RollNumber")
    String rollNumber;
    @SerializedName(value = "FullName")
    String fullName;
    @SerializedName(value = "MarksObtained")
    String marksObtained;
    /**
     * Two lock signals are kept and parsed independently: IsLocked as a boolean read by isLocked,
     * and Locked as a String read by getLocked.
     */
    @SerializedName(value = "IsLocked")
    boolean isLocked;
    @SerializedName(value = "Locked")
    String locked;
    @SerializedName(value = "StudentId")
    String studentId;
    /**
     * maxMarks is a double while marksObtained is a String, so comparing the two needs parsing
     * first.
     */
    @SerializedName(value = "MaxMarks")
    double maxMarks;
    @SerializedName(value = "ExamMarksPatternId")
    String examMarksPatternId;
    @SerializedName(value = "MediumId")
    int mediumId;

    //Local field
    private String comment;
    /**
     * Defaults to false and changes through setSelected. Neither this field nor comment is
     * transient, so Gson includes both under their own names when the object is serialized.
     */
    private boolean selected;

    public String getComment() {
        return comment;
    }

    public String getFullName() {
        return fullName;
    }

    public String getLocked() {
        return locked;
    }

    public String getMarksObtained() {
        return marksObtained;
    }

    public double getMaxMarks() {
        return maxMarks;
    }

    public String getResultDetailId() {
        return resultDetailId;
    }

    public String getRollNumber() {
        return rollNumber;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setMarksObtained(String marksObtained) {
        this.marksObtained = marksObtained;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
