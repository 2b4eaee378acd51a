/*
 * One leave type as Gson maps it from JSON: an id, a name and the LeaveUaType value, all held as
 * strings and exposed only through getters.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class LeaveType implements Serializable {

    @SerializedName("LeaveTypeId")
    private String leaveTypeId;

    @SerializedName("LeaveTypeName")
    private String leaveTypeName;

    @SerializedName("LeaveUaType")
    private String leaveUaType;



    public String getLeaveTypeId() {
        return leaveTypeId;
    }

    public String getLeaveTypeName() {
        return leaveTypeName;
    }

    public String getLeaveUaType() {
        return leaveUaType;
    }


}
