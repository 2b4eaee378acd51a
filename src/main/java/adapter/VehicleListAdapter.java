/*
 * Shows each vehicle in an item_trip row through TripAdapter.TripHolder, filling its three text
 * views with the vehicle's name, number and capacity. No click listener is set, so rows do nothing
 * when tapped.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.bustracking.model.VehicleModel;
import com.melmetra.des_atcovation.R;

import java.util.List;

/**
 * Rows of the institute's vehicles (VehicleModel), in TripAdapter's rows.
 */
public class VehicleListAdapter extends RecyclerView.Adapter<TripAdapter.TripHolder> {

    private final Context context;
    private final List vehicles;

    public VehicleListAdapter(Context context, List vehicles) {
        this.context = context;
        this.vehicles = vehicles;
    }

    @Override
    public TripAdapter.TripHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TripAdapter.TripHolder(LayoutInflater.from(context).inflate(R.layout.item_trip, parent, false));
    }

    @Override
    public void onBindViewHolder(TripAdapter.TripHolder holder, int position) {
        // Each element must be a VehicleModel or the cast throws.
        VehicleModel vehicle = (VehicleModel) vehicles.get(position);
        holder.route.setText(vehicle.getVehicleName());
        holder.vehicle.setText(vehicle.getVehicleNo());
        // String concatenation turns the capacity into text, e.g. a capacity of 40 shows as
        // "Capacity 40".
        holder.driver.setText("Capacity " + vehicle.getCapacity());
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }
}
