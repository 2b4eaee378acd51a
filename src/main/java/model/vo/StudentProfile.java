package model.vo;

/**
 * Every id, date and phone number is held as a String; no parsing or format check happens here, so
 * values pass through as given.
 */
public class StudentProfile {
    @q5.c_2("StudId")
    private String studId;
    @q5.c_2("FirstName")
    private String firstName;
    @q5.c_2("MiddleName")
    private String middleName;
    @q5.c_2("LastName")
    private String lastName;
    @q5.c_2("Gender")
    private String gender;
    @q5.c_2("Dob")
    private String dob;
    @q5.c_2("MotherName")
    private String motherName;
    /**
     * The annotated keys abbreviate: FMobileNo and MMobileNo sit on the father and mother fields,
     * PCityId and PAddress on present, LCityId and LAddress on local. Renaming a field leaves its
     * annotation value unchanged.
     */
    @q5.c_2("FMobileNo")
    private String fatherMobileNo;
    @q5.c_2("MMobileNo")
    private String motherMobileNo;
    @q5.c_2("PCityId")
    private String presentCityId;
    @q5.c_2("PAddress")
    private String presentAddress;
    @q5.c_2("LCityId")
    private String localCityId;
    @q5.c_2("LAddress")
    private String localAddress;
    @q5.c_2("DivId")
    private String divId;
    @q5.c_2("ClassId")
    private String classId;
    @q5.c_2("SchoolId")
    private String schoolId;
    @q5.c_2("SessionName")
    private String sessionName;
    @q5.c_2("SessionId")
    private String sessionId;
    @q5.c_2("Email")
    private String email;
    @q5.c_2("PhotoName")
    private String photoName;
    @q5.c_2("RollNo")
    private String rollNo;
    @q5.c_2("PhotoBaseUrl")
    private String photoBaseUrl;
    @q5.c_2("DivName")
    private String divName;
    @q5.c_2("ClassName")
    private String className;

    public String getClassName() {
        return className;
    }

    public String getDivName() {
        return divName;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getStudId() {
        return studId;
    }

    public String getFatherMobileNo() {
        return fatherMobileNo;
    }

    public String getLocalAddress() {
        return localAddress;
    }

    public String getMotherMobileNo() {
        return motherMobileNo;
    }

    /**
     * Of the name fields only middleName has a setter; first and last name, gender, ids and class
     * fields have none.
     */
    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public void setFatherMobileNo(String fatherMobileNo) {
        this.fatherMobileNo = fatherMobileNo;
    }

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }

    public void setMotherMobileNo(String motherMobileNo) {
        this.motherMobileNo = motherMobileNo;
    }

    public void setPresentCityId(String presentCityId) {
        this.presentCityId = presentCityId;
    }
}
