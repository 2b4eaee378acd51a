/*
 * Read-only view of one state entry parsed by Gson, whose integer ids link it to a country. With
 * no setters, Gson fills the private fields directly.
 */
package model.vo;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public class State implements Serializable {
    @SerializedName("CountryId")
    private int countryId;

    @SerializedName("StateId")
    private int stateId;

    @SerializedName("StateName")
    private String stateName;

    /**
     * A missing "Selected" key leaves this false.
     */
    @SerializedName("Selected")
    private boolean selected;

    public int getCountryId() {
        return countryId;
    }

    public int getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public boolean isSelected() {
        return selected;
    }
}
