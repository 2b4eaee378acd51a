package model.vo;

/**
 * Write-only record: setters but no getters, and every value, including times and counts, is a
 * String set as given.
 */
public class ExamLogData {

    @q5.c_2(value = "ExamLogId")
    private String examLogId;
    @q5.c_2(value = "UserId")
    private String userId;
    @q5.c_2(value = "CollegeId")
    private String collegeId;
    @q5.c_2(value = "TestId")
    private String testId;
    @q5.c_2(value = "StudentLoginTime")
    private String studentLoginTime;
    @q5.c_2(value = "ExamStartTime")
    private String examStartTime;
    @q5.c_2(value = "ExamEndTime")
    private String examEndTime;
    @q5.c_2(value = "ExamRemainingTime")
    private String examRemainingTime;
    /**
     * Idle count is text too, so no numeric range is enforced.
     */
    @q5.c_2(value = "IdleCount")
    private String idleCount;
    /**
     * Key is spelled RemaningTime; this field is distinct from examRemainingTime above and neither
     * is derived from the other.
     */
    @q5.c_2(value = "RemaningTime")
    private String remainingTime;
    @q5.c_2(value = "StudentId")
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
