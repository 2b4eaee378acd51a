package app.model;

import java.util.List;

import q5.c_2;

/**
 * Wraps the "TripList" array. getTripList returns a raw List that is null until set.
 */
public class TripTrackList {

    @c_2("TripList")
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
