package model.vo;

/**
 * Only setters exist, so instances are built up field by field; int fields left unset stay 0.
 */
public class LeaveApplication2 {
    @q5.c_2(value = "AppId")
    private int appId;
    @q5.c_2(value = "AppBy")
    private int appBy;
    @q5.c_2(value = "ApplicantType")
    private int applicantType;
    @q5.c_2(value = "ApplyByType")
    private int applyByType;
    @q5.c_2(value = "LeaveFrom")
    private String leaveFrom;
    @q5.c_2(value = "LeaveTo")
    private String leaveTo;
    @q5.c_2(value = "LeaveType")
    private int leaveType;
    @q5.c_2(value = "DayCount")
    private int dayCount;
    @q5.c_2(value = "LeaveReason")
    private String leaveReason;
    @q5.c_2(value = "SchoolId")
    private int schoolId;


    public void setAppBy(int appBy) {
        this.appBy = appBy;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setApplicantType(int applicantType) {
        this.applicantType = applicantType;
    }

    public void setApplyByType(int applyByType) {
        this.applyByType = applyByType;
    }

    /**
     * Stored as given; nothing here derives it from leaveFrom and leaveTo or checks that the three
     * agree.
     */
    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    /**
     * Dates are plain Strings; no format or order check between from and to.
     */
    public void setLeaveFrom(String leaveFrom) {
        this.leaveFrom = leaveFrom;
    }

    public void setLeaveReason(String leaveReason) {
        this.leaveReason = leaveReason;
    }

    public void setLeaveTo(String leaveTo) {
        this.leaveTo = leaveTo;
    }

    public void setLeaveType(int leaveType) {
        this.leaveType = leaveType;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }
}
