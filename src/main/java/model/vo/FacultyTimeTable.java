/*
 * One timetable entry pairing a course, a section and a subject, each given as an id and a name,
 * with a time value. Every field is a String and there are only getters, so an entry is fixed once
 * Gson builds it.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class FacultyTimeTable implements Serializable {

    @SerializedName("CourseId")
    private String courseId;
    @SerializedName("CourseName")
    private String courseName;
    @SerializedName("SectionId")
    private String sectionId;
    @SerializedName("SectionName")
    private String sectionName;
    @SerializedName("SubjectId")
    private String subjectId;
    @SerializedName("SubjectName")
    private String subjectName;
    /**
     * Time is raw text, so sorting entries by it compares characters rather than clock times.
     */
    @SerializedName("Time")
    private String time;

    public FacultyTimeTable() {
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTime() {
        return time;
    }
}
