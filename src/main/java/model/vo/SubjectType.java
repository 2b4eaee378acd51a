package model.vo;

/**
 * Ids are Strings here, including SchoolId, which is int in ClassInfo.
 */
public class SubjectType {
    @q5.c_2(value = "SchoolId")
    private String schoolId;
    @q5.c_2(value = "SubjectTypeId")
    private String subjectTypeId;
    @q5.c_2(value = "SubjectTypeName")
    private String subjectTypeName;

    public String getSubjectTypeId() {
        return subjectTypeId;
    }

    public String getSubjectTypeName() {
        return subjectTypeName;
    }

}
