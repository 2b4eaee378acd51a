package model.vo;

public class FacultyContact {
    /**
     * Key facultyId starts lowercase while the others are capitalised.
     */
    @q5.c_2(value = "facultyId")
    private String facultyId;
    @q5.c_2(value = "Name")
    private String name;
    @q5.c_2(value = "MobileNumber")
    private String mobileNumber;
    @q5.c_2(value = "EmailId")
    private String emailId;
    /**
     * Key Class holds the class name, as in AttendanceSummary2.
     */
    @q5.c_2(value = "Class")
    private String className;
    @q5.c_2(value = "Section")
    private String section;

    public String getName() {
        return name;
    }

    public String getSection() {
        return section;
    }

    public String getClassName() {
        return className;
    }
}
