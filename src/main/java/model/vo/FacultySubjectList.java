/*
 * Gson wrapper for the facultySubject array; the getter returns it as a raw List.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FacultySubjectList {
    @SerializedName(value = "facultySubject")
    List<FacultySubject> facultySubjects;

    public List getFacultySubjects() {
        return facultySubjects;
    }
}
