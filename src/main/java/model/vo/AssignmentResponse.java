/*
 * Carries one assignment fetched by id plus a list of assignment details, each read from its own
 * JSON key.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssignmentResponse {

    @SerializedName("AssignmentDataById")
    private AssignmentData assignmentData;

    @SerializedName("AssignmentList")
    List<AssignmentDetails> assignmentList;

    public AssignmentData getAssignmentData() {
        return assignmentData;
    }

    public List getAssignmentList() {
        return assignmentList;
    }


}
