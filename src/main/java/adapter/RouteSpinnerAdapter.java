/*
 * Labels each spinner entry, both closed and dropped down, with its MainRoute's route name. Both
 * view methods let ArrayAdapter build or reuse the row view, then hand it to label, which replaces
 * the text ArrayAdapter put there.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.MainRoute;

import java.util.List;

/**
 * Spinner of main routes, each shown by its name.
 */
public class RouteSpinnerAdapter extends ArrayAdapter<MainRoute> {

    public RouteSpinnerAdapter(Context context, int resource, List<MainRoute> routes) {
        super(context, resource, routes);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return label(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return label(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * The cast needs a layout passed to the constructor whose root is a TextView. The item at the
     * position must not be null.
     */
    private View label(View view, int position) {
        ((TextView) view).setText(getItem(position).getRouteName());
        return view;
    }
}
