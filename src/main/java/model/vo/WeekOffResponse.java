/*
 * Server reply for a school's weekly-off settings: it adds the school and session ids, a lock
 * value and the list of WeekDay entries to what Status provides.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeekOffResponse extends Status {

    /**
     * isLock is an int here, while each WeekDay carries its own boolean lock.
     */
    @SerializedName("IsLock")
    int isLock;
    @SerializedName("SchoolId")
    int  schoolId;

    public int getIsLock() {
        return isLock;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public List<WeekDay> getWeekOff() {
        return weekOff;
    }

    public void setWeekOff(List<WeekDay> weekOff) {
        this.weekOff = weekOff;
    }

    @SerializedName("SessionId")
    int  sessionId;
    @SerializedName("WeekOff")
    List<WeekDay>  weekOff;

}
