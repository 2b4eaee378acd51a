package model.vo;

/**
 * Fields other than isLock are public and mutable, so the two setters below are not the only way
 * to change them.
 */
public class StudentAttendance2 {
    @q5.c_2(value = "EventId")
    public String eventId;
    @q5.c_2(value = "ClassId")
    public String classId;
    @q5.c_2(value = "DivId")
    public String divId;
    @q5.c_2(value = "RegId")
    public String regId;
    @q5.c_2(value = "FacId")
    public String facId;
    @q5.c_2(value = "RegDate")
    public String regDate;
    @q5.c_2(value = "SchoolId")
    public String schoolId;
    @q5.c_2(value = "SessionId")
    public String sessionId;
    @q5.c_2(value = "StudentId")
    public String studentId;
    @q5.c_2(value = "StudentName")
    public String studentName;
    @q5.c_2(value = "UserId")
    public String userId;
    @q5.c_2(value = "AttStatus")
    public String attStatus;
    @q5.c_2(value = "AttStatusId")
    public String attStatusId;

    /**
     * Package-private with no setter; outside model.vo it is readable only through isLock().
     */
    @q5.c_2(value = "IsLock")
    boolean isLock;

    public String getAttStatus() {
        return attStatus;
    }

    public String getStudentName() {
        return studentName;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setAttStatus(String attStatus) {
        this.attStatus = attStatus;
    }

    public void setAttStatusId(String attStatusId) {
        this.attStatusId = attStatusId;
    }
}
