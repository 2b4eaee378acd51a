/*
 * Helpers used around network requests: building the shared parameter map from the stored user and
 * settings, Base64-encoding a bitmap, merging a route's stops and path points into one list sorted
 * by order, and checking or reporting connectivity. The methods keep no state between calls.
 */
package app.tracker.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.widget.Toast;

import com.melmetra.bustracking.model.TrackerUser;

import com.melmetra.des_atcovation.R;

import app.tracker.data.AppSettingsStore;
import app.tracker.data.UserSessionStore;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.model.MapPoint;
import app.model.RouteDetails;
import app.model.RoutePath;
import app.model.RouteStop;

public class RequestHelper {

    /**
     * Each call creates its own stores and reads the current user and settings afresh; getUser
     * must return a user, since its fields are read without a null check.
     */
    public Map buildCommonParams() {
        Map<String,String> params = new HashMap();
        UserSessionStore userSessionStore = new UserSessionStore();
        TrackerUser user = userSessionStore.getUser();
        AppSettingsStore appSettingsStore = new AppSettingsStore();
        int uaType = appSettingsStore.getSettings().getUaType();
        // Maps the account type to the code the server expects; unknown types fall back to 103.
        int i = 103;
        // Type 1 gives 100, type 5 gives 101 and type 6 gives 102, while type 3 keeps 103 through
        // its empty case.
        switch (uaType) {
            case 1:
                i = 100;
                break;
            case 3:
                break;
            case 5:
                i = 101;
                break;
            case 6:
                i = 102;
                break;
        }
        // id and appUserId both carry the same tracker user id.
        params.put("id", String.valueOf(user.getTrackerUserId()));
        params.put("uaType", String.valueOf(i));
        params.put("token", user.getToken());
        params.put("appUserId", String.valueOf(user.getTrackerUserId()));
        params.put("insId", String.valueOf(user.getTrackerInsId()));
        return params;
    }

    public String encodeBitmapToBase64(Bitmap image) {
        if (image != null) {
            ByteArrayOutputStream imageByteArray = new ByteArrayOutputStream();
            // A null bitmap skips encoding and returns null. PNG is lossless, so the quality of
            // 100 does not change the output.
            image.compress(Bitmap.CompressFormat.PNG, 100, imageByteArray);
            // Flag 0 is Base64.DEFAULT, which wraps the encoded text onto multiple lines.
            return Base64.encodeToString(imageByteArray.toByteArray(), 0);
        }
        return null;
    }

    /**
     * Stops keep their name and use their stop id as the code, while path points get an empty name
     * and code 0; both kinds are then merged into one list by their order value.
     */
    public LinkedList buildSortedStops(RouteDetails routeDetails) {
        LinkedList mapPoints = new LinkedList();
        List stopList = routeDetails.getStopList();
        List pathList = routeDetails.getPathList();


        for (RouteStop stop : (List<RouteStop>) stopList) {
            MapPoint mapPoint = new MapPoint();
            mapPoint.setName(stop.getStopName());
            mapPoint.setLatitude(stop.getLatitude());
            mapPoint.setLongitude(stop.getLongitude());
            mapPoint.setOrder(stop.getOrderOfStop());
            mapPoint.setCode(stop.getStopId());
            mapPoints.add(mapPoint);
        }


        for (RoutePath path : (List<RoutePath>) pathList) {
            MapPoint mapPoint = new MapPoint();
            mapPoint.setName("");
            mapPoint.setLatitude(path.getLatitude());
            mapPoint.setLongitude(path.getLongitude());
            mapPoint.setOrder(path.getOrderOfPath());
            mapPoint.setCode(0);
            mapPoints.add(mapPoint);
        }

        // Collections.sort is stable and stops are added before path points, so on equal order a
        // stop comes first: a stop at 2 with path points at 1 and 2 sorts as path 1, stop 2, path
        // 2. Integer compareTo avoids the overflow that subtracting orders could hit.
        Collections.sort(mapPoints, new Comparator<MapPoint>() {
            public int compareByOrder(MapPoint a, MapPoint b) {
                return Integer.valueOf(a.getOrder()).compareTo(Integer.valueOf(b.getOrder()));
            }

            @Override
            public int compare(MapPoint a, MapPoint b) {
                return compareByOrder(a, b);
            }
        });
        return mapPoints;
    }

    public void showNoInternetToast(Context context) {
        Toast.makeText(context, context.getString(R.string.error_internet), Toast.LENGTH_SHORT).show();
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as
        // unavailable, as does a network that is not yet connected.
        return networkInfo != null && networkInfo.isConnected();
    }
}
