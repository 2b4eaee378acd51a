/*
 * Pairs a subject with a medium, with all ids and names kept as strings.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class SubjectMedium {
    @SerializedName(value = "MediumId")
    private String mediumId;
    @SerializedName(value = "MediumName")
    private String mediumName;
    @SerializedName(value = "SubjectId")
    private String subjectId;
    @SerializedName(value = "SubjectName")
    private String subjectName;
    /**
     * Has no annotation, so Gson matches it only by the key enabled; otherwise it starts false and
     * changes through setEnabled.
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
