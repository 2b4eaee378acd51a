/*
 * Spinner adapter over vehicles, using the platform's simple spinner layouts. ArrayAdapter labels
 * each entry with the vehicle's toString. getVehicle returns the vehicle at a selected position.
 */
package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.melmetra.bustracking.model.VehicleModel;

import java.util.List;

/**
 * Spinner of vehicles; getVehicle gives the vehicle at a spinner position.
 */
public class VehicleAdapter extends ArrayAdapter<VehicleModel> {

    public VehicleAdapter(Context context, List<VehicleModel> vehicles) {
        super(context, android.R.layout.simple_spinner_item, vehicles);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    public VehicleModel getVehicle(int position) {
        return getItem(position);
    }
}
