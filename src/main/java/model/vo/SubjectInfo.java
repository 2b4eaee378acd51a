/*
 * A subject id and name as strings, which Gson reads from SubjectId and SubjectName; neither has a
 * setter.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class SubjectInfo {
    @SerializedName(value = "SubjectId")
    private String subjectId;
    @SerializedName(value = "SubjectName")
    private String subjectName;

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
