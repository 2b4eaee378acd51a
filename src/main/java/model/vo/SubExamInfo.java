/*
 * A sub-exam id and name, which Gson reads from SubExamId and SubExamName; neither has a setter.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class SubExamInfo {
    @SerializedName(value = "SubExamId")
    private String subExamId;
    @SerializedName(value = "SubExamName")
    private String subExamName;

    public String getSubExamId() {
        return subExamId;
    }

    public String getSubExamName() {
        return subExamName;
    }
}
