/*
 * Reports setup progress for a school through Gson-filled counts of divisions, faculty, students,
 * subjects and teacher assignments, plus an AllConfigured flag and a message. All of them are
 * exposed only through getters.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ConfigStatus implements Serializable {
    /**
     * AllConfigured is read from its own key and not computed from the counts, so a zero count
     * does not by itself change this flag on the client.
     */
    @SerializedName("AllConfigured")
    private boolean allConfigured;
    @SerializedName("ClassTeacherCount")
    private int classTeacherCount;
    @SerializedName("DivisionCount")
    private int divisionCount;
    @SerializedName("FacultyCount")
    private int facultyCount;
    @SerializedName("Message")
    private String message;
    @SerializedName("StudentCount")
    private int studentCount;
    @SerializedName("SubjectCount")
    private int subjectCount;
    @SerializedName("SubjectTeacherCount")
    private int subjectTeacherCount;

    public ConfigStatus() {
    }

    public int getClassTeacherCount() {
        return classTeacherCount;
    }

    public int getDivisionCount() {
        return divisionCount;
    }

    public int getFacultyCount() {
        return facultyCount;
    }

    public String getMessage() {
        return message;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public int getSubjectCount() {
        return subjectCount;
    }

    public int getSubjectTeacherCount() {
        return subjectTeacherCount;
    }

    public boolean isAllConfigured() {
        return allConfigured;
    }
}
