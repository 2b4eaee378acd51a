/*
 * Lets the user view events for a date. onCreate reads the login response from the intent extras,
 * keeps its UserInfo, and builds an ExamCallback as the EventPresenter. A date can come from the
 * picker dialog or from the text field plus the show button, and a fetch also runs on every
 * resume. Each of these paths calls fetchEvents, which passes the values to the presenter's
 * fetchSelectedAttendance. showEventList and showEvents fill the RecyclerView or report that
 * nothing was found, and the other EventView callbacks are empty.
 */
package viewImpl.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dialog.DialogCallback;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import app.adapter.EventAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util2.AppUtils;

import model.vo.InitialResponse;
import model.vo.Status;
import model.vo.UserInfo;
import model.vo.ProgressDialogFragment;
import model.vo.EventList;

import app.view.EventView;
import app.presenter.EventPresenter;
import app.callback2.ExamCallback;

import model.vo.AttendanceResponse;

public class ShowEventActivity extends AppCompatActivity implements EventView, View.OnClickListener {
    @BindView(R.id.edt_view_event_date)
    EditText edtEventDate;
    @BindView(R.id.btn_show_event)
    Button btnShowEvent;
    @BindView(R.id.rv_event_list)
    RecyclerView rvEventList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fab_date_picker)
    FloatingActionButton fabDatePicker;
    @BindView(R.id.ll_show_event)
    RelativeLayout llShowEventView;
    private ProgressDialogFragment loaderDialog;
    private InitialResponse loginResponse;
    private EventPresenter presenter;
    private Calendar calendar;
    /**
     * "0" marks that no date has been chosen yet; onResume then puts today's date in the subtitle.
     */
    private String selectedDate = "0";
    private SharedPreferences prefs;
    private UserInfo userInfo;
    /**
     * Filled from SP_SEL_REG_ID and sent as the id for user types other than 1 and 2.
     */
    private String regId = "";
    private TranslationHelper toolbarHelper;
    /**
     * Created in onCreate and shared by every picker opened from the floating button.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_event_show);
        ButterKnife.bind(this);
        toolbarHelper = new TranslationHelper(this, null);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            toolbarHelper.translateToolbarTitle(getString(R.string.title_view_event), getSupportActionBar());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        prefs = getSharedPreferences("SP_SELECTED_CHILD", MODE_PRIVATE);
        loaderDialog = new ProgressDialogFragment();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, loginResponse and therefore userInfo stay null, and every fetch path
            // is skipped.
            loginResponse = (InitialResponse) bundle.getSerializable("BUNDLE_LOGIN_RESPONSE");
        }
        edtEventDate.setOnClickListener(this);
        btnShowEvent.setOnClickListener(this);
        fabDatePicker.setOnClickListener(this);
        calendar = Calendar.getInstance();
        presenter = new ExamCallback(this);
        if (loginResponse != null) {
            userInfo = loginResponse.getUserInfo();
            if (userInfo != null) {
                // 000 is octal zero, so without a stored id regId becomes "0".
                regId = String.valueOf(prefs.getInt("SP_SEL_REG_ID", 000));
            }
        }
        dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged and MM
                // prints it one higher: 0 becomes "01". The values stay in calendar, so the next
                // picker opens on this date.
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.YEAR, year);
                // Locale.UK fixes the formatting locale here, while onResume formats with the
                // device default.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
                selectedDate = sdf.format(calendar.getTime());
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setSubtitle(selectedDate);
                }
                if (userInfo != null) {
                    // Re-read on every pick so the value currently stored is used.
                    regId = String.valueOf(prefs.getInt("SP_SEL_REG_ID", 000));
                    // User types 1 and 2 send the id from UserInfo; any other type sends the
                    // stored SP_SEL_REG_ID value. The division argument is empty in both calls.
                    if (userInfo.getUaType() == 1 || userInfo.getUaType() == 2) {
                        fetchEvents(String.valueOf(userInfo.getSchoolId()), "", String.valueOf(userInfo.getUaType()), String.valueOf(userInfo.getRegId()), sdf.format(calendar.getTime()));
                    } else {
                        fetchEvents(String.valueOf(userInfo.getSchoolId()), "", String.valueOf(userInfo.getUaType()), regId, sdf.format(calendar.getTime()));
                    }
                }
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The arguments are passed to the presenter unchanged and in the same order.
     */
    private void fetchEvents(String schoolId, String divisionId, String userType, String regId, String date) {
        presenter.fetchSelectedAttendance(schoolId, divisionId, userType, regId, date);
    }

    @Override
    public void showLoading() {
        // Any loader already showing is dismissed before show. A failure there is only printed, so
        // the show still happens.
        try {
            if (loaderDialog != null)
                loaderDialog.dismiss();

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loaderDialog != null)
            loaderDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void hideLoading() {
        if (loaderDialog != null) {
            loaderDialog.dismiss();

        }
    }

    @Override
    public void showEvents(final List result) {
        List eventInfos = result;
        // result must not be null, since size is read without a check. A non-empty list gets a new
        // adapter and layout manager on each call, with loginResponse and the root layout passed
        // through.
        if (eventInfos.size() > 0) {
            EventAdapter eventAdapter = new EventAdapter(this, eventInfos, loginResponse, llShowEventView);
            rvEventList.setLayoutManager(new LinearLayoutManager(this));
            rvEventList.setAdapter(eventAdapter);
        } else {
            // An empty list clears the old rows first, so events from a previous date do not stay
            // on screen. The alert only dismisses itself; the activity stays open.
            rvEventList.setAdapter(null);
            AppUtils.showAlertDialog(this, "", getString(R.string.error_no_event_found), true,
                    new DialogCallback() {
                        @Override
                        public void onAction(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * These EventView callbacks are left empty, so calls to them have no effect on this screen.
     */
    @Override
    public void showEventDetail(AttendanceResponse result) {

    }

    @Override
    public void showStatus(Status result) {

    }

    @Override
    public void showEventTypes(List list) {

    }

    @Override
    public void onStudentChecked(boolean result, int index) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_date_picker:
                // The picker opens on calendar's fields, which start at the current time and then
                // follow the last pick.
                new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.btn_show_event:
                // The typed text is trimmed and sent as the date without a format check. Blank
                // text does nothing.
                selectedDate = edtEventDate.getText().toString().trim();
                if (!selectedDate.equals("")) {
                    regId = String.valueOf(prefs.getInt("SP_SEL_REG_ID", 000));
                    // Without UserInfo nothing is fetched.
                    if (userInfo == null) {
                        break;
                    }
                    if (userInfo.getUaType() == 1 || userInfo.getUaType() == 2) {
                        fetchEvents(String.valueOf(userInfo.getSchoolId()), "", String.valueOf(userInfo.getUaType()), String.valueOf(userInfo.getRegId()), selectedDate);
                    } else {
                        fetchEvents(String.valueOf(userInfo.getSchoolId()), "", String.valueOf(userInfo.getUaType()), regId, selectedDate);
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String selectDate;
        // With no date chosen, today's date is formatted in the device locale for the subtitle.
        if (selectedDate.equals("0")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            selectDate = sdf.format(new Date());
        } else {
            selectDate = selectedDate;
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(selectDate);
        }
        // Runs on every resume, including the first after onCreate, so a fetch starts as soon as
        // the screen opens.
        if (userInfo != null) {
            if (userInfo.getUaType() == 1 || userInfo.getUaType() == 2) {
                fetchEvents(String.valueOf(userInfo.getSchoolId()), selectDate, String.valueOf(userInfo.getUaType()), String.valueOf(userInfo.getRegId()), selectedDate);
            } else {
                fetchEvents(String.valueOf(userInfo.getSchoolId()), selectDate, String.valueOf(userInfo.getUaType()), regId, selectedDate);
            }
        }
    }

    @Override
    public void showEventList(EventList eventList) {
        // Unwraps the event list and reuses showEvents, so the empty-list alert applies here too.
        showEvents(eventList.getEvents());
    }

    @Override
    public void showStudentCodes(List list) {

    }

    @Override
    public void showSaveStatus(Status status) {

    }

    @Override
    public void showSubmitStatus(Status status) {

    }

    @Override
    public void showRemoveStatus(Status status) {

    }
}
