package model.vo;

public class ExamResultDetail {
    @q5.c_2(value = "ResultDetailId")
    String resultDetailId;
    @q5.c_2(value = "SubjectId")
    String subjectId;
    @q5.c_2(value = "FirstName")
    String firstName;
    @q5.c_2(value = "MiddleName")
    String middleName;
    @q5.c_2(value = "LastName")
    String lastName;
    @q5.c_2(value = "RollNumber")
    String rollNumber;
    @q5.c_2(value = "FullName")
    String fullName;
    /**
     * Marks are kept as text while maxMarks is a double; comparing them needs parsing, which fails
     * on non-numeric input.
     */
    @q5.c_2(value = "MarksObtained")
    String marksObtained;
    /**
     * Lock state is held twice, as this boolean and the String locked below; nothing here keeps
     * them in step.
     */
    @q5.c_2(value = "IsLocked")
    boolean isLocked;
    @q5.c_2(value = "Locked")
    String locked;
    @q5.c_2(value = "StudentId")
    String studentId;
    @q5.c_2(value = "MaxMarks")
    double maxMarks;
    @q5.c_2(value = "ExamMarksPatternId")
    String examMarksPatternId;
    @q5.c_2(value = "MediumId")
    int mediumId;

    //Local field
    private String comment;
    /**
     * selected defaults to false and, like comment, carries no annotation.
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
