/*
 * One district row, tied to its parent state by StateId, just as City points to its district
 * through DistrictId. Following these ids lets a caller narrow the location lists level by level.
 * Selected comes only from the JSON.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class District implements Serializable {

    @SerializedName("DistrictId")
    private int districtId;
    @SerializedName("DistrictName")
    private String districtName;
    @SerializedName("Selected")
    private boolean selected;
    @SerializedName("StateId")
    private int stateId;

    public District() {
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public int getStateId() {
        return stateId;
    }

    public boolean isSelected() {
        return selected;
    }
}
