/*
 * A fragment that lists the teachers returned in a MessageResponse. onCreateView inflates and
 * binds the views and sets a linear layout manager; onViewCreated then parses the "UserInfo" JSON
 * argument with Gson and, only when uaType is 3, asks SettingsPresenter to fetch by the user's
 * division and school ids. Results come back through the MessageView2 callbacks:
 * showMessageResponse attaches a MessageAdapter, or shows a no-records snackbar when there are no
 * teachers, and showMessage shows the given text as a snackbar.
 */
package viewImpl.fragment;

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

import com.google.gson.Gson;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import ui.MessageView2;

import app.adapter.MessageAdapter;

import model.vo.MessageResponse;
import model.vo.ProgressDialogFragment;
import model.vo.UserInfo;

import app.callback2.SettingsPresenter;

public class ReceivedMessageFragment extends Fragment implements MessageView2 {

    @BindView(R.id.rv_received_msg)
    RecyclerView rvReceivedMsg;
    @BindView(R.id.cl_message)
    ConstraintLayout clMessage;

    private ProgressDialogFragment progressDialog;
    /**
     * userInfoJson keeps the raw argument text, which is passed on to MessageAdapter unparsed.
     */
    private String userInfoJson, message;
    private UserInfo userInfo;
    private TranslationHelper uiHelper;

    private void loadMessages() {
        // parseInt throws NumberFormatException if the division id is not a decimal integer; each
        // call builds a new presenter with this fragment as its view.
        new SettingsPresenter(this).fetchDivisions(Integer.parseInt(userInfo.getStudDivId()), userInfo.getSchoolId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_received_message, container, false);
        ButterKnife.bind(this, view);

        uiHelper = new TranslationHelper(getActivity(), null);

        progressDialog = new ProgressDialogFragment();

        // Only the layout manager is set here; the adapter arrives later with the response.
        rvReceivedMsg.setLayoutManager(new LinearLayoutManager(getActivity()));

        return view;
    }

    @Override
    public void showMessageResponse(MessageResponse response) {
        try {
            // A null response or an empty teacher list shows the snackbar and leaves any adapter
            // already set in place.
            if (response != null && response.getTeachers() != null && response.getTeachers().size() > 0) {
                MessageAdapter messageAdapter = new MessageAdapter(response.getTeachers(), getActivity().getSupportFragmentManager(), userInfoJson, null, getActivity());
                rvReceivedMsg.setAdapter(messageAdapter);
            } else {
                uiHelper.translateSnackbar(clMessage, getString(R.string.no_record_found));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void showLoading() {
        // Dismiss and show are wrapped separately, so a failed dismiss still lets the show run;
        // the tag is the class's simple name.
        try {
            if (progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (progressDialog != null)
                progressDialog.show(getFragmentManager()
                        , this.getClass().getSimpleName());
        } catch (Exception e) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is used without a null check, so the fragment must be created with
        // arguments; missing keys become "" and skip the load.
        userInfoJson = getArguments().getString("UserInfo", "");
        message = getArguments().getString("message", "");
        if (!userInfoJson.equals("")) {
            userInfo = new Gson().fromJson(userInfoJson, UserInfo.class);
            // Only uaType 3 loads messages; other types keep an empty list.
            if (userInfo.getUaType() == 3) {
                loadMessages();
            }
        }
    }

    @Override
    public void showMessage(String error) {
        uiHelper.translateSnackbar(clMessage, error);
    }
}
