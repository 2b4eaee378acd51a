package model.vo;

import java.io.Serializable;
import q5.c_2;

/**
 * No setters. The ids read 0 and selected reads false until the fields are filled.
 */
public class State implements Serializable {
    @c_2("CountryId")
    private int countryId;

    @c_2("StateId")
    private int stateId;

    @c_2("StateName")
    private String stateName;

    @c_2("Selected")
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
