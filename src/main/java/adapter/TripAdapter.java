/*
 * Binds allotted trips into item_trip rows and opens a map screen when one is tapped. TripHolder,
 * declared here, holds the three text views and is also used by StaffListAdapter, TripListAdapter
 * and VehicleListAdapter. The mode value picks the screen, and the trip itself always travels as
 * the ROUTE_DETAILS extra.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.bustracking.activity.ParentMapActivity;
import com.melmetra.bustracking.activity.TripMapActivity;
import com.melmetra.bustracking.model.AllottedRouteModel;
import com.melmetra.des_atcovation.R;

import java.util.List;

/**
 * Rows of allotted trips (AllottedRouteModel). Mode 1 (tracker admin) opens a trip on the live
 * map; mode 2 (driver or conductor) opens the screen that runs the trip.
 */
public class TripAdapter extends RecyclerView.Adapter<TripAdapter.TripHolder> {

    private final Context context;
    private final List trips;
    /**
     * Only the value 1 is tested; every other value, not just 2, opens TripMapActivity.
     */
    private final int mode;

    public TripAdapter(Context context, List trips, int mode) {
        this.context = context;
        this.trips = trips;
        this.mode = mode;
    }

    @Override
    public TripHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TripHolder(LayoutInflater.from(context).inflate(R.layout.item_trip, parent, false));
    }

    @Override
    public void onBindViewHolder(TripHolder holder, int position) {
        final AllottedRouteModel trip = (AllottedRouteModel) trips.get(position);
        // Example: a trip from "Depot" to "School" shows as "Depot - School".
        holder.route.setText(trip.getFromStop() + " - " + trip.getToStop());
        holder.vehicle.setText(trip.getVehicleName() + " " + trip.getVehicleNumber());
        holder.driver.setText(trip.getDriverName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Mode 1 adds USER_TYPE "Admin" to the intent; TripMapActivity gets no USER_TYPE.
                if (mode == 1) {
                    intent = new Intent(context, ParentMapActivity.class);
                    intent.putExtra("USER_TYPE", "Admin");
                } else {
                    intent = new Intent(context, TripMapActivity.class);
                }
                // The trip object goes into the intent itself, so its type must be one that
                // putExtra accepts, such as Serializable or Parcelable.
                intent.putExtra("ROUTE_DETAILS", trip);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    /**
     * Static and package-private so other adapters in this package can create it directly. Any of
     * the three ids missing from the inflated layout leaves its field null.
     */
    static class TripHolder extends RecyclerView.ViewHolder {
        final TextView route;
        final TextView vehicle;
        final TextView driver;

        TripHolder(View itemView) {
            super(itemView);
            route = itemView.findViewById(R.id.tv_trip_route);
            vehicle = itemView.findViewById(R.id.tv_trip_vehicle);
            driver = itemView.findViewById(R.id.tv_trip_driver);
        }
    }
}
