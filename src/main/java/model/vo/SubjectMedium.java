package model.vo;

/**
 * MediumId is a String here but int in ClassDivision2 and SubjectDetail; convert before matching.
 */
public class SubjectMedium {
    @q5.c_2(value = "MediumId")
    private String mediumId;
    @q5.c_2(value = "MediumName")
    private String mediumName;
    @q5.c_2(value = "SubjectId")
    private String subjectId;
    @q5.c_2(value = "SubjectName")
    private String subjectName;
    /**
     * Unannotated flag; starts false and changes only via setEnabled.
     */
    private boolean enabled;

    public String getMediumId() {
        return mediumId;
    }

    public String getMediumName() {
        return mediumName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
