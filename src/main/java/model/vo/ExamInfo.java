/*
 * Pairs an exam's name with its class exam master id; both are strings filled by Gson and exposed
 * read-only.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class ExamInfo {

    public String getClassExamMasterId() {
        return classExamMasterId;
    }

    public String getExamName() {
        return examName;
    }

    @SerializedName("ClassExamMasterId")
    private String classExamMasterId;
    @SerializedName("ExamName")
    private String examName;
}
