/*
 * Write-only record of one exam session, built with setters and serialized by Gson. It carries the
 * user, student, college and test ids, the login, start and end times, an idle count and two
 * remaining-time fields. All of them are strings in whatever format the caller supplies. There are
 * no getters, so the object's content leaves it only as JSON.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class ExamLogData {

    @SerializedName(value = "ExamLogId")
    private String examLogId;
    @SerializedName(value = "UserId")
    private String userId;
    @SerializedName(value = "CollegeId")
    private String collegeId;
    @SerializedName(value = "TestId")
    private String testId;
    @SerializedName(value = "StudentLoginTime")
    private String studentLoginTime;
    @SerializedName(value = "ExamStartTime")
    private String examStartTime;
    @SerializedName(value = "ExamEndTime")
    private String examEndTime;
    /**
     * examRemainingTime and remainingTime are separate fields under the keys ExamRemainingTime and
     * RemaningTime. The key string RemaningTime is exactly what gets written, so changing its
     * spelling changes the JSON that is sent.
     */
    @SerializedName(value = "ExamRemainingTime")
    private String examRemainingTime;
    /**
     * idleCount is a String, so the caller converts a count to text before setting it.
     */
    @SerializedName(value = "IdleCount")
    private String idleCount;
    @SerializedName(value = "RemaningTime")
    private String remainingTime;
    @SerializedName(value = "StudentId")
    private String studentId;

    public void setCollegeId(String collegeId) {
        this.collegeId = collegeId;
    }

    public void setExamEndTime(String examEndTime) {
        this.examEndTime = examEndTime;
    }

    public void setExamLogId(String examLogId) {
        this.examLogId = examLogId;
    }

    public void setExamRemainingTime(String examRemainingTime) {
        this.examRemainingTime = examRemainingTime;
    }

    public void setExamStartTime(String examStartTime) {
        this.examStartTime = examStartTime;
    }

    public void setIdleCount(String idleCount) {
        this.idleCount = idleCount;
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

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
