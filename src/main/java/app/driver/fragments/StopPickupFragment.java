/*
 * Collects a name for a new pickup point at the coordinates passed as the LATITUDE and LONGITUDE
 * arguments. onCreateView reads those once, shows them, and tries reverse geocoding to show a
 * nearby address instead. The Go button wraps the typed name and the coordinates in a PickUpPoint,
 * hands it to the host's addLocationPoint and pops the back stack. The cancel icon asks the host
 * to show its fab and pops the back stack without adding anything.
 */
package app.driver.fragments;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.R;

import app.model.PickUpPoint;

import com.melmetra.bustracking.activity.DriverMapActivity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Names a pickup point at the coordinates passed in the arguments. The host must be
 * DriverMapActivity, because both the submit and cancel paths cast getActivity() to it.
 */
public class StopPickupFragment extends Fragment implements View.OnClickListener {
    private Button goButton;
    /**
     * Set once in onCreateView from the arguments; a missing key reads as 0.0 through
     * Bundle.getDouble.
     */
    private double latitude, longitude;
    private EditText stopNameInput;
    private ImageView cancelIcon;
    private TextView locationText;
    View rootView;

    /**
     * Raw coordinates are shown first, so the text is never blank if geocoding returns nothing
     * (an empty list, or null without a geocoder service) or fails.
     */
    private void updateLocationText() {
        this.locationText.setText(String.valueOf(this.latitude) + " , " + String.valueOf(this.longitude));
        try {
            // A blocking lookup for at most one address at the stored point.
            List fromLocation = new Geocoder(getActivity(), Locale.getDefault()).getFromLocation(this.latitude, this.longitude, 1);
            if (fromLocation != null && fromLocation.size() > 0) {
                String addressLine = ((Address) fromLocation.get(0)).getAddressLine(2) == null || ((Address) fromLocation.get(0)).getAddressLine(2).equals("") ? getString(R.string.title_na) : ((Address) fromLocation.get(0)).getAddressLine(2);
                this.locationText.setText(getString(R.string.title_near_by) + ((Address) fromLocation.get(0)).getAddressLine(1) + " , " + addressLine);
            }
        } catch (IOException e) {
            this.locationText.setText(String.valueOf(this.latitude) + " , " + String.valueOf(this.longitude));
        }
    }
    private void submitPickupPoint() {
        // Any non-empty text is accepted, including text of spaces only. Empty text shows a toast
        // and keeps the fragment open.
        if (this.stopNameInput.getText().toString().length() > 0) {
            String stopName = this.stopNameInput.getText().toString();
            PickUpPoint newPoint = new PickUpPoint(stopName, this.latitude, this.longitude);
            ((DriverMapActivity) getActivity()).addLocationPoint(newPoint);
            getFragmentManager().popBackStack();
        } else {
            Toast.makeText(getActivity(), getString(R.string.title_please_add_pickup_point), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        rootView = layoutInflater.inflate(R.layout.fragment_tag_stop, null);
        cancelIcon = (ImageView) rootView.findViewById(R.id.iv_cancel);
        stopNameInput = (EditText) rootView.findViewById(R.id.et_stop_name);
        locationText = (TextView) rootView.findViewById(R.id.tv_location);
        // Both values are read without a null check on getArguments, so the arguments must be set
        // before the view is created.
        this.latitude = getArguments().getDouble("LATITUDE");
        this.longitude = getArguments().getDouble("LONGITUDE");
        updateLocationText();
        goButton = (Button) rootView.findViewById(R.id.btn_go);
        goButton.setOnClickListener(this);
        cancelIcon.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_cancel) {
            ((DriverMapActivity) getActivity()).showFab();
            getFragmentManager().popBackStack();
        } else if (id == R.id.btn_go) {
            submitPickupPoint();
        }
    }
}
