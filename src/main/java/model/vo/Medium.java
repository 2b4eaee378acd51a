/*
 * Extends Status with the IsMedium flag and a list of MediumList entries from MediumLists; both
 * fields are public and also have getters.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Medium extends Status {

    @SerializedName("MediumLists")
    public List<MediumList> mediumList;

    @SerializedName("IsMedium")
    public boolean isMedium;

    public List<MediumList> getMediumList() {
        return mediumList;
    }

    public boolean isMedium() {
        return isMedium;
    }
}
