/*
 * Shows a school session's weekly off days in a list and lets the user submit changes or lock
 * them. onCreateView reads the school and session ids from preferences and asks WeekOffCallback
 * for the current data, which comes back through showWeekOff. Submit serialises the whole stored
 * response with Gson and sends it, provided at most three days are marked. The lock button sends a
 * separate request. Results come back through showStatus, showStatusCheck and showError, which
 * switch the buttons and the message.
 */
package viewImpl.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import dialog.DialogCallback;

import com.google.gson.Gson;
import com.melmetra.des_atcovation.R;

import app.view.WeekOffView;

import app.adapter.WeekOffAdapter;

import java.util.List;

import app.presenter.SchoolSessionView;

import model.vo.ProgressDialogFragment;
import model.vo.Status;
import model.vo.WeekDay;
import model.vo.WeekOffResponse;

import app.callback2.WeekOffCallback;

import app.util2.AppUtils;

public class WeekOffFragment extends Fragment implements WeekOffView, View.OnClickListener {

    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.lv_weak_off)
    ListView lvWeekList;
    @BindView(R.id.rl_weekly_off_view)
    LinearLayout rlWeeklyOffView;
    @BindView(R.id.btn_lock)
    Button btnLock;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    private SchoolSessionView presenter;
    private ProgressDialogFragment progressDialog;
    private WeekOffAdapter adapter;
    /**
     * Both ids default to 0 when preferences hold no value. They are sent as strings in the first
     * fetch.
     */
    int schoolId;
    int sessionId;
    private SharedPreferences prefs;
    /**
     * Set only by showWeekOff with a non-empty list, and stays null otherwise, in which case
     * submit does nothing.
     */
    private WeekOffResponse weekOffResponse;
    List weekOffDays;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fetching starts right away, so the presenter must exist before the fetch call below.
        View view = inflater.inflate(R.layout.fragment_week_off, container, false);
        ButterKnife.bind(this, view);
        btnSubmit.setOnClickListener(this);
        btnLock.setOnClickListener(this);
        prefs = getActivity().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        presenter = new WeekOffCallback(this);
        sessionId = prefs.getInt("SP_SESSION_ID",0);
        schoolId = prefs.getInt("SP_SCHOOL_ID",0);
        progressDialog = new ProgressDialogFragment();
        presenter.fetchSchoolDetails(String.valueOf(schoolId), String.valueOf(sessionId));

        return view;
    }

    /**
     * A non-error status makes the lock button visible, while an error leaves its visibility as it
     * was.
     */
    @Override
    public void showStatusCheck(Status status) {

        if (!status.isError())
            btnLock.setVisibility(View.VISIBLE);

        AppUtils.showAlertDialog(getActivity(), "", status.getMessage(), status.isError(), new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Uses adapter, which only showWeekOff assigns, so this expects a list to have been shown. All
     * three buttons are then hidden and the message is shown.
     */
    @Override
    public void showStatus(Status status) {
        adapter.notifyDataSetChanged();

        btnLock.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        tvMessage.setVisibility(View.VISIBLE);

        AppUtils.showAlertDialog(getActivity(), "", status.getMessage(), status.isError(), new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void showWeekOff(WeekOffResponse response) {

        if (response.getWeekOff() != null && response.getWeekOff().size() > 0) {

            int offDayCount = 0;

            // isLock 2 hides only the lock button. isLock 1 hides every action button and shows
            // the message. Other values leave visibility unchanged.
            if (response.getIsLock() == 2)
                btnLock.setVisibility(View.GONE);

            if (response.getIsLock() == 1) {
                btnLock.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                tvMessage.setVisibility(View.VISIBLE);
            }


            // The count of days with isActiveDay() true is passed to the adapter together with the
            // lock state.
            for (WeekDay weekDay : response.getWeekOff()) {
                if (weekDay.isActiveDay())
                    offDayCount++;
            }


            weekOffResponse = response;
            weekOffDays = response.getWeekOff();
            View headerView = getLayoutInflater().inflate(R.layout.week_of_list_header, null);
            adapter = new WeekOffAdapter(getActivity(), weekOffDays, response.getIsLock(), offDayCount);
            // The header is added before setAdapter, as ListView requires for header views.
            lvWeekList.addHeaderView(headerView);
            lvWeekList.setAdapter(adapter);
        } else {

            btnLock.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);

        }




    }

    @Override
    public void showError(short error, String msg) {

        // Only a 401 code produces an alert. Any other code and its message are ignored here.
        if(error== 401){
            AppUtils.showAlertDialog(getActivity(),"",getString(R.string.unable_to_update_weekly_off_try_again_later),true,new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showLoading() {
        progressDialog.show(getFragmentManager(), "");
    }

    /**
     * The lock button calls fetchSessionDetails with ints read fresh from preferences.
     */
    private void loadWeekOffList() {
        int schoolId = prefs.getInt("SP_SCHOOL_ID",0);
    int sessionId =prefs.getInt("SP_SESSION_ID",0);
        presenter.fetchSessionDetails(schoolId, sessionId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:

                int sessionId = prefs.getInt("SP_SESSION_ID",0);
                int schoolId = prefs.getInt("SP_SCHOOL_ID",0);

                if (weekOffResponse == null)
                    break;
                int count = countOffDays();

                // The limit is inclusive. With seven days of which three are marked, the count is
                // 3 and the data is sent, while four marked days shows the error alert instead.
                if(count<=3) {
                    // The ids are read again from preferences at click time and written into the
                    // stored response before serialising.
                    weekOffResponse.setSchoolId(schoolId);
                    weekOffResponse.setSessionId(sessionId);
                    Gson gson = new Gson();
                    String weeklyOffList = gson.toJson(weekOffResponse);
                    presenter.fetchWeekOff(weeklyOffList);
                }else{
                    AppUtils.showAlertDialog(getActivity(),"",getString(R.string.error_day_not_greater_than_3),true,new DialogCallback() {
                                    @Override
                                    public void onAction(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                }
                break;
            case R.id.btn_lock:
                loadWeekOffList();
                break;
        }
    }

    /**
     * Counts the days with isActiveDay() true in the stored response, and returns 0 when no
     * response has been stored.
     */
    public int countOffDays() {
        int offDayCount = 0;
        if (weekOffResponse != null) {
            for (WeekDay weekDay : weekOffResponse.getWeekOff()) {
                if (weekOffResponse.getWeekOff() != null && weekDay.isActiveDay())
                    offDayCount++;
            }
        }
        return  offDayCount;
    }


}
