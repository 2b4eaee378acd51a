package viewImpl.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import model.vo.NetworkHelper;
import model.vo.ProgressDialogFragment;
import model.vo.SessionHolder;
import model.vo.Status;
import model.vo.UserInfo;

import app.callback2.MessageDetailPresenter;

import viewImpl.activity.BroadcastActivity;
import viewImpl.activity.MessageActivity;

import app.util2.AppUtils;

/**
 * Shows received messages for the user passed as JSON under "UserInfo". The button opens a compose
 * screen chosen by user type.
 */
public class FacultyReceivedMessageFragment extends Fragment implements MessageView, View.OnClickListener {

    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.cl_faculty_messages)
    ConstraintLayout clFacultyMessages;
    @BindView(R.id.fab_open_contact)
    FloatingActionButton fabOpenContact;

    private ProgressDialogFragment model;
    private UserInfo userInfo;
    private String userInfoJson;
    private NetworkHelper networkChecker;


    @Override
    public void showLoading(Status o) {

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
        networkChecker = new NetworkHelper(b1());
        rvMessage.setLayoutManager(new LinearLayoutManager(b1()));
        // Missing or empty JSON leaves userInfo null. canLoadMessages then refuses to load.
        userInfoJson = j1().getString("UserInfo", "");
        if(userInfoJson==null || userInfoJson.equals(""))
        {
            userInfo = null;
        }else {
            userInfo = new Gson().fromJson(userInfoJson, UserInfo.class);
        }

        return v;
    }

    /**
     * Messages reload on every Y2 call, not once at view creation.
     */
    @Override
    public void Y2() {
        super.Y2();
        loadMessages();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Type 3 opens MessageActivity with only the user JSON. Every other type opens
        // BroadcastActivity with the login response, the user JSON and REQUESTING_SCREEN 1.
        if (userInfo.getUaType() == 3) {
            intent = new Intent(b1(), MessageActivity.class);
            intent.putExtra("UserInfo", userInfoJson);
        } else {
            intent = new Intent(b1(), BroadcastActivity.class);
            intent.putExtra("BUNDLE_LOGIN_RESPONSE", SessionHolder.loginResponse);
            intent.putExtra("UserInfo", userInfoJson);
            intent.putExtra("REQUESTING_SCREEN", 1);
        }

        startActivity(intent);
    }

    @Override
    public void showMessages(MessageResponse messages) {
        try {
            // A null response, a null list and an empty list all show the no-record snackbar. Only
            // a non-empty list replaces the adapter.
            if (messages != null && messages.getMessageDetails() != null
                    && messages.getMessageDetails().size() > 0) {
                MessageAdapter adapter = new MessageAdapter(null, b1().z2(), userInfoJson, messages.getMessageDetails(), b1());
                rvMessage.setAdapter(adapter);
            } else {
                AppUtils.showSnackbar(clFacultyMessages, e2(R.string.no_record_found), Snackbar.LENGTH_SHORT);
            }
        }catch (Exception ex){

        }
    }

    @Override
    public void showStatus(Status status) {

    }

    private void loadMessages() {
        if(canLoadMessages()) {
            new MessageDetailPresenter(this).fetchMessages(userInfo.getRegId(), 0);
        }
    }

    /**
     * Connectivity is checked first, so when offline only the connection message appears, even if
     * userInfo is null. A null userInfo shows an error and calls U0() on b1().z2() before
     * refusing.
     */
    private boolean canLoadMessages() {
        if(!networkChecker.isNetworkConnected()){
            AppUtils.showSnackbar(clFacultyMessages, e2(R.string.error_no_internet), Snackbar.LENGTH_SHORT);
            return false;
        }

        if(userInfo==null){
            AppUtils.showSnackbar(clFacultyMessages, e2(R.string.error_some_thing_went_wrong), Snackbar.LENGTH_SHORT);
            b1().z2().U0();
            return false;
        }
        return true;
    }
}
