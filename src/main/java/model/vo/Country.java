/*
 * One country entry with a code, an id and a name, all Strings. Its JSON keys start in lowercase,
 * unlike the PascalCase keys of City and District, and must stay as written.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Country implements Serializable {

    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("countryId")
    private String countryId;
    @SerializedName("countryName")
    private String countryName;

    public Country() {
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }
}
