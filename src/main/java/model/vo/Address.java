/*
 * Holds the location lookup lists that Gson fills from one JSON object with the keys Cities,
 * Country, Districts and States. Each getter returns the stored list itself, and a list stays null
 * when its key is absent.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class Address implements Serializable {

    @SerializedName("Cities")
    private List<City> cityList;
    @SerializedName("Country")
    private List<Country> country;
    @SerializedName("Districts")
    private List<District> districtsList;
    @SerializedName("States")
    private List<State> stateList;

    public Address() {
    }

    public List<City> getCityList() {
        return cityList;
    }

    public List<Country> getCountry() {
        return country;
    }

    public List<District> getDistrictsList() {
        return districtsList;
    }

    public List<State> getStateList() {
        return stateList;
    }
}
