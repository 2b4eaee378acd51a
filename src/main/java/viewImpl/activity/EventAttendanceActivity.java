/*
 * Lets a user pick an event, choose an attendance date inside the event's range, load that event's
 * students for the date, and then submit or lock their marks. onCreate binds the views, reads the
 * login response from the intent extras and asks the presenter for the school's attendance events,
 * which showEventList stores in eventMap keyed by trimmed name. Choosing a name from the picker
 * (request code 9) fills the date fields and arms the date field's click handler, whose picker
 * result dateSetListener checks against the event's range and today. The Show, Lock and Submit
 * buttons each validate the name and date, look the Event up in eventMap by the label text, and
 * pass its cal id and the converted date to a presenter call. showEventDetail then sets students,
 * the action buttons and the adapter, and the status callbacks report results in alerts.
 */
package viewImpl.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AttendanceMarkAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import dialog.DialogCallback;

import com.google.gson.Gson;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import dialog.SubjectPickerDialog;

import app.presenter.EventPresenter;
import app.callback2.ExamCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import listener.ProgressView;

import model.vo.AttendanceRequest;
import model.vo.AttendanceResponse;
import model.vo.AttendanceStatus;
import model.vo.Event;
import model.vo.EventList;
import model.vo.InitialResponse;
import model.vo.ProgressDialogFragment;
import model.vo.StudentAttendance2;
import model.vo.Status;
import model.vo.UserInfo;

import app.util2.AppUtils;

import app.view.EventView;

/**
 * Listens for clicks on the event name label and the three buttons, and takes presenter responses
 * through EventView and ProgressView; showEvents, onStudentChecked, showStudentCodes,
 * showEventTypes and showSubmitStatus have empty bodies, so those responses change nothing here.
 */
public class EventAttendanceActivity extends AppCompatActivity implements View.OnClickListener, EventView, ProgressView {

    @BindView(R.id.edt_view_event_from_date)
    EditText etEventFromDate;
    @BindView(R.id.edt_view_event_to_date)
    EditText etEventToDate;
    @BindView(R.id.edt_view_event_attendance_date)
    EditText etEventAttendanceDate;
    @BindView(R.id.tv_event_list)
    TextView tvEventName;
    @BindView(R.id.tv_lbl_from_date)
    TextView tvLblFromDate;
    @BindView(R.id.tv_lbl_to_date)
    TextView tvLblToDate;
    @BindView(R.id.tv_att_data_lable)
    TextView tvAttDateLablle;
    @BindView(R.id.btn_show_student)
    Button btnShowStudent;
    @BindView(R.id.btn_lock_att)
    Button btnLockAtt;
    @BindView(R.id.btn_sub_att)
    Button btnSubmitAtt;
    @BindView(R.id.rv_student_list)
    RecyclerView rvStudentList;
    @BindView(R.id.ll_attendance_view)
    LinearLayout llEventAttendanceView;
    @BindView(R.id.ll_event_date)
    LinearLayout llEventDateView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created in onCreate as an ExamCallback bound to this activity; every request this screen
     * sends goes through it.
     */
    EventPresenter attendancePresenter;
    /**
     * Stays null when the login extra or its user info is missing; then no events are requested
     * and eventMap stays null, which the event label and Show button handle with an alert or by
     * doing nothing.
     */
    UserInfo userInfo;
    InitialResponse initialResponse;
    /**
     * Starts at the current time; it seeds the date picker's first shown day and afterwards holds
     * the last accepted attendance date.
     */
    Calendar calendar;
    /**
     * Built in onCreate and handed to every date picker opened from the attendance date field.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Replaced with an empty list whenever a new event is picked, and with the server list in
     * showEventDetail; submitAttendance sends whatever it holds.
     */
    List students;
    /**
     * Rebuilt on each load in showEventDetail; showSaveStatus calls resetMarks on it, so a list
     * must have loaded before that callback arrives.
     */
    private AttendanceMarkAdapter studentAdapter;
    /**
     * Null until showEventList runs, then ordered as the server sent the events; when two events
     * share a trimmed name, the later Event replaces the earlier one under that key.
     */
    private LinkedHashMap eventMap;
    AppUtils dialogUtils;
    ProgressDialogFragment loadingDialog;
    /**
     * Status id of the response entry whose default flag is 1; used to prefill students that are
     * not yet marked.
     */
    int defaultStatus;
    private TranslationHelper labelHelper;

