/*
 * Holds one user's profile and school context from JSON: contact and gender, the school's id,
 * name, short name and logo, session, class and division, photo, and account ids. It implements
 * Serializable, so the whole object can go through Java serialization, for example as an Android
 * Intent extra. It is mostly read-only; setters exist for the notice count, school id, session id,
 * class id and unique id.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {

    @SerializedName("ContactNo")
    private String contactNo;

    @SerializedName("Gender")
    private String gender;

    /**
     * isAuthenticate is a string, not a boolean, and is returned exactly as the server sent it.
     */
    @SerializedName("IsAuthenticate")
    private String isAuthenticate;

    public boolean isFirstLog() {
        return isFirstLog;
    }

    @SerializedName("IsFirstLog")
    private boolean isFirstLog;

    /**
     * A short holds -32768 to 32767, and setNoticeCount takes a short, so callers must narrow any
     * int themselves.
     */
    @SerializedName("NoticeCount")
    private short noticeCount;

    /**
     * Numeric ids default to 0 when their key is missing.
     */
    @SerializedName("RegId")
    private int regId;

    @SerializedName("SchoolId")
    private int schoolId;

    @SerializedName("SchoolLogo")
    private String schoolLogo;

    @SerializedName("SchoolName")
    private String schoolName;

    public String getSchoolShortName() {
        return SchoolShortName;
    }

    /**
     * The field name is capitalised, but the getter still follows the usual getSchoolShortName
     * form.
     */
    @SerializedName("SchoolShortName")
    private String SchoolShortName;

    @SerializedName("SessionId")
    private int  sessionId;

    public String getStudClassId() {
        return studClassId;
    }

    public String getStudClassName() {
        return studClassName;
    }

    public String getStudDivId() {
        return studDivId;
    }

    /**
     * Class and division ids are strings here, unlike schoolId and sessionId, so an absent key
     * gives null rather than 0.
     */
    @SerializedName("StudClassId")
    private String studClassId;

    @SerializedName("StudClassName")

    private String studClassName;

    public String getStudPhoto() {
        return studPhoto;
    }

    @SerializedName("StudDivId")
    private String studDivId;

    @SerializedName("StudPhoto")
    private String studPhoto;

    public String getStudentName() {
        return studentName;
    }

    @SerializedName("StudentName")
    private String studentName;

    @SerializedName("UaId")
    private int uaId;

    /**
     * uaType is a bare int; this class defines no meaning for its values.
     */
    @SerializedName("UaType")
    private int uaType;

    @SerializedName("UniqueId")
    private String uniqueId;

    @SerializedName("UsersName")
    private String userName;

    public String getContactNo() {
        return contactNo;
    }

    public String getGender() {
        return gender;
    }

    public String getIsAuthenticate() {
        return isAuthenticate;
    }


    public short getNoticeCount() {
        return noticeCount;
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

    public int getSessionId() {
        return sessionId;
    }



    public int getUaId() {
        return uaId;
    }

    public int getUaType() {
        return uaType;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUserName() {
        return userName;
    }

    public void setNoticeCount(short noticeCount) {
        this.noticeCount = noticeCount;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }


    public void setStudClassId(String studClassId) {
        this.studClassId = studClassId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

}
