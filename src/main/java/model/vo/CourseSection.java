/*
 * A section id and its name, both Strings read by Gson from CourseSectionId and SectionName; a
 * missing key leaves its field null.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CourseSection implements Serializable {

    @SerializedName("CourseSectionId")
    private String courseSectionId;
    @SerializedName("SectionName")
    private String sectionName;

    public CourseSection() {
    }

    public String getCourseSectionId() {
        return courseSectionId;
    }

    public String getSectionName() {
        return sectionName;
    }
}
