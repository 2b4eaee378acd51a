/*
 * Gson-mapped log of one student's exam attempt: remaining time, log, test, student, college and
 * user ids, login, start and end times, and status. Every value, times included, is a String, so
 * no date or number format is checked here. The class has only setters.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class ExamLogInfo {
    /**
     * The JSON key is spelled "RemaningTime"; renaming it would stop the value matching.
     */
    @SerializedName(value = "RemaningTime")
    private String remainingTime;
    @SerializedName(value = "ExamLogId")
    private String examLogId;
    @SerializedName(value = "TestId")
    private String testId;
    @SerializedName(value = "StudentId")
    private String studentId;
    @SerializedName(value = "StudentLoginTime")
    private String studentLoginTime;
    @SerializedName(value = "CollegeId")
    private String collegeId;
    @SerializedName(value = "UserId")
    private String userId;
    /**
     * Start and end times use the same keys, TestStartTime and TestEndTime, as ExamTestInfo.
     */
    @SerializedName(value = "TestStartTime")
    private String testStartTime;
    @SerializedName(value = "TestEndTime")
    private String testEndTime;
    /**
     * Status is free text; no set of values is enforced here.
     */
    @SerializedName(value = "TestStatus")
    private String testStatus;

    public void setCollegeId(String collegeId) {
        this.collegeId = collegeId;
    }

    public void setExamLogId(String examLogId) {
        this.examLogId = examLogId;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentLoginTime(String studentLoginTime) {
        this.studentLoginTime = studentLoginTime;
    }

    public void setTestEndTime(String testEndTime) {
        this.testEndTime = testEndTime;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public void setTestStartTime(String testStartTime) {
        this.testStartTime = testStartTime;
    }

    public void setTestStatus(String testStatus) {
        this.testStatus = testStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
