/*
 * One remark with its description and author name.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class RemarkInfo {
    @SerializedName(value = "Remark")
    String remark;
    /**
     * The JSON key is spelled Discription, and renaming it would stop description from being
     * filled.
     */
    @SerializedName(value = "Discription")
    String description;
    @SerializedName(value = "UserName")
    String userName;

    public String getDescription() {
        return description;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserName() {
        return userName;
    }
}
