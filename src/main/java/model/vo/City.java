/*
 * One city row from the location lists, linked upward to its district by DistrictId, as Gson
 * parses it.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class City implements Serializable {

    @SerializedName("CityId")
    private int cityId;
    @SerializedName("CityName")
    private String cityName;
    @SerializedName("DistrictId")
    private int districtId;
    /**
     * Selected comes from the server, and with no setter it cannot be toggled on this object.
     */
    @SerializedName("Selected")
    private boolean selected;

    public City() {
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getDistrictId() {
        return districtId;
    }

    public boolean isSelected() {
        return selected;
    }
}