    /**
     * Runs at the end of onCreate, after ButterKnife has bound these views and labelHelper exists.
     */
    private void bindLabels() {
        labelHelper.translateText(getString(R.string.hint_select_event_name), tvEventName);
        labelHelper.translateText(getString(R.string.title_from_date), tvLblFromDate);
        labelHelper.translateText(getString(R.string.title_to_date), tvLblToDate);
        labelHelper.translateText(getString(R.string.title_attendance_date), tvAttDateLablle);
        labelHelper.translateText(getString(R.string.title_show), btnShowStudent);
        labelHelper.translateText(getString(R.string.title_lock), btnLockAtt);
        labelHelper.translateText(getString(R.string.title_submit_att), btnSubmitAtt);
    }


    /**
     * Used both by the Show button and as the reload after a successful save or remove. Nothing
     * happens while eventMap is null; otherwise the event name is checked before the date, and the
     * first empty one raises an alert that only dismisses itself.
     */
    private void showStudentList() {
        if (eventMap != null) {
            String errorMsg;
            DialogCallback callback;
            if (tvEventName.getText().toString().trim().equals("")) {
                errorMsg = getString(R.string.title_please_select_event);
                callback = new DialogCallback() {
                    @Override
                    public void onAction(Dialog dialog) {
                        dialog.dismiss();
                    }
                };
                AppUtils.showAlertDialog(this, "", errorMsg, true, callback);
            } else if (etEventAttendanceDate.getText().toString().trim().equals("")) {
                errorMsg = getString(R.string.title_please_select_att_date);
                callback = new DialogCallback() {
                    @Override
                    public void onAction(Dialog dialog) {
                        dialog.dismiss();
                    }
                };
                AppUtils.showAlertDialog(this, "", errorMsg, true, callback);

            } else {
                // Works only because the label text was set from a map key in onOptionSelected; any
                // other text finds no Event.
                Event event = (Event) eventMap.get(tvEventName.getText().toString().trim());
                // School and registration ids are sent as strings, and the date goes through
                // convertToIsoDate before being sent.
                attendancePresenter.markAttendance(String.valueOf(userInfo.getSchoolId()), String.valueOf(userInfo.getRegId()), event.getCalId(), dialogUtils.convertToIsoDate(etEventAttendanceDate.getText().toString().trim()));
            }
        }

    }

