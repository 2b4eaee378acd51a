/*
 * Gson target holding message details and teacher entries. Both getters return raw lists whose
 * elements are MessageDetail and TeacherInfo.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageResponse {
    @SerializedName(value = "MessageDetail")
    private List<MessageDetail> messageDetails;
    @SerializedName(value = "Teachers")
    private List<TeacherInfo> teachers;

    public List getMessageDetails() {
        return messageDetails;
    }

    public List getTeachers() {
        return teachers;
    }


}
