/*
 * Shows the staff registered for the user's institute in a list, reloading it each time the screen
 * resumes. onResume checks connectivity and either asks the presenter for the list or swaps the
 * list for a no-internet layout. The presenter answers through the StaffListView methods:
 * progress, a message toast, or onStaffListLoaded, which shows the empty text or sets a fresh
 * adapter.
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

import com.melmetra.des_atcovation.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.bustracking.model.TrackerUser;

import adapter.StaffListAdapter;
import app.driver.presenter.StaffListPresenter;
import app.driver.presenter.impl.StaffListPresenterImpl;
import app.driver.view.StaffListView;
import app.model.BaseRouteResponse;
import app.tracker.data.UserSessionStore;
import app.tracker.util.RequestHelper;

public class StaffListFragment extends Fragment implements StaffListView{

    private RelativeLayout noInternetLayout;

    private RecyclerView staffRecyclerView;

    private ProgressBar progressBar;
    private TextView emptyText;

    private StaffListPresenter presenter;

    private TrackerUser trackerUser;

    private RequestHelper networkChecker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views, the presenter and the user are set up once here; onResume runs after this and
        // depends on all of them.
        View root = inflater.inflate(R.layout.fragment_staff_list,null);

        networkChecker = new RequestHelper();

        staffRecyclerView = (RecyclerView) root.findViewById(R.id.rv_staff_list);
        staffRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        progressBar = (ProgressBar)root.findViewById(R.id.progress_bar);
        emptyText = (TextView)root.findViewById(R.id.tv_empty_text);
        noInternetLayout = (RelativeLayout) root.findViewById(R.id.layout_no_internet);

        getActivity().setTitle(getString(R.string.title_registered_staff));

        UserSessionStore sessionStore = new UserSessionStore();
        trackerUser = sessionStore.getTrackerUser();

        presenter = new StaffListPresenterImpl(this);

        return root;

    }

    @Override
    public void onResume() {
        super.onResume();

        if(networkChecker.isNetworkAvailable(getActivity())){
            noInternetLayout.setVisibility(View.GONE);
            staffRecyclerView.setVisibility(View.VISIBLE);
            // The institute id comes from the stored user; the other three arguments are fixed
            // values passed unchanged to the presenter.
            presenter.loadStaffList(trackerUser.getTrackerInsId(),4,0,0);
        }else {
            // Offline, the list is hidden and the no-internet layout shown instead; the next
            // resume with a connection hides it again.
            noInternetLayout.setVisibility(View.VISIBLE);
            staffRecyclerView.setVisibility(View.GONE);
            networkChecker.showNoInternetToast(getActivity());
        }

    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStaffListLoaded(BaseRouteResponse response) {
        // No staff only shows the empty text; otherwise each member gets a row that opens it for
        // editing.
        if (response.getStaffList() == null || response.getStaffList().size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            return;
        }
        emptyText.setVisibility(View.GONE);
        // A new adapter is created on every load rather than updating an existing one.
        staffRecyclerView.setAdapter(new StaffListAdapter(getActivity(), response.getStaffList()));
    }
}
