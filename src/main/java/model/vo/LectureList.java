/*
 * Describes one lecture entry read by Gson. It holds topic, description, subject and standard with
 * their ids, a user name, a web link, creation and current dates, a timeline string, and the
 * attached LectureFile items. Each instance is a single entry; its only collection is the file
 * list. Only getters exist, so it is read-only once parsed, and absent keys leave strings null and
 * the two flags false.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class LectureList implements Serializable {
    @SerializedName("Description")
    private String description;

    @SerializedName("SubjectId")
    private String subjectId;

    /**
     * IsActive is a string, unlike the two boolean flags further down, so callers compare its text
     * rather than test it.
     */
    @SerializedName("IsActive")
    private String isActive;

    @SerializedName("UserName")
    private String userName;

    @SerializedName("LectureDetailId")
    private String lectureDetailId;

    @SerializedName("ClassNo")
    private String classNo;

    @SerializedName("Topic")
    private String topic;

    @SerializedName("SubjectName")
    private String subjectName;

    @SerializedName("Standard")
    private String standard;

    @SerializedName("WebLink")
    private String webLink;

    @SerializedName("StandardId")
    private String standardId;

    /**
     * The boolean flags use getIs getters, the same prefix as getIsActive even though that one
     * returns a string.
     */
    @SerializedName("IsSendNotification")
    private boolean isSendNotification;

    @SerializedName("IsClassTaken")
    private boolean isClassTaken;

    @SerializedName("CreatedDate")
    private String createdDate;

    @SerializedName("CurrentDate")
    private String currentDate;

    @SerializedName("TimeLine")
    private String timeLine;

    /**
     * FilePathList maps to fileList. Each entry holds a path and a LectureDetailId, and the list
     * is null when the key is absent.
     */
    @SerializedName("FilePathList")
    private List<LectureFile> fileList;

    public String getClassNo() {
        return classNo;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public  String getDescription() {
        return description;
    }

    public List<LectureFile> getFileList() {
        return fileList;
    }

    public String getIsActive() {
        return isActive;
    }

    public boolean getIsClassTaken() {
        return isClassTaken;
    }

    public boolean getIsSendNotification() {
        return isSendNotification;
    }

    public String getLectureDetailId() {
        return lectureDetailId;
    }

    public String getStandard() {
        return standard;
    }

    public String getStandardId() {
        return standardId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTimeLine() {
        return timeLine;
    }

    public String getTopic() {
        return topic;
    }

    public String getUserName() {
        return userName;
    }

    public String getWebLink() {
        return webLink;
    }

}
