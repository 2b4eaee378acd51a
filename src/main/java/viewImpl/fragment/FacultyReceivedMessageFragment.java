/*
 * Lists the messages a faculty user has received and opens a compose screen from a floating
 * button. onCreateView binds the views, sets up the list and turns the UserInfo JSON argument into
 * a UserInfo object, or null when the JSON is empty. Each onResume calls loadMessages, which
 * checks connectivity and userInfo before asking a MessageDetailPresenter for the messages of the
 * user's reg id. Results return through showMessageDetails, which either fills the list or shows a
 * no-records snackbar. The click handler picks the target screen from the user's type.
 */
package viewImpl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.melmetra.des_atcovation.R;

import ui.MessageView;

import app.adapter.MessageAdapter;

import model.vo.MessageResponse;
import model.vo.DeviceInfo;
import model.vo.ProgressDialogFragment;
import model.vo.SessionHolder;
import model.vo.Status;
import model.vo.UserInfo;

import app.callback2.MessageDetailPresenter;

import viewImpl.activity.BroadcastActivity;
import viewImpl.activity.MessageActivity;

import app.util2.AppUtils;

public class FacultyReceivedMessageFragment extends Fragment implements MessageView, View.OnClickListener {

    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.cl_faculty_messages)
    ConstraintLayout clFacultyMessages;
    @BindView(R.id.fab_open_contact)
    FloatingActionButton fabOpenContact;

    private ProgressDialogFragment model;
    private UserInfo userInfo;
    /**
     * Kept as raw JSON so it can be passed unchanged to the message adapter and to the screens
     * opened on click.
     */
    private String userInfoJson;
    private DeviceInfo networkChecker;


    @Override
    public void showResult(Status o) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_faculty_received_msg, container, false);
        ButterKnife.bind(this,v);
        model = new ProgressDialogFragment();
        fabOpenContact.setOnClickListener(this);
        networkChecker = new DeviceInfo(getActivity());
        rvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        // getArguments() must be non-null here; a missing "UserInfo" key yields the empty string,
        // which leaves userInfo null.
        userInfoJson = getArguments().getString("UserInfo", "");
        if(userInfoJson==null || userInfoJson.equals(""))
        {
            userInfo = null;
        }else {
            userInfo = new Gson().fromJson(userInfoJson, UserInfo.class);
        }

        return v;
    }

    /**
     * Messages reload on every onResume call, not once at view creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadMessages();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // User type 3 opens MessageActivity with only the JSON; any other type opens
        // BroadcastActivity with the login response, the JSON and REQUESTING_SCREEN set to 1.
        if (userInfo.getUaType() == 3) {
            intent = new Intent(getActivity(), MessageActivity.class);
            intent.putExtra("UserInfo", userInfoJson);
        } else {
            intent = new Intent(getActivity(), BroadcastActivity.class);
            intent.putExtra("BUNDLE_LOGIN_RESPONSE", SessionHolder.initialResponse);
            intent.putExtra("UserInfo", userInfoJson);
            intent.putExtra("REQUESTING_SCREEN", 1);
        }

        startActivity(intent);
    }

    @Override
    public void showMessageDetails(MessageResponse messages) {
        try {
            // An empty detail list is handled like a missing one and shows the no-records
            // snackbar.
            if (messages != null && messages.getMessageDetails() != null
                    && messages.getMessageDetails().size() > 0) {
                MessageAdapter adapter = new MessageAdapter(null, getActivity().getSupportFragmentManager(), userInfoJson, messages.getMessageDetails(), getActivity());
                rvMessage.setAdapter(adapter);
            } else {
                AppUtils.showSnackbar(clFacultyMessages, getString(R.string.no_record_found), Snackbar.LENGTH_SHORT);
            }
        }catch (Exception ex){
            // An exception while building or setting the adapter is logged, and the list keeps
            // whatever it showed before.
            Log.e("FacultyReceivedMsg", "Failed to show messages", ex);
        }
    }

    @Override
    public void showStatus(Status status) {

    }

    private void loadMessages() {
        if(canLoadMessages()) {
            // A new presenter is created for each load and is given the user's reg id and 0.
            new MessageDetailPresenter(this).fetchMessages(userInfo.getRegId(), 0);
        }
    }

    /**
     * Connectivity is checked first, so when offline only the connection message appears, even if
     * userInfo is null. A null userInfo shows an error and calls popBackStack() on getActivity().getSupportFragmentManager() before
     * refusing.
     */
    private boolean canLoadMessages() {
        if(!networkChecker.isNetworkConnected()){
            AppUtils.showSnackbar(clFacultyMessages, getString(R.string.error_no_internet), Snackbar.LENGTH_SHORT);
            return false;
        }

        if(userInfo==null){
            AppUtils.showSnackbar(clFacultyMessages, getString(R.string.error_some_thing_went_wrong), Snackbar.LENGTH_SHORT);
            getActivity().getSupportFragmentManager().popBackStack();
            return false;
        }
        return true;
    }
}
