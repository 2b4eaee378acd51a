/*
 * Holds one mark-entry session row: session, course, section and exam type, each as a name and a
 * string id read from JSON by Gson. Every field has a getter and a setter, so rows can also be
 * built or edited in code. A boolean selection flag sits beside the parsed data; it starts false
 * and changes through setSelect.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MarkEntrySession implements Serializable {

    @SerializedName("SessionName")
    private String sessionName;

    @SerializedName("SessionId")
    private String sessionId;

    @SerializedName("CourseName")
    private String courseName;

    @SerializedName("ExamTypeName")
    private String examTypeName;

    @SerializedName("CourseId")
    private String courseId;

    @SerializedName("SectionName")
    private String sectionName;

    @SerializedName("SectionId")
    private String sectionId;

    @SerializedName("ExamTypeId")
    private String examTypeId;

    /**
     * isSelect has no SerializedName, so Gson matches it by its field name. When the reply lacks
     * that key it keeps its default of false.
     */
    private boolean isSelect;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getExamTypeId() {
        return examTypeId;
    }

    public String getExamTypeName() {
        return examTypeName;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSessionName() {
        return sessionName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setExamTypeId(String examTypeId) {
        this.examTypeId = examTypeId;
    }

    public void setExamTypeName(String examTypeName) {
        this.examTypeName = examTypeName;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    /**
     * The setter is setSelect and the getter isSelect, bean style for a field whose name already
     * starts with is.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

}
