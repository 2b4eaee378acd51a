/*
 * Binds a student's trips into item_trip rows through TripAdapter.TripHolder, with the same route,
 * vehicle and driver text as TripAdapter. Every tap opens ParentMapActivity with USER_TYPE
 * "Parent" and the trip under ROUTE_DETAILS. These are the same extras TripAdapter's mode 1 sends,
 * except that it sends "Admin".
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.bustracking.activity.ParentMapActivity;
import com.melmetra.bustracking.model.StudentRouteModel;
import com.melmetra.des_atcovation.R;

import java.util.List;

/**
 * Rows of a student's trips (StudentRouteModel), in TripAdapter's rows; a row opens the trip on the live map.
 */
public class TripListAdapter extends RecyclerView.Adapter<TripAdapter.TripHolder> {

    private final Context context;
    private final List trips;

    public TripListAdapter(Context context, List trips) {
        this.context = context;
        this.trips = trips;
    }

    @Override
    public TripAdapter.TripHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TripAdapter.TripHolder(LayoutInflater.from(context).inflate(R.layout.item_trip, parent, false));
    }

    @Override
    public void onBindViewHolder(TripAdapter.TripHolder holder, int position) {
        // Each element must be a StudentRouteModel. Final so the listener captures the trip of
        // this bind.
        final StudentRouteModel trip = (StudentRouteModel) trips.get(position);
        holder.route.setText(trip.getFromStop() + " - " + trip.getToStop());
        holder.vehicle.setText(trip.getVehicleName() + " " + trip.getVehicleNumber());
        holder.driver.setText(trip.getDriverName());
        // Set again on each bind so a recycled holder never keeps a listener for an earlier trip.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ParentMapActivity.class);
                intent.putExtra("USER_TYPE", "Parent");
                intent.putExtra("ROUTE_DETAILS", trip);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }
}
