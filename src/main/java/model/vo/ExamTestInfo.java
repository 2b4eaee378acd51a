/*
 * Gson-mapped description of a test for one student and college: start, end and total time, the
 * full start date, ids, and whether the student may still take part after the end time. All values
 * except that flag are Strings. The class has only setters, so it is built in Java and read back
 * through serialization.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class ExamTestInfo {
    @SerializedName(value = "TestStartTime")
    private String startTime;
    @SerializedName(value = "TestEndTime")
    private String endTime;
    /**
     * TestTime is kept as a separate String; nothing here derives it from the start and end times.
     */
    @SerializedName(value = "TestTime")
    private String time;

    @SerializedName(value = "TestFullStartDate")
    private String fullStartDate;
    @SerializedName(value = "TestId")
    private String testId;
    @SerializedName(value = "StudentId")
    private String studentId;
    @SerializedName(value = "CollegeId")
    private String collegeId;
    /**
     * Defaults to false when never set.
     */
    @SerializedName("AllowedStudentAfterEndTime")
    private boolean  allowedStudentAfterEndTime;

    public void setAllowedStudentAfterEndTime(boolean allowedStudentAfterEndTime) {
        this.allowedStudentAfterEndTime = allowedStudentAfterEndTime;
    }

    public void setCollegeId(String collegeId) {
        this.collegeId = collegeId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setEndTime(String endTime) { this.endTime = endTime; }

    public void setFullStartDate(String fullStartDate) {
        this.fullStartDate = fullStartDate;
    }

    public void setTestId(String testId) { this.testId = testId; }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
