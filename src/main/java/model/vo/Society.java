/*
 * Holds one society's details as Gson reads them from capitalized JSON keys. Only the id and the
 * name can be changed through setters. No method here writes the year, address or short name, so
 * they hold whatever Gson parsed, or null when a key is absent.
 */
package model.vo;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public class Society implements Serializable {
    @SerializedName("EstYear")
    private String estYear;

    @SerializedName("SocietyAddress")
    private String societyAddress;

    @SerializedName("SocietyId")
    private String societyId;

    @SerializedName("SocietyName")
    private String societyName;

    @SerializedName("SocietyShortName")
    private String societyShortName;

    public String getEstYear() {
        return estYear;
    }

    public String getSocietyAddress() {
        return societyAddress;
    }

    public String getSocietyId() {
        return societyId;
    }

    public String getSocietyName() {
        return societyName;
    }

    public String getSocietyShortName() {
        return societyShortName;
    }

    public void setSocietyId(String societyId) {
        this.societyId = societyId;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }
}
