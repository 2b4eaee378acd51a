/*
 * An exam type id and name read by Gson into package-private fields. The id field's lowercase c
 * prefix gives the getter the name getcBSEExamTypeId.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ExamType implements Serializable {

    @SerializedName("CBSEExamTypeId")
    String cBSEExamTypeId;
    @SerializedName("ExamTypeName")
    String examTypeName;

    public ExamType() {

    }

    public String getExamTypeName() {
        return examTypeName;
    }

    public String getcBSEExamTypeId() {
        return cBSEExamTypeId;
    }
}
