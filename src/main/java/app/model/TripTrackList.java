/*
 * Wraps the TripList array of a reply as a list of TripTrack entries. The raw getter and setter do
 * no copying and no type check.
 */
package app.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TripTrackList {

    @SerializedName("TripList")
    private List<TripTrack> tripList;

    public TripTrackList() {

    }

    public List getTripList() {
        return tripList;
    }

    public void setTripList(List tripList) {
        this.tripList = tripList;
    }
}
