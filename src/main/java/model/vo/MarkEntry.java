/*
 * Gathers the selection lists for mark entry, each read by Gson from its own key: courses, media,
 * exam types, sections, class exams, sessions and subjects. Some fields are package-private and
 * others private, but all are read through getters, and a missing key leaves its list null.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MarkEntry implements Serializable {

    @SerializedName("Course")
    List<CourseList> courseLists;

    /**
     * The key medium is lowercase, unlike the others, and the annotation must match the reply
     * exactly.
     */
    @SerializedName("medium")
    private List<MediumList> mediumLists;

    @SerializedName("ExamType")
    private List<ExamType> examType;

    @SerializedName("Section")
    List<CourseSection> courseSections;

    @SerializedName("ClassExam")
    List<ClassExam> classExamList;

    @SerializedName("Session")
    private List<MarkEntrySession> sessionList;

    @SerializedName("Subjects")
    private List<SubjectMedium> markEntrySubjects;

    public List<ClassExam> getClassExamList() {
        return classExamList;
    }

    public List<CourseList> getCourseLists() {
        return courseLists;
    }

    public List<CourseSection> getCourseSections() {
        return courseSections;
    }

    public List<ExamType> getExamType() {
        return examType;
    }

    public List<SubjectMedium> getMarkEntrySubjects() {
        return markEntrySubjects;
    }

    public List<MediumList> getMediumLists() {
        return mediumLists;
    }

    public List<MarkEntrySession> getSessionList() {
        return sessionList;
    }

}
