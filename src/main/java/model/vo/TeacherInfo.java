package model.vo;

public class TeacherInfo {
    /**
     * teacherId is an int, 0 when absent; subject, name and photo are Strings that may be null.
     */
    @q5.c_2(value = "TeacherId")
    private int teacherId;
    @q5.c_2(value = "Subject")
    private String subject;
    @q5.c_2(value = "FacultyName")
    private String facultyName;
    @q5.c_2(value = "Photo")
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
