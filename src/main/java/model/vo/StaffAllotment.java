package model.vo;

import java.util.List;

/**
 * Every list starts null; getters return raw List, so callers cast elements and check for null.
 */
public class StaffAllotment {
    @q5.c_2("SchoolId")
    private int schoolId;

    @q5.c_2("UserId")
    private int userId;

    @q5.c_2("Subject")
    private List<SubjectDetail> subjects;

    @q5.c_2("Faculty")
    private List<FacultyInfo> faculty;

    @q5.c_2("ClassDivision")

    private List<ClassDivision2> classDivisions;

    @q5.c_2("AllottedClass")
    private List<FacultyAllotment> allottedClasses;

    @q5.c_2("AllottedSubject")
    private List<SubjectAllotment> allottedSubjects;

    @q5.c_2("Class")
    private List<ClassSummary> classes;

    @q5.c_2("Section")
    private List<SectionInfo> sections;

    /**
     * This and configStatus are single objects, not lists; null when absent.
     */
    @q5.c_2("FacultyStatus")
    private FacultyStatusRecord facultyStatus;

    @q5.c_2("ConfigStatus")
    private ConfigStatus configStatus;

    @q5.c_2(value = "SubjectType")
    private List<SubjectType> subjectTypes;

    /**
     * Same element type as faculty; the two lists are held separately.
     */
    @q5.c_2(value = "SecondaryTeacher")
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

    /**
     * Raw List parameters accept any element type without a compile-time check; a wrong element
     * type fails only later, when a caller casts it.
     */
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
