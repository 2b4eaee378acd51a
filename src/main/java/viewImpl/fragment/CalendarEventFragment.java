/*
 * Shows calendar events in a list for one date, loading them through ExamCallback and receiving
 * them back as the EventView via showEvents. onCreateView binds the views and reads the school, UA
 * type and reg id from the login response. For UA type 3 it takes the selected child's division,
 * id and labels from the SP_SELECTED_CHILD preferences and hides the create button. A first load
 * then runs with the string "0" in place of a date. Later loads come from the date picker, through
 * selectedDate and updateDateField, or from the show button, which reuses the date field's text.
 * Several other callbacks have empty bodies.
 */
package viewImpl.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import app.adapter.EventAdapter2;
import app.callback2.ExamCallback;
import app.util2.AppUtils;

import dialog.DialogCallback;

import db.AttendanceCallbacks;
import app.view.EventView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import model.vo.AttendanceResponse;
import model.vo.DeviceInfo;
import model.vo.EventList;
import model.vo.InitialResponse;
import model.vo.ProgressDialogFragment;
import model.vo.SessionHolder;
import model.vo.Status;
import model.vo.UserInfo;

import viewImpl.activity.CreateEventActivity;
import viewImpl.activity.MyApplication;

public class CalendarEventFragment extends Fragment implements EventView,
        View.OnClickListener, AttendanceCallbacks {

    private View rootView;
    @BindView(R.id.fab_date_picker)
    FloatingActionButton fabCalenderPicker;
    @BindView(R.id.fab_create_event)
    FloatingActionButton fabCreateEvent;
    @BindView(R.id.btn_view_event_show)
    Button btnViewEventShow;
    @BindView(R.id.edt_view_event_date)
    EditText edtViewEventDateDate;
    @BindView(R.id.rl_evnet_view)
    RelativeLayout rlFragmentEventView;
    @BindView(R.id.cv_student_info)
    CardView cvStudInfo;
    @BindView(R.id.tv_event_student_name)
    TextView tvEventStudentName;
    @BindView(R.id.tv_event_student_std)
    TextView tvEventStudentClass;
    @BindView(R.id.rec_calendar_event)
    RecyclerView recCalendarEvent;

    /**
     * Used once in onCreateView to set the translated screen title on the action bar.
     */
    private TranslationHelper toolbarHelper;
    private ProgressDialogFragment loadingDialog;
    /**
     * One listener shared by the date-picker button and the date field; each picked date updates
     * selectedDate and starts a load.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private AppUtils messageHelper;
    /**
     * Starts at the current time, and each picker opens on it, so the picker shows the last chosen
     * date.
     */
    private Calendar selectedDate;
    private Context appContext;
    private DeviceInfo networkHelper;
    ExamCallback eventLoader;
    /**
     * Assigned only in the UA type 3 branch of onCreateView.
     */
    private SharedPreferences prefs;
    private InitialResponse loginResponse;
    /**
     * Values passed to every loadEvents call; they stay 0 when no login response or preference
     * supplies them.
     */
    int divisionId = 0, schoolId = 0, uaType = 0, regId = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_calendar_event, container, false);
        ButterKnife.bind(this, rootView);
        toolbarHelper = new TranslationHelper(getActivity(), null);
        loadingDialog = new ProgressDialogFragment();
        MyApplication.getInstance().trackScreenView("Calendar Event");

        appContext = getActivity().getApplicationContext();
        networkHelper = new DeviceInfo(appContext);
        selectedDate = Calendar.getInstance();
        messageHelper = new AppUtils();
        eventLoader = new ExamCallback(this);
        btnViewEventShow.setOnClickListener(this);
        fabCalenderPicker.setOnClickListener(this);

        // The cast requires an AppCompatActivity host, and the title is set only when that host
        // has a support action bar.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            toolbarHelper.translateToolbarTitle(getString
                    (R.string.title_Calendar_event), actionBar);
        }
        loginResponse = (InitialResponse) getArguments()
                .getSerializable("BUNDLE_LOGIN_RESPONSE");
        // Without a login response, schoolId, uaType and regId stay 0, so the UA type 3 branch is
        // skipped.
        if (loginResponse != null) {
            UserInfo userInfo = loginResponse.getUserInfo();
            schoolId = userInfo.getSchoolId();
            uaType = userInfo.getUaType();
            regId = userInfo.getRegId();
        }

        // UA type 3: events are shown for the selected child
        if (uaType == 3) {
            // INVISIBLE keeps the button's space in the layout, and on this branch no click
            // listener is set for it. regId is replaced by the stored child's id.
            fabCreateEvent.setVisibility(View.INVISIBLE);
            prefs = appContext.getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
            divisionId = prefs.getInt("SP_SEL_DIV_ID", 0);
            regId = prefs.getInt("SP_SEL_UA_ID", 0);
            tvEventStudentName.setText(prefs.getString("SP_SEL_STUD_NAME", ""));
            tvEventStudentClass.setText(prefs.getString("SP_KEY_SEL_CLASS_NAME", ""));
        } else {
            // Only here does the create button get a listener, and the student card is removed
            // from the layout.
            fabCreateEvent.setOnClickListener(this);
            cvStudInfo.setVisibility(View.GONE);
            tvEventStudentName.setVisibility(View.GONE);
        }

        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months count from 0 like Calendar.MONTH, so the values are set
                // without conversion.
                selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                selectedDate.set(Calendar.MONTH, monthOfYear);
                selectedDate.set(Calendar.YEAR, year);
                updateDateField();
            }
        };

        edtViewEventDateDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the date field opens the same picker as the date-picker button, starting
                // at selectedDate.
                new DatePickerDialog(getActivity(), dateSetListener, selectedDate.get(Calendar.YEAR),
                        selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // The first load passes the string "0" rather than a formatted date.
        eventLoader.loadEvents(uaType, regId, schoolId, divisionId, "0");

        return rootView;
    }

    @Override
    public void showLoading() {
        // Any earlier showing of the dialog is dismissed first, and errors from that are only
        // logged; then the same instance is shown under the tag "show".
        try {
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != loadingDialog) {
            loadingDialog.show(getFragmentManager(), "show");
        }
    }

    @Override
    public void hideLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showStatus(Status status) {
        // Shows the status message in an alert with an empty title, which closes when its action
        // is taken.
        AppUtils.showAlertDialog(getActivity(), "",
                status.getMessage(), true, new DialogCallback() {
                    @Override
                    public void onAction(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void showSaveStatus(Status status) {

    }

    @Override
    public void showSubmitStatus(Status status) {

    }

    @Override
    public void showEvents(List eventList) {
        // For a non-empty list a new EventAdapter2 is built each time. For a null or empty list,
        // an alert is shown and a null adapter is set, which clears rows left by an earlier load.
        EventAdapter2 adapter2 = null;
        if (eventList != null && eventList.size() >= 1) {
            adapter2 = new EventAdapter2(appContext, eventList,getFragmentManager());
            recCalendarEvent.setLayoutManager(new LinearLayoutManager(appContext));
            recCalendarEvent.setAdapter(adapter2);
        } else {
            AppUtils.showAlertDialog(getActivity(), "",
                    getString(R.string.error_no_activity_found), true, new DialogCallback() {
                        @Override
                        public void onAction(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
            recCalendarEvent.setLayoutManager(new LinearLayoutManager(appContext));
            recCalendarEvent.setAdapter(adapter2);
        }
    }

    @Override
    public void showEventTypes(List districtList) {
    }

    @Override
    public void showStudentCodes(List schoolList) {
    }

    public void onSchoolResult(boolean isSuccess, int schoolId) {

    }

    @Override
    public void showRemoveStatus(Status status) {

    }

    @Override
    public void refresh() {
        // Re-reads the child's labels, division and reg id from the preferences but starts no
        // load, so the new values take effect on the next one.
        tvEventStudentName.setText(prefs.getString("SP_SEL_STUD_NAME", ""));
        tvEventStudentClass.setText(prefs.getString("SP_KEY_SEL_CLASS_NAME", ""));
        divisionId = prefs.getInt("SP_SEL_DIV_ID", 0);
        regId = prefs.getInt("SP_SEL_REG_ID", 0);
    }

    @Override
    public void showEventList(EventList eventList) {

    }

    @Override
    public void showEventDetail(AttendanceResponse attendanceResponse) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_date_picker:
                new DatePickerDialog(getActivity(), dateSetListener, selectedDate
                        .get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                        selectedDate.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.fab_create_event:
                // The new screen gets the login response from SessionHolder.initialResponse, not
                // the one in this fragment's arguments.
                Intent createEvent = new Intent(getActivity(), CreateEventActivity.class);
                Bundle createEventBundle = new Bundle();
                createEventBundle.putSerializable("BUNDLE_LOGIN_RESPONSE",
                        SessionHolder.initialResponse);
                createEvent.putExtras(createEventBundle);
                startActivity(createEvent);
                break;
            case R.id.btn_view_event_show:
                // The date field's text is passed to loadEvents unchanged; an empty field shows a
                // snackbar and loads nothing.
                if (edtViewEventDateDate.getText().toString().length() > 0) {
                    eventLoader.loadEvents(uaType, regId, schoolId,
                            divisionId, edtViewEventDateDate.getText().toString());
                } else {
                    AppUtils.showSnackbar(rlFragmentEventView, "please select date", Snackbar.LENGTH_LONG);
                }
                break;
        }
    }

    /**
     * Writes selectedDate into the date field as yyyy-MM-dd and loads events for it. Month index 2
     * and day 5 become "03" and "05", because Calendar months count from 0 and the pattern pads to
     * two digits. Locale.UK fixes the digits and format whatever the device locale is.
     */
    private void updateDateField() {
        SimpleDateFormat dateFormat = new SimpleDateFormat
                ("yyyy-MM-dd", Locale.UK);
        edtViewEventDateDate.setText(dateFormat
                .format(selectedDate.getTime()));
        // The formatted date is never empty, so each picked date starts a load.
        if (edtViewEventDateDate.getText().toString().length() > 0) {
            eventLoader.loadEvents(uaType, regId, schoolId,
                    divisionId, dateFormat.format(selectedDate.getTime()));
        }
    }
}
