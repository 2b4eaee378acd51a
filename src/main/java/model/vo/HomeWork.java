/*
 * Describes one homework assignment, mapped by Gson from keys such as HomeDate, SubName and
 * HomeTopic onto private fields whose getter and setter names differ from those keys. Dates are
 * kept as raw strings, so formatting or comparing them is up to the caller. Most fields have
 * setters, so an instance can also be built in code; auditDate has only a getter.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class HomeWork implements Serializable {

    @SerializedName("HomeDate")
    private String homeworkDate;

    @SerializedName("AuditDate")
    private String auditDate;

    @SerializedName("Class")
    private String homeworkClass;

    @SerializedName("SubName")
    private String subjectName;

    @SerializedName("HomeTopic")
    private String homeworkTitle;

    @SerializedName("HomeDetail")
    private String homeworkDetail;

    /**
     * The key FacultyName is stored as assignBy, so code reaches it through getAssignBy and
     * setAssignBy, not a name matching the key.
     */
    @SerializedName("FacultyName")
    private String assignBy;

    /**
     * imgUrl and imgUrls come from separate keys and are not kept in step: setting one leaves the
     * other unchanged.
     */
    @SerializedName("HomeImage")
    private String imgUrl;

    @SerializedName("HomeImages")
    private List<String> imgUrls;

    public String getAssignBy() {
        return assignBy;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public String getHomeworkClass() {
        return homeworkClass;
    }

    public String getHomeworkDate() {
        return homeworkDate;
    }

    public String getHomeworkDetail() {
        return homeworkDetail;
    }

    public String getHomeworkTitle() {
        return homeworkTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setAssignBy(String assignBy) {
        this.assignBy = assignBy;
    }

    public void setHomeworkClass(String homeworkClass) {
        this.homeworkClass = homeworkClass;
    }

    public void setHomeworkDate(String homeworkDate) {
        this.homeworkDate = homeworkDate;
    }

    public void setHomeworkDetail(String homeworkDetail) {
        this.homeworkDetail = homeworkDetail;
    }

    public void setHomeworkTitle(String homeworkTitle) {
        this.homeworkTitle = homeworkTitle;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
