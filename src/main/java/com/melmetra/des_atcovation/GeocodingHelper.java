package com.melmetra.des_atcovation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.util.List;

/**
 * Turns a position into an address, and a place name into a position, with Android's Geocoder.
 */
public class GeocodingHelper {

    /**
     * Looks the address up on a background thread and hands it to the handler as message 2, with
     * the Address (null when none was found) under "ADDRESS".
     */
    public void getAddressFromLocation(final double latitude, final double longitude, final Context context, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Address address = null;
                try {
                    List<Address> addresses = new Geocoder(context).getFromLocation(latitude, longitude, 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        address = addresses.get(0);
                    }
                } catch (IOException e) {
                    Log.e("GeocodingHelper", "Address lookup failed", e);
                }
                Message message = Message.obtain(handler, 2);
                Bundle bundle = new Bundle();
                bundle.putParcelable("ADDRESS", address);
                message.setData(bundle);
                message.sendToTarget();
            }
        }).start();
    }

    /** The first address found for the name, or null when there is none. */
    public Address getLocationFromName(String name, Context context) {
        try {
            List<Address> addresses = new Geocoder(context).getFromLocationName(name, 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException e) {
            Log.e("GeocodingHelper", "Place lookup failed", e);
            return null;
        }
    }
}
