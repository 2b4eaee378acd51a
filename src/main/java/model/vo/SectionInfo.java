/*
 * Gson-mapped section with a string id and name, read through two getters. Both are null if their
 * keys are missing.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

// Represents section details
public class SectionInfo {
    @SerializedName(value = "SectionId")
    private String sectionId;

    @SerializedName(value = "SectionName")
    private String sectionName;

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }
}
