/*
 * Binds a list of staff members into item_trip rows through TripAdapter.TripHolder. Each member's
 * toString, mobile number and email fill the route, vehicle and driver views. Tapping a row passes
 * that member under the "Staff" key to a new StaffRegistrationFragment. That fragment replaces
 * whatever is in fragment_holder and goes on the back stack, so Back returns to the list.
 */
package adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.bustracking.model.StaffRegistrationModel;
import com.melmetra.des_atcovation.R;

import java.util.List;

import app.driver.fragments.StaffRegistrationFragment;

/**
 * Rows of the institute's staff (StaffRegistrationModel), in TripAdapter's rows; a row opens the
 * staff member in StaffRegistrationFragment, in place of the list, for editing.
 */
public class StaffListAdapter extends RecyclerView.Adapter<TripAdapter.TripHolder> {

    private final FragmentActivity context;
    /**
     * A raw list: each element is cast to StaffRegistrationModel when bound, so an element of any
     * other type throws ClassCastException at its position.
     */
    private final List staff;

    public StaffListAdapter(FragmentActivity context, List staff) {
        this.context = context;
        this.staff = staff;
    }

    @Override
    public TripAdapter.TripHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TripAdapter.TripHolder(LayoutInflater.from(context).inflate(R.layout.item_trip, parent, false));
    }

    @Override
    public void onBindViewHolder(TripAdapter.TripHolder holder, int position) {
        // Final so the click listener below captures the member bound at this moment.
        final StaffRegistrationModel member = (StaffRegistrationModel) staff.get(position);
        holder.route.setText(member.toString());
        holder.vehicle.setText(member.getMobileNo());
        holder.driver.setText(member.getEmail());
        // A new listener is set on every bind, so a recycled row opens the member it now shows and
        // not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle arguments = new Bundle();
                // The model must be Serializable for putSerializable. The receiving form must read
                // it under this same "Staff" key.
                arguments.putSerializable("Staff", member);
                Fragment form = new StaffRegistrationFragment();
                form.setArguments(arguments);
                context.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_holder, form).addToBackStack(null).commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return staff.size();
    }
}
