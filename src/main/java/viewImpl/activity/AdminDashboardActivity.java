/*
 * Shows one of several school dashboard lists, chosen by the MENU_ID extra: attendance for a date
 * with a totals row, attendance not taken with SMS and email send actions, homework, or events.
 * onCreate reads the user from the BUNDLE_LOGIN_RESPONSE extra and sets header and button
 * visibility for the chosen menu. It then asks dashboardPresenter for data, and the presenter
 * answers through the AdminDashboardView callbacks, which hand each list to the shared adapter
 * along with menuId. The attendance date is held in calendar; the date picker updates it and then
 * fetches again.
 */
package viewImpl.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.InitialCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.melmetra.des_atcovation.AdminDashboardMenuType;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import app.view.AdminDashboardView;
import app.presenter.AdminDashboardPresenter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import model.vo.AttendanceNotTakenRequest;
import model.vo.AttendanceSummary2;
import model.vo.FacultyContact;
import model.vo.InitialResponse;
import model.vo.Status;
import model.vo.UserInfo;

import viewImpl.adapter.AdminDashboardActivityAdapter;

public class AdminDashboardActivity extends AppCompatActivity implements AdminDashboardView {
    /**
     * Null until onDashboardListLoaded receives a non-empty list; both send-to-all buttons send
     * this whole list.
     */
    List dashboardItems;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.cl_main) ConstraintLayout clMain;
    @BindView(R.id.rv_dashboard) RecyclerView rvDashboard;
    @BindView(R.id.btn_send_email) Button btnSendEmailToAll;
    @BindView(R.id.btn_send_sms) Button btnSendSms;
    @BindView(R.id.ll_button) LinearLayout llButton;
    @BindView(R.id.ll_attendance_header) LinearLayout llAttendanceHeader;
    @BindView(R.id.tv_lbl_class) TextView tvLblCass;
    @BindView(R.id.tv_lbl_absent) TextView tvLblAbsent;
    @BindView(R.id.tv_lbl_other) TextView tvLblOther;
    @BindView(R.id.tv_lbl_present) TextView tvLblPresent;
    @BindView(R.id.tv_lbl_total) TextView tvLblTotal;
    @BindView(R.id.tv_lbl_Boy_present) TextView tvLblBPresent;
    @BindView(R.id.tv_lbl_Boy_absent) TextView tvLblBAbsent;
    @BindView(R.id.tv_lbl_girl_present) TextView tvLblGPresent;
    @BindView(R.id.tv_lbl_girl_absent) TextView tvLblGAbsent;
    @BindView(R.id.edt_date) EditText edtDate;

    /**
     * Read from the MENU_ID extra with default 0; it picks the branch in onCreate and is passed on
     * every adapter call.
     */
    private int menuId = 0;
    /**
     * Holds the attendance date; it starts at the current time and changes only through
     * dateSetListener.
     */
    private Calendar calendar;
    private UserInfo userInfo;
    /**
     * Assigned at the end of onCreate and read only when the date field is tapped.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private TranslationHelper uiHelper;
    private AdminDashboardPresenter dashboardPresenter;
    private AdminDashboardActivityAdapter adapter;
    /**
     * Replaced by a new one-element list for each per-row send.
     */
    List selectedRecords;

    private void refreshAttendance() {
        // Both formats use Locale.UK so the output does not depend on the device locale. The same
        // instant is shown as day-month-year and sent to the presenter as year-month-day.
        DateFormat outputFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.UK);
        DateFormat outputFormatter2 = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        edtDate.setText(outputFormatter.format(calendar.getTime()));
        String date_ = outputFormatter2.format(calendar.getTime());
        dashboardPresenter.fetchAttendanceByDate(String.valueOf(userInfo.getSchoolId()), date_);
    }


    /**
     * Routes the list to setEventItems together with the current menuId.
     */
    @Override
    public void onAbsentListLoaded(List list) {
        adapter.setEventItems(list, menuId);
    }

    /**
     * Routes the list to setHomeWorkItems together with the current menuId.
     */
    @Override
    public void onPresentListLoaded(List list) {
        adapter.setHomeWorkItems(list, menuId);
    }

    @Override
    public void onErrorOccurred(short errorCode, String errorMessage) {

    }

    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void addTotalRow(List list) {
        // A null or empty list is ignored and the adapter is not updated.
        if (list != null && list.size() > 0){
            int girlsAbsent = 0;
            int other = 0;
            int total = 0;
            int boysPresent = 0;
            int girlsPresent = 0;
            int present = 0;
            int absent = 0;
            int boysAbsent = 0;

            // Every field must hold a decimal integer string, because Integer.parseInt throws
            // NumberFormatException otherwise. For example, rows with present 20 and 15 give a
            // present total of 35.
            for(AttendanceSummary2 summary2 : (List<AttendanceSummary2>)list){
                girlsAbsent += Integer.parseInt(summary2.getFemaleAbsent());
                other += Integer.parseInt(summary2.getOther());
                total += Integer.parseInt(summary2.getTotal());
                boysPresent += Integer.parseInt(summary2.getMalePresent());
                girlsPresent += Integer.parseInt(summary2.getFemalePresent());
                present += Integer.parseInt(summary2.getPresent());
                absent += Integer.parseInt(summary2.getAbsent());
                boysAbsent += Integer.parseInt(summary2.getMaleAbsent());
            }

            // extra row holding the column sums
            AttendanceSummary2 summary2 = new AttendanceSummary2();
            summary2.setFemaleAbsent(String.valueOf(girlsAbsent));
            summary2.setOther(String.valueOf(other));
            summary2.setTotal(String.valueOf(total));
            summary2.setMalePresent(String.valueOf(boysPresent));
            summary2.setFemalePresent(String.valueOf(girlsPresent));
            summary2.setPresent(String.valueOf(present));
            summary2.setAbsent(String.valueOf(absent));
            summary2.setMaleAbsent(String.valueOf(boysAbsent));
            summary2.setClassName("Total");
            // The row is appended to the list that was passed in, so Total is its last entry when
            // it reaches the adapter.
            list.add(summary2);
            adapter.setAttendanceItems(list, menuId);
        }
    }


    /**
     * Only hands the text and view to translateText; it applies no styling of its own.
     */
    private void applyLabelStyle(TextView textView, String text) {
        uiHelper.translateText(text, textView);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_dashboard);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Created before the first translate call below.
        uiHelper = new TranslationHelper(this, null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // userInfo is set only when this extra is present.
        InitialResponse responseData = (InitialResponse) getIntent().getSerializableExtra("BUNDLE_LOGIN_RESPONSE");
        if (responseData != null) {
            this.userInfo = responseData.getUserInfo();
        }

        // The presenter is built from InitialCallback with this activity as its view, so results
        // come back through the callbacks here.
        dashboardPresenter = new InitialCallback(this);
        calendar = Calendar.getInstance();
        adapter = new AdminDashboardActivityAdapter(this);
        rvDashboard.setAdapter(adapter);
        menuId = getIntent().getIntExtra("MENU_ID", 0);
        String menuName = getIntent().getStringExtra("MENU_NAME");
        uiHelper.translateToolbarTitle(menuName, getSupportActionBar());
        uiHelper.translateText("Send SMS to All", btnSendSms);
        uiHelper.translateText("Send Email to All", btnSendEmailToAll);

        // A menuId that matches none of the four types leaves both panels at their layout defaults
        // and requests nothing.
        if (menuId == AdminDashboardMenuType.ATTENDANCE_DETAILS.getMenuType()){
            llButton.setVisibility(View.GONE);
            llAttendanceHeader.setVisibility(View.VISIBLE);
            applyLabelStyle(tvLblCass, "Class");
            applyLabelStyle(tvLblAbsent, "A");
            applyLabelStyle(tvLblOther, "Other");
            applyLabelStyle(tvLblPresent, "P");
            applyLabelStyle(tvLblTotal, "Total");
            applyLabelStyle(tvLblBPresent, "B");
            applyLabelStyle(tvLblGPresent, "G");
            applyLabelStyle(tvLblBAbsent, "B");
            applyLabelStyle(tvLblGAbsent, "G");
            // Displays the date and fetches attendance for the current calendar day.
            refreshAttendance();
        }else if (menuId == AdminDashboardMenuType.ATTENDANCE_NOT_TAKEN_DETAILS.getMenuType()){
            llButton.setVisibility(View.VISIBLE);
            llAttendanceHeader.setVisibility(View.GONE);
            dashboardPresenter.fetchSchoolInfo(String.valueOf(userInfo.getSchoolId()));

        }else if (menuId == AdminDashboardMenuType.HOMEWORK_DETAILS.getMenuType()){
            llButton.setVisibility(View.GONE);
            llAttendanceHeader.setVisibility(View.GONE);
            dashboardPresenter.fetchSchoolRecord(String.valueOf(userInfo.getSchoolId()));
        }else if (menuId == AdminDashboardMenuType.EVENT_DETAILS.getMenuType()){
            llButton.setVisibility(View.GONE);
            llAttendanceHeader.setVisibility(View.GONE);
            dashboardPresenter.fetchSchoolData(String.valueOf(userInfo.getSchoolId()));

        }

        btnSendEmailToAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Email variant (sms false) of the send-to-all request, carrying every item in
                // dashboardItems.
                AttendanceNotTakenRequest attendanceNotTakenRequest = new AttendanceNotTakenRequest();
                attendanceNotTakenRequest.setAttendanceNotTaken(dashboardItems);
                attendanceNotTakenRequest.setSms(false);
                attendanceNotTakenRequest.setSchoolId(userInfo.getSchoolId());
                dashboardPresenter.saveRecord(attendanceNotTakenRequest);
                Log.v("JASONDATA", new Gson().toJson(attendanceNotTakenRequest));
            }
        });

        btnSendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SMS variant (sms true) of the same request, with the same list and school id.
                AttendanceNotTakenRequest attendanceNotTakenRequest = new AttendanceNotTakenRequest();
                attendanceNotTakenRequest.setAttendanceNotTaken(dashboardItems);
                attendanceNotTakenRequest.setSms(true);
                attendanceNotTakenRequest.setSchoolId(userInfo.getSchoolId());
                dashboardPresenter.saveRecord(attendanceNotTakenRequest);
                Log.v("JASONDATA", new Gson().toJson(attendanceNotTakenRequest));
            }
        });

        edtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dateSetListener is assigned further down in onCreate, but it is read only when
                // the field is tapped, after onCreate has returned.
                DatePickerDialog dp = new DatePickerDialog(AdminDashboardActivity.this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)
                        , calendar.get(Calendar.DAY_OF_MONTH));
                // The maximum date is now, so no future date can be picked.
                dp.getDatePicker().setMaxDate(new Date().getTime());
                dp.show();
            }
        });

        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Stores the picked day, zero-based month and year in calendar, then refreshes the
                // display and the fetch.
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.YEAR, year);
                refreshAttendance();

            }
        };

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDashboardListLoaded(List list) {
        // A non-empty list is kept for the send-all buttons and shown with a per-row send
        // listener; an empty or null list hides those buttons.
        if (list != null && list.size() > 0){
            dashboardItems = list;
            adapter.setNotTakenItems(list, menuId, new AdminDashboardActivityAdapter.SendListener() {
                @Override
                public void onSendRequested(FacultyContact contact, boolean isSms) {
                    // A per-row send wraps the single tapped contact in its own list and passes
                    // the row's SMS or email choice.
                    AttendanceNotTakenRequest attendanceNotTakenRequest = new AttendanceNotTakenRequest();
                    selectedRecords = new ArrayList();
                    selectedRecords.add(contact);
                    attendanceNotTakenRequest.setAttendanceNotTaken(selectedRecords);
                    attendanceNotTakenRequest.setSms(isSms);
                    attendanceNotTakenRequest.setSchoolId(userInfo.getSchoolId());
                    dashboardPresenter.saveRecord(attendanceNotTakenRequest);
                }
            });
        }else {
            llButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showStatusMessage(Status statusMessage) {
            // Shows the status message as a translated snackbar on the main layout.
            uiHelper.translateSnackbar(clMain, statusMessage.getMessage());

    }

    @Override
    public void onNoChange(Status statusMessage) {

    }

    @Override
    public void onInitialResponse(InitialResponse initialResponse) {

    }
}
