/*
 * Shows broadcast messages for the logged-in user in a list. For users allowed to send, it also
 * offers a button that opens the broadcast screen. On each resume, validateAccess checks the
 * network and the user type. MessageDetailPresenter then requests messages for the stored
 * registration id and user type, with this fragment as its MessageView. showMessageDetails puts
 * the result in the list. These steps share the preferences, network helper and progress dialog
 * set up in onCreateView.
 */
package viewImpl.fragment;

import com.google.android.material.snackbar.Snackbar;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MessageAdapter;
import app.callback2.MessageDetailPresenter;
import app.util2.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.des_atcovation.R;

import ui.MessageView;

import model.vo.DeviceInfo;
import model.vo.MessageResponse;
import model.vo.ProgressDialogFragment;
import model.vo.SessionHolder;
import model.vo.Status;

import viewImpl.activity.BroadcastActivity;

public class BroadcastMessageFragment extends Fragment implements MessageView, View.OnClickListener {

    @BindView(R.id.rv_broadcast_message)
    RecyclerView rvBroadcastMessage;
    @BindView(R.id.fab_broadcast_message)
    FloatingActionButton fabBroadcastMessage;
    @BindView(R.id.cl_broadcast)
    ConstraintLayout clBroadcast;

    private ProgressDialogFragment presenter;
    private SharedPreferences userPrefs;

    /**
     * Used only to check connectivity before each fetch.
     */
    private DeviceInfo networkHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_broadcast, container, false);
        ButterKnife.bind(this, view);
        // All setup depends on getActivity() being non-null. Without it, userPrefs stays null, and
        // fetchMessages and validateAccess do nothing.
        if (getActivity() != null) {
            networkHelper = new DeviceInfo(getActivity());
            presenter = new ProgressDialogFragment();
            rvBroadcastMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
            userPrefs = getActivity().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
            // A stored user type of 3 hides the button entirely. Any other value keeps it visible
            // and routes its clicks to onClick here.
            if (userPrefs.getInt("SP_UA_TYPE", 0) == 3)
                fabBroadcastMessage.setVisibility(View.GONE);
            else
                fabBroadcastMessage.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        // Messages are fetched again every time onResume() runs, after the superclass step.
        super.onResume();
        fetchMessages();
    }

    private void fetchMessages() {
        if (validateAccess()) {
            if (userPrefs != null) {
                MessageDetailPresenter messageDetailPresenter = new MessageDetailPresenter(this);
                // Registration id and user type fall back to 0 if not stored. A user type of 0
                // never reaches this call, because validateAccess rejects it.
                messageDetailPresenter.requestMessages(userPrefs.getInt("SP_REG_ID", 0), userPrefs.getInt("SP_UA_TYPE", 0));
            }
        }
    }

    /**
     * Returns true only when the preferences are loaded, the device has a connection and
     * SP_UA_TYPE is non-zero. Each failing check except missing preferences shows its own
     * snackbar.
     */
    private boolean validateAccess() {
        if (userPrefs != null) {
            if (!networkHelper.isNetworkConnected()) {
                AppUtils.showSnackbar(clBroadcast, getString(R.string.error_no_internet), Snackbar.LENGTH_SHORT);
                return false;
            } else {
                // 0 is also the value read when no user type is stored, so a missing entry fails
                // here too.
                if (userPrefs.getInt("SP_UA_TYPE", 0) == 0) {
                    AppUtils.showSnackbar(clBroadcast, getString(R.string.error_some_thing_went_wrong), Snackbar.LENGTH_SHORT);
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void hideLoading() {
        if(presenter!=null) {
            presenter.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // Any open dialog is dismissed first, with a failure printed and ignored. The dialog is
        // then shown again, tagged with this class's simple name.
        try{
            if(presenter!=null) {
                presenter.dismiss();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // Exceptions from show() are dropped silently.
        try {
            if(presenter!=null)
                presenter.show(getFragmentManager(), getClass().getSimpleName());
        } catch (Exception e) {

        }
    }

    @Override
    public void showMessageDetails(MessageResponse messages) {
        // Replaces the adapter with one built from this response's message details. The stored
        // user type is passed along to the adapter.
        MessageAdapter broadcastMessageAdapter = new MessageAdapter(messages.getMessageDetails(), getActivity(), userPrefs.getInt("SP_UA_TYPE", 0));
        rvBroadcastMessage.setAdapter(broadcastMessageAdapter);
    }

    @Override
    public void showStatus(Status status) {

    }

    @Override
    public void showResult(Status status) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fab_broadcast_message) {
            Intent myIntent = new Intent(getActivity(), BroadcastActivity.class);
            // Hands BroadcastActivity the login response held in SessionHolder, plus the value 2
            // under REQUESTING_SCREEN.
            myIntent.putExtra("BUNDLE_LOGIN_RESPONSE", SessionHolder.initialResponse);
            myIntent.putExtra("REQUESTING_SCREEN", 2);
            startActivity(myIntent);
        }
    }
}
