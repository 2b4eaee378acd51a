/*
 * Shows the institute's vehicles in a RecyclerView. onCreateView binds the views and reads the
 * session user. Each onResume then either requests the list through StaffListPresenterImpl or,
 * when offline, swaps the list for the no-internet layout. The presenter answers through the
 * StaffListView callbacks, where onStaffListLoaded fills the list from the response's vehicle list
 * or shows the error text.
 */
package app.driver.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import adapter.VehicleListAdapter;

import app.model.BaseRouteResponse;

import app.tracker.util.RequestHelper;

import com.melmetra.bustracking.model.TrackerUser;

import app.tracker.data.UserSessionStore;

import app.driver.presenter.impl.StaffListPresenterImpl;

import app.driver.view.StaffListView;

/**
 * Lists vehicles for the institute of the session user. The load runs in onResume, not in onCreateView.
 */
public class VehicleListFragment extends Fragment implements StaffListView {
    private ProgressBar progressBar;
    private RelativeLayout noInternetLayout;
    private RecyclerView vehicleRecycler;
    private TrackerUser trackerUser;
    private TextView errorText;
    private RequestHelper networkHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.fragment_vehicle_list, null);
        networkHelper = new RequestHelper();
        vehicleRecycler = (RecyclerView) view.findViewById(R.id.rv_vehicle_list);
        vehicleRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        noInternetLayout = (RelativeLayout) view.findViewById(R.id.layout_no_internet);
        errorText = (TextView) view.findViewById(R.id.tv_vehicle_error_message);
        getActivity().setTitle(getString(R.string.title_register_vehicle));
        // onResume reads trackerUser and networkHelper, so it depends on onCreateView having run first.
        trackerUser = new UserSessionStore().getSessionUser();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Offline, no request is made and the progress bar is not touched.
        if (networkHelper.isNetworkAvailable(getActivity())) {
            noInternetLayout.setVisibility(View.GONE);
            vehicleRecycler.setVisibility(View.VISIBLE);
            // A new presenter is made on every resume, so each return to the fragment reloads the
            // list for the session user's institute.
            new StaffListPresenterImpl(this).loadStaffList(trackerUser.getTrackerInsId(), 3, 0, 0);
        } else {
            noInternetLayout.setVisibility(View.VISIBLE);
            vehicleRecycler.setVisibility(View.GONE);
            networkHelper.showNoInternetToast(getActivity());
        }
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStaffListLoaded(BaseRouteResponse baseRouteResponse) {
        // A null vehicle list and an empty one take the same error path.
        if (baseRouteResponse.getVehicleList() != null && baseRouteResponse.getVehicleList().size() > 0) {
            errorText.setVisibility(View.GONE);
            vehicleRecycler.setAdapter(new VehicleListAdapter(getActivity(), baseRouteResponse.getVehicleList()));
            return;
        }
        // The text is a literal, not a string resource.
        Toast.makeText(getActivity(), "No vehicle found", Toast.LENGTH_SHORT).show();
        // The recycler keeps any adapter set by an earlier load, so rows from that load stay in
        // place alongside the error text.
        errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }
}
