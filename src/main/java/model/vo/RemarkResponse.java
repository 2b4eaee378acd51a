/*
 * Wraps the getStudentdataRemark list and a Status; only the remark list has a getter, and it
 * returns a raw List.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemarkResponse {

    @SerializedName(value = "getStudentdataRemark")
    List<RemarkInfo> remarks;
    @SerializedName(value = "Status")
    Status status;

    public List getRemarks() {
        return remarks;
    }


}
