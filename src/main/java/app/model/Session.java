/*
 * Gson model of one session of an institute, with its number, name, active flag and start and end
 * dates, plus the message and error fields from ServiceResponse.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Session extends ServiceResponse {

    @SerializedName("InstituteId")
    private int instituteId;

    @SerializedName("SessionNo")
    private int sessionNo;

    @SerializedName("SessionName")
    private String sessionName;

    @SerializedName("IsActive")
    private boolean active;

    /**
     * Both dates are plain Strings. Nothing here parses them or checks that StartDate comes before
     * EndDate.
     */
    @SerializedName("StartDate")
    private String startDate;

    @SerializedName("EndDate")
    private String endDate;


    /**
     * All six fields have setters but no getters, so code outside the class can fill them but not
     * read them back.
     */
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
