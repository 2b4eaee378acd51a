package model.vo;

import java.util.List;

public class MessageResponse {
    @q5.c_2(value = "MessageDetail")
    private List<MessageDetail> messageDetails;
    @q5.c_2(value = "Teachers")
    private List<TeacherInfo> teachers;

    /**
     * Raw List; messageDetails starts null, as does teachers.
     */
    public List getMessageDetails() {
        return messageDetails;
    }

    public List getTeachers() {
        return teachers;
    }


}
