package model.vo;

import com.google.gson.annotations.SerializedName;

/**
 * Read-only teacher entry, used as the element type of MessageResponse's Teachers list, with a
 * numeric id, subject, faculty name and photo string.
 */
public class TeacherInfo {
    @SerializedName(value = "TeacherId")
    private int teacherId;
    @SerializedName(value = "Subject")
    private String subject;
    @SerializedName(value = "FacultyName")
    private String facultyName;
    /**
     * photo is kept as given, and nothing here says whether it is a url or a file name.
     */
    @SerializedName(value = "Photo")
    private String photo;

    public String getFacultyName() {
        return facultyName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSubject() {
        return subject;
    }

    public int getTeacherId() {
        return teacherId;
    }
}