    /**
     * Checks the date before the event name, the reverse of the other two actions, then sends the
     * event's cal id and converted date to fetchUserEvents. The Lock button is shown only after
     * showEventDetail loads a list whose first student is unlocked.
     */
    private void lockAttendance() {

        String errorMsg;
        DialogCallback callback;
        if (etEventAttendanceDate.getText().toString().trim().equals("")) {
            errorMsg = getString(R.string.title_please_select_att_date);
            callback = new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            };
            AppUtils.showAlertDialog(this, "", errorMsg, true, callback);
        } else if (tvEventName.getText().toString().trim().equals("")) {
            errorMsg = getString(R.string.title_please_select_event);
            callback = new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            };
            AppUtils.showAlertDialog(this, "", errorMsg, true, callback);
        } else {
            Event event = (Event) eventMap.get(tvEventName.getText().toString().trim());
            attendancePresenter.fetchUserEvents(event.getCalId(), dialogUtils.convertToIsoDate(etEventAttendanceDate.getText().toString().trim()));
        }

    }


    /**
     * Packs the selected event, the user's school and registration ids, the converted date and the
     * current students list into an AttendanceRequest, serializes it to JSON with Gson, and passes
     * that string to fetchEventById.
     */
    private void submitAttendance() {
        String errorMsg;
        DialogCallback callback;
        if (tvEventName.getText().toString().trim().equals("")) {
            errorMsg = getString(R.string.title_please_select_event);
            callback = new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            };
            AppUtils.showAlertDialog(this, "", errorMsg, true, callback);
        } else if (etEventAttendanceDate.getText().toString().equals("")) {
            errorMsg = getString(R.string.title_please_select_att_date);
            callback = new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            };
            AppUtils.showAlertDialog(this, "", errorMsg, true, callback);

        } else {
            Event event = (Event) eventMap.get(tvEventName.getText().toString().trim());
            AttendanceRequest requestParam = new AttendanceRequest();
            requestParam.setEventId(event.getCalId());
            requestParam.setSchoolId(String.valueOf(userInfo.getSchoolId()));
            requestParam.setUaId(String.valueOf(userInfo.getRegId()));
            requestParam.setAttDate(dialogUtils.convertToIsoDate(etEventAttendanceDate.getText().toString()));
            // Right after a new event is picked and before any load, this is an empty list, so the
            // request carries no students.
            requestParam.setStudents(students);
            Gson gson = new Gson();
            String url = gson.toJson(requestParam);
            Log.v("Attendance", url);
            attendancePresenter.fetchEventById(url);
        }
    }


    @Override
    public void showEvents(List list) {

    }

    /**
     * Hides both action buttons and clears the marks before the message shows. On success, closing
     * the alert reloads the list, and showEventDetail then shows the buttons again according to
     * the lock flag.
     */
    @Override
    public void showSaveStatus(Status attType) {
        btnSubmitAtt.setVisibility(View.GONE);
        btnLockAtt.setVisibility(View.GONE);
        studentAdapter.resetMarks();
        AppUtils.showAlertDialog(this, "", attType.getMessage(), attType.isError(), new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
                if (!attType.isError()) {
                    showStudentList();
                }
            }
        });

    }

    /**
     * Reloads the list on success like showSaveStatus, but leaves the buttons and marks as they
     * are.
     */
    @Override
    public void showRemoveStatus(Status status) {
        AppUtils.showAlertDialog(EventAttendanceActivity.this, "", status.getMessage(), status.isError(), new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
                if (!status.isError()) {
                    showStudentList();
                }
            }
        });
    }

    /**
     * Rebuilds eventMap from scratch on every call. Only names exactly equal to "" are skipped; a
     * name of only spaces passes the check and is stored under the empty key after trimming. When
     * the list is empty the map stays empty but non-null, so tapping the name label later opens an
     * empty picker instead of the no-event alert.
     */
    @Override
    public void showEventList(EventList eventList) {
        eventMap = new LinkedHashMap();
        if (eventList.getEvents().size() > 0) {
            for (Event events : (List<Event>) eventList.getEvents()) {
                if (!events.getEventName().equals("")) {
                    eventMap.put(events.getEventName().trim(), events);
                }

            }
        } else {
            AppUtils.showAlertDialog(this, "", getString(R.string.error_no_event_found), true, new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Takes the server's student list as the working list. The adapter is built only inside the
     * loop, for each status whose default flag is 1, so a response with no default status leaves
     * the previous adapter or none in place; with several defaults the adapter is rebuilt once per
     * default and defaultStatus ends with the last one's id.
     */
    @Override
    public void showEventDetail(AttendanceResponse e) {
        students = e.getStudentAttendanceList();
        if (students.size() > 0) {

            // The lock flag is read from the first student only and applied to the whole list's
            // buttons.
            if (((StudentAttendance2) e.getStudentAttendanceList().get(0)).isLock()) {
                btnSubmitAtt.setVisibility(View.GONE);
                btnLockAtt.setVisibility(View.GONE);
            } else {
                btnSubmitAtt.setVisibility(View.VISIBLE);
                btnLockAtt.setVisibility(View.VISIBLE);
            }
            for (AttendanceStatus attendanceStatus : (List<AttendanceStatus>) e.getStatusList()) {
                if (attendanceStatus.getDefaultStatus() == 1) {
                    defaultStatus = attendanceStatus.getStatusId();

                    if (students.size() > 0) {
                        // A status of "0" on the first student is read as "not yet marked", so
                        // every student is prefilled with the default status before display.
                        if (((StudentAttendance2) e.getStudentAttendanceList().get(0)).getAttStatus().equals("0")) {
                            for (StudentAttendance2 studentAttendance2 : (List<StudentAttendance2>) e.getStudentAttendanceList()) {
                                studentAttendance2.setAttStatus(attendanceStatus.getStatusLabel());
                                studentAttendance2.setAttStatusId(String.valueOf(defaultStatus));
                            }
                        }


                        // The adapter gets the whole response, so it sees the default statuses
                        // just written into the students.
                        studentAdapter = new AttendanceMarkAdapter(this, e);
                        rvStudentList.setLayoutManager(new LinearLayoutManager(this));
                        rvStudentList.setAdapter(studentAdapter);
                    } else {
                        AppUtils.showAlertDialog(this, "", getString(R.string.error_no_student_found), true, new DialogCallback() {
                            @Override
                            public void onAction(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                        rvStudentList.setAdapter(null);
                        btnSubmitAtt.setVisibility(View.GONE);
                    }
                }
            }

        } else {
            AppUtils.showAlertDialog(this, "", getString(R.string.error_no_student_found), true, new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Handles the picker choice for request code 9, the code the event label passes when it opens
     * the picker; other codes are ignored. It shows the event's from and to dates, hides both
     * action buttons, clears the list and the attendance date, and resets students.
     */
    @Override
    public void onOptionSelected(String s, int reqCode) {
        if (reqCode == 9) {

            tvEventName.setText(s);

            llEventDateView.setVisibility(View.VISIBLE);
            Event event = (Event) eventMap.get(s);
            etEventFromDate.setText(formatDate(event.getEventDate()));
            etEventToDate.setText(formatDate(event.getEventToDate()));
            btnSubmitAtt.setVisibility(View.GONE);
            btnLockAtt.setVisibility(View.GONE);
            rvStudentList.setAdapter(null);
            students = new ArrayList<StudentAttendance2>();
            etEventAttendanceDate.setText("");
            // A new handler is attached on each pick and captures this Event, so the date checks
            // always use the event chosen last.
            etEventAttendanceDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dates come from the legacy Date(String) parser, so the event's date strings
                    // must be in a form it accepts or this click throws.
                    Date fDate = new Date(event.getEventDate());
                    Date curDate = new Date();
                    Date tDate = new Date(event.getEventToDate());
                    // Opens the picker only once the event's start is at or before now, and limits
                    // it to the start date through today; the event's end date is not a picker
                    // limit here and is checked in dateSetListener after a pick.
                    if (fDate.equals(curDate) || curDate.after(fDate)) {
                        // The picker opens on today at first and later on the last accepted
                        // attendance date.
                        DatePickerDialog datePickerDialog = new DatePickerDialog(EventAttendanceActivity.this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        datePickerDialog.getDatePicker().setMinDate(new Date(event.getEventDate()).getTime());
                        datePickerDialog.getDatePicker().setMaxDate((new Date()).getTime());
                        datePickerDialog.show();
                    } else {
                        AppUtils.showAlertDialog(EventAttendanceActivity.this, "", getString(R.string.event_not_available_for_this_date), true, new DialogCallback() {
                            @Override
                            public void onAction(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
            });

        }
    }

    /**
     * Parses with the legacy Date(String) constructor and reformats as dd-MM-yyyy with dashes in
     * the UK locale; for the month/day/year string dateSetListener builds, the result is the same
     * day in day-month-year order. Any parse failure returns an empty string.
     */
    public String formatDate(String oldDate) {

        try {
            Date formatedDat = new Date(oldDate);
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.UK);
            String out = format.format(formatedDat);
            out = format.format(formatedDat);
            return String.valueOf(out);
        } catch (Exception e) {

        }

        return "";
    }

    @Override
    public void onStudentChecked(boolean show, int progress) {

    }

    @Override
    public void showStudentCodes(List list) {

    }

    /**
     * Event label: opens the picker with eventMap's names in insertion order under request code 9,
     * or the no-event alert while events have not loaded.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_event_list: {
                if (eventMap != null) {
                    SubjectPickerDialog subjectPickerDialog = new SubjectPickerDialog();
                    subjectPickerDialog.showPicker(getSupportFragmentManager(), new ArrayList<>(eventMap.keySet()), 9, getString(R.string.title_select_event_name), this);
                } else {
                    AppUtils.showAlertDialog(this, "", getString(R.string.error_no_event_found), true, new DialogCallback() {
                        @Override
                        public void onAction(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
            }
            case R.id.btn_lock_att: {
                lockAttendance();
                break;
            }
            case R.id.btn_show_student: {
                showStudentList();
                break;
            }

            case R.id.btn_sub_att: {
                submitAttendance();
                break;
            }

        }
    }

    /**
     * Views are bound before the label helper, listeners and presenter are set up, and the
     * presenter exists before the event request is sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_event_attendance);
        ButterKnife.bind(this);
        labelHelper = new TranslationHelper(this, null);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            labelHelper.translateToolbarTitle(getString(R.string.title_event_attendance),getSupportActionBar());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        tvEventName.setOnClickListener(this);

        btnShowStudent.setOnClickListener(this);
        btnSubmitAtt.setOnClickListener(this);
        btnLockAtt.setOnClickListener(this);
        loadingDialog = new ProgressDialogFragment();
        dialogUtils = new AppUtils();
        attendancePresenter = new ExamCallback(this);
        // The starting intent must carry extras, otherwise getExtras() returns null and this line
        // throws; the login response inside them may be absent.
        initialResponse = (InitialResponse) getIntent().getExtras().getSerializable("BUNDLE_LOGIN_RESPONSE");

        if (initialResponse != null) {
            userInfo = initialResponse.getUserInfo();
            if (userInfo != null) {
                attendancePresenter.fetchAttendanceEvents(userInfo.getSchoolId(), userInfo.getRegId());
            }
        }
        calendar = Calendar.getInstance();
        // Normalizes the event's start, its end and the picked day through formatDate and a
        // dd-MM-yyyy parse, so all three sit at midnight and only whole days are compared. The
        // picked day is built as month/day/year with monthOfYear + 1 because DatePicker months
        // start at zero; monthOfYear 2 and day 5 become "3/5/" followed by the year.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Event event = (Event) eventMap.get(tvEventName.getText().toString().trim());
                Date d1 = null;
                Date d2 = null;
                Date d3 = null;

                try {
                    DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    d1 = sdf.parse(formatDate(event.getEventDate()));
                    d2 = sdf.parse(formatDate(event.getEventToDate()));
                    d3 = sdf.parse(formatDate((monthOfYear + 1) + "/" + dayOfMonth + "/" + year));


                } catch (Exception e) {

                }
                // Accepts days from the event's start through its end and not after now; the
                // picked day sits at midnight, so today itself passes. A failed parse of the
                // picked day leaves d3 null and ends in the rejection alert.
                if (d3 != null && d3.compareTo(d1) >= 0 && d3.compareTo(d2) <= 0 && d3.compareTo(new Date()) <= 0) {
                    // Storing the accepted day in calendar makes the next picker open on it.
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.YEAR, year);
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.UK);
                    etEventAttendanceDate.setText(sdf.format(calendar.getTime()));
                    // Any shown list is cleared after each pick, whether accepted or not, so a new
                    // list has to be loaded with Show.
                    rvStudentList.setAdapter(null);
                } else {
                    etEventAttendanceDate.setText("");
                    rvStudentList.setAdapter(null);
                    AppUtils.showAlertDialog(EventAttendanceActivity.this, "", getString(R.string.event_not_available_for_this_date), true, new DialogCallback() {
                        @Override
                        public void onAction(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }


            }

        };
        bindLabels();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void hideLoading() {

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Dismisses the shared dialog fragment before showing it again; an exception from that dismiss
     * is printed and ignored, so the show still runs.
     */
    @Override
    public void showLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loadingDialog != null)
            loadingDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showEventTypes(List list) {

    }

    /**
     * Only shows the message; no lists or buttons change.
     */
    @Override
    public void showStatus(Status status) {
        AppUtils.showAlertDialog(EventAttendanceActivity.this, "", status.getMessage(), status.isError(), new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showSubmitStatus(Status status) {

    }
}
