/*
 * Extends Status with the LectureList array, which Gson parses into a list of LectureList objects
 * held in a package-private field.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FacultyLectureDetails extends Status {
    @SerializedName("LectureList")
    List<LectureList> lectureLists;

    public FacultyLectureDetails() {
    }

    public List<LectureList> getLectureLists() {
        return lectureLists;
    }

}
