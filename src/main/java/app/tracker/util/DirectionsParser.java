/*
 * Turns a directions JSON reply into lists of point maps. parseRoutes walks routes, then legs,
 * then steps; it decodes each step's polyline through decodePolyline and appends every point as a
 * map whose lat and lng keys hold Double.toString text.
 */
package app.tracker.util;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectionsParser {

    // Decodes an encoded polyline string into LatLng points (1e-5 degree precision).
    private List decodePolyline(String str) {
        // Latitude and longitude are running totals: each encoded value is a delta from the
        // previous point, starting from 0.
        int index, latitude, longitude, shift, b, result;
        latitude = longitude = index = 0;
        List points = new ArrayList();
        while (index < str.length()) {
            shift = result = 0;
            while (true) {
                // Each character minus 63 carries 5 data bits; a value of 32 or more sets the
                // continuation bit, so the loop adds another chunk 5 bits higher.
                b = (str.charAt(index++)) - 63;
                result |= (b & 31) << shift;
                shift += 5;
                if (b < 32) {
                    break;
                }
            }
            // The lowest bit marks the sign: result 3 gives ~1, which is -2, while result 4 gives
            // 2.
            latitude += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            shift = result = 0;
            while (true) {
                b = (str.charAt(index++)) - 63;
                result |= (b & 31) << shift;
                shift += 5;
                if (b < 32) {
                    break;
                }
            }
            longitude += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            points.add(new LatLng(((double) latitude) / 100000.0d, ((double) longitude)
                    / 100000.0d));
        }
        return points;
    }

    public List parseRoutes(JSONObject jsonData) {
        List routes = new ArrayList();
        try {
            JSONArray routeJson = jsonData.getJSONArray("routes");
            for (int i = 0; i < routeJson.length(); i++) {
                JSONArray legsJson = ((JSONObject) routeJson.get(i)).getJSONArray("legs");
                List path = new ArrayList();
                for (int j = 0; j < legsJson.length(); j++) {
                    JSONArray stepsJson = ((JSONObject) legsJson.get(j)).getJSONArray("steps");
                    for (int k = 0; k < stepsJson.length(); k++) {
                        String polyline = (String)
                                ((JSONObject) ((JSONObject) stepsJson.get(k)).get("polyline"))
                                        .get("points");
                        List points = decodePolyline(polyline);
                        for (int l = 0; l < points.size(); l++) {
                            HashMap hm = new HashMap();
                            hm.put("lat", Double.toString(((LatLng) points.get(l)).latitude));
                            hm.put("lng", Double.toString(((LatLng) points.get(l)).longitude));
                            path.add(hm);
                        }
                    }
                    routes.add(path);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e2) {
        }
        // Whatever was collected before a failure is returned, so a parse error yields a partial
        // or empty list instead of an exception; a truncated polyline that reads past the string
        // end is also caught here.
        return routes;
    }
}
