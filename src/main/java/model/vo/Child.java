/*
 * Describes one child record with school, session, class, division and student details, all read
 * by Gson from PascalCase keys. Ids are ints and default to 0 when a key is missing. Names, dates
 * and image values are Strings and stay null in that case.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Child implements Serializable {

    /**
     * StartDate and EndDate are kept as raw text, so they must be parsed to a date type before
     * they are compared.
     */
    @SerializedName("EndDate")
    private String endDate;
    @SerializedName("RegId")
    private int regId;
    @SerializedName("SchoolId")
    private int schoolId;
    @SerializedName("SchoolLogo")
    private String schoolLogo;
    @SerializedName("SchoolName")
    private String schoolName;
    @SerializedName("SessionName")
    private String sessionName;
    @SerializedName("StartDate")
    private String startDate;
    /**
     * The class and the division each come as an int id for lookups and a separate name for
     * display.
     */
    @SerializedName("StudClassId")
    private int studClassId;
    @SerializedName("StudClassName")
    private String studClassName;
    @SerializedName("StudDivId")
    private int studDivId;
    @SerializedName("StudDivName")
    private String studDivName;
    @SerializedName("StudGender")
    private String studGender;
    @SerializedName("StudPhoto")
    private String studPhoto;
    @SerializedName("StudentName")
    private String studentName;
    /**
     * UserId is held apart from RegId; both are ints, and neither is derived from the other here.
     */
    @SerializedName("UserId")
    private int userId;

    public Child() {
    }

    public String getEndDate() {
        return endDate;
    }

    public int getRegId() {
        return regId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolLogo() {
        return schoolLogo;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSessionName() {
        return sessionName;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStudClassId() {
        return studClassId;
    }

    public String getStudClassName() {
        return studClassName;
    }

    public int getStudDivId() {
        return studDivId;
    }

    public String getStudDivName() {
        return studDivName;
    }

    public String getStudGender() {
        return studGender;
    }

    public String getStudPhoto() {
        return studPhoto;
    }

    public String getStudentName() {
        return studentName;
    }

    public int getUserId() {
        return userId;
    }
}
