/*
 * A class exam's id and name, both kept as Strings exactly as Gson reads them from ClassExamId and
 * ExamName.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ClassExam implements Serializable {
    @SerializedName("ClassExamId")
    private String classExamId;
    @SerializedName("ExamName")
    private String examName;

    public ClassExam() {
    }

    public String getClassExamId() {
        return classExamId;
    }

    public String getExamName() {
        return examName;
    }
}
