package model.vo;

/**
 * Ids here are int, while other classes in this package keep ClassId and DivId as String; convert
 * when matching across them.
 */
public class ClassDivision2 {
    @q5.c_2(value = "MediumId")
    private int mediumId;
    @q5.c_2(value = "DivId")
    private int divId;
    @q5.c_2(value = "DivName")
    private String divName;
    @q5.c_2(value = "ClassName")
    private String className;
    @q5.c_2(value = "ClassId")
    private int classId;
    @q5.c_2(value = "Status")
    private boolean status;
    @q5.c_2(value = "MediumName")
    private String mediumName;
    /**
     * Key IsMedium sits on field medium, read through isMedium(); no setter.
     */
    @q5.c_2(value = "IsMedium")
    private boolean medium;

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getDivId() {
        return divId;
    }

    public String getDivName() {
        return divName;
    }

    public int getMediumId() {
        return mediumId;
    }

    public String getMediumName() {
        return mediumName;
    }

    /**
     * Boolean getter named getStatus, not isStatus; has a setter, unlike medium.
     */
    public boolean getStatus() {
        return status;
    }

    public boolean isMedium() {
        return medium;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setDivId(int divId) {
        this.divId = divId;
    }

    public void setDivName(String divName) {
        this.divName = divName;
    }

    public void setMediumId(int mediumId) {
        this.mediumId = mediumId;
    }

    public void setMediumName(String mediumName) {
        this.mediumName = mediumName;
    }
}
