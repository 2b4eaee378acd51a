package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.RouteStop;

import java.util.List;

/**
 * Spinner of a trip's stops, each shown by its name.
 */
public class StopSpinnerAdapter extends ArrayAdapter<RouteStop> {

    /**
     * The resource layout's root must be a TextView, because ArrayAdapter binds it without a field
     * id and label casts the row to TextView.
     */
    public StopSpinnerAdapter(Context context, int resource, List<RouteStop> stops) {
        super(context, resource, stops);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates or reuses the row and fills it from the stop's toString; label
        // then replaces that text with the stop's name.
        return label(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return label(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * The list must not contain null stops.
     */
    private View label(View view, int position) {
        ((TextView) view).setText(getItem(position).getStopName());
        return view;
    }
}
