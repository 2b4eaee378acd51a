/*
 * Gson-mapped exam session. Unlike the other exam lookups, its id is an int, which is 0 when the
 * key is missing.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

// Represents exam session information
public class ExamSessionInfo {
    @SerializedName(value = "ExamSessionId")
    int examSessionId;

    @SerializedName(value = "ExamSessionName")
    String examSessionName;

    public int getExamSessionId() {
        return examSessionId;
    }

    public String getExamSessionName() {
        return examSessionName;
    }
}
