package model.vo;

import com.google.gson.annotations.SerializedName;

/**
 * Subject type id and name for a school, read by Gson; schoolId is parsed but has no getter.
 */
public class SubjectType {
    @SerializedName(value = "SchoolId")
    private String schoolId;
    @SerializedName(value = "SubjectTypeId")
    private String subjectTypeId;
    @SerializedName(value = "SubjectTypeName")
    private String subjectTypeName;

    public String getSubjectTypeId() {
        return subjectTypeId;
    }

    public String getSubjectTypeName() {
        return subjectTypeName;
    }

}
