/*
 * Extends Status with two lists parsed by Gson: subjects under SubjectData and sessions under
 * SessionData. Each stays null if its key is absent.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ItleSubjectResponse extends Status {

    @SerializedName("SubjectData")
    List<SubjectInfo> itleSubjectList;

    @SerializedName("SessionData")
    List<SessionInfo> itleExamSessionList;

    public List<SessionInfo> getItleExamSessionList() {
        return itleExamSessionList;
    }

    public List<SubjectInfo> getItleSubjectList() {
        return itleSubjectList;
    }
}
