package model.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A course (class) offered in a picker: its id and name.
 */
public class CourseList implements Serializable {

    @SerializedName("CourseId")
    private int courseId;

    @SerializedName("CourseName")
    private String courseName;

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }
}
