/*
 * Aggregate response for staff allotment setup. It holds school and user ids and lists of
 * subjects, faculty, class divisions, allotted classes and subjects, classes, sections, subject
 * types and secondary teachers. It also holds single faculty-status and config-status objects.
 * Gson fills every field from the keys shown. List getters return a raw List, so callers cast to
 * the element type named in each field. Setters let the subject, division and allotment lists and
 * the faculty status be replaced after parsing.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StaffAllotment {
    @SerializedName("SchoolId")
    private int schoolId;

    /**
     * userId can be set but has no getter.
     */
    @SerializedName("UserId")
    private int userId;

    @SerializedName("Subject")
    private List<SubjectDetail> subjects;

    /**
     * faculty and secondaryTeachers share the element type FacultyInfo, but they come from the
     * separate keys Faculty and SecondaryTeacher.
     */
    @SerializedName("Faculty")
    private List<FacultyInfo> faculty;

    /**
     * The blank line below does not detach this annotation, which still applies to classDivisions.
     */
    @SerializedName("ClassDivision")

    private List<ClassDivision2> classDivisions;

    @SerializedName("AllottedClass")
    private List<FacultyAllotment> allottedClasses;

    @SerializedName("AllottedSubject")
    private List<SubjectAllotment> allottedSubjects;

    @SerializedName("Class")
    private List<ClassSummary> classes;

    @SerializedName("Section")
    private List<SectionInfo> sections;

    /**
     * facultyStatus and configStatus are single objects, so they are null, not empty, when their
     * keys are absent.
     */
    @SerializedName("FacultyStatus")
    private FacultyStatusRecord facultyStatus;

    @SerializedName("ConfigStatus")
    private ConfigStatus configStatus;

    @SerializedName(value = "SubjectType")
    private List<SubjectType> subjectTypes;

    @SerializedName(value = "SecondaryTeacher")
    private List<FacultyInfo> secondaryTeachers;

    public List getAllottedClasses() {
        return allottedClasses;
    }

    public List getAllottedSubjects() {
        return allottedSubjects;
    }

    public List getClassDivisions() {
        return classDivisions;
    }

    public ConfigStatus getConfigStatus() {
        return configStatus;
    }

    public List getClasses() {
        return classes;
    }

    public List getFaculty() {
        return faculty;
    }

    public FacultyStatusRecord getFacultyStatus() {
        return facultyStatus;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public List getSecondaryTeachers() {
        return secondaryTeachers;
    }

    public List getSections() {
        return sections;
    }

    public List getSubjectTypes() {
        return subjectTypes;
    }

    public List getSubjects() {
        return subjects;
    }

    public void setAllottedClasses(List allottedClasses) {
        this.allottedClasses = allottedClasses;
    }

    public void setAllottedSubjects(List allottedSubjects) {
        this.allottedSubjects = allottedSubjects;
    }

    public void setClassDivisions(List classDivisions) {
        this.classDivisions = classDivisions;
    }

    public void setFacultyStatus(FacultyStatusRecord facultyStatus) {
        this.facultyStatus = facultyStatus;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubjects(List subjects) {
        this.subjects = subjects;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
