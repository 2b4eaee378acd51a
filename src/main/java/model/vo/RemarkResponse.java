package model.vo;

import java.util.List;

public class RemarkResponse {

    @q5.c_2(value = "getStudentdataRemark")
    List<RemarkInfo> remarks;
    @q5.c_2(value = "Status")
    Status status;

    /**
     * Raw List of RemarkInfo; null until assigned, so check before iterating.
     */
    public List getRemarks() {
        return remarks;
    }


}
