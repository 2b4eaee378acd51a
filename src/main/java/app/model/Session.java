package app.model;

import q5.c_2;

/**
 * Dates are kept as the received strings, with no parsing or validation. Only setters exist, so
 * nothing here reads the fields back.
 */
public class Session extends ServiceResponse {

    @c_2("InstituteId")
    private int instituteId;

    @c_2("SessionNo")
    private int sessionNo;

    @c_2("SessionName")
    private String sessionName;

    @c_2("IsActive")
    private boolean active;

    @c_2("StartDate")
    private String startDate;

    @c_2("EndDate")
    private String endDate;


    public Session() {
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setInstituteId(int instituteId) {
        this.instituteId = instituteId;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public void setSessionNo(int sessionNo) {
        this.sessionNo = sessionNo;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
