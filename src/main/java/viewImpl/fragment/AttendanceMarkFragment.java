/*
 * Lets a faculty user pick one of their allotted classes and a date, fetch that class's attendance
 * for the date, filter the list by student name, and then submit or lock it. The classes come from
 * the login response in the fragment arguments. loadFacultyClasses turns them into a
 * class-name-to-division map, selects the first class and fetches its attendance at once. Requests
 * go through the StatusCallback presenter, whose replies come back to showReport, showStatusReply,
 * showStatusAlt and showErrorStatus; these switch the list, title row, status text and submit/lock
 * buttons on and off. Most of the state is shared across these callbacks: selectedDate and the
 * date field text, the class label text, the class map, the students list, attendanceId, attLock
 * and dialogEnabled.
 */
package viewImpl.fragment;

import android.graphics.Typeface;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dialog.DialogCallback;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import app.view.StatusView;

import app.adapter.ChildAttendanceAdapter;
import dialog.SubjectPickerDialog;
import app.presenter.AttendanceView;
import app.util2.AppUtils;
import app.callback2.StatusCallback;
import listener.ProgressView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import model.vo.AttendanceCount;
import model.vo.AttendanceEntry;
import model.vo.AttendanceResponse2;
import model.vo.AttendanceSubmission;
import model.vo.DeviceInfo;
import model.vo.FacultyAllotedClassList;
import model.vo.FacultySubjectList;
import model.vo.InitialResponse;
import model.vo.ProgressDialogFragment;
import model.vo.Status;
import model.vo.StudentAttendance;

import viewImpl.activity.MyApplication;

/**
 * The fragment is its own click listener and is passed as this to the presenter and to the class
 * picker dialog, so every user action and server reply comes back to a method of this class.
 */
public class AttendanceMarkFragment extends Fragment implements
        View.OnClickListener, StatusView, AdapterView.OnItemSelectedListener, ProgressView {

    /**
     * Application context used for string lookups, the adapter, the layout manager and the
     * confirmation dialog. It stays null until first-time setup in onCreateView.
     */
    private Context appContext;

    @BindView(R.id.edt_date)
    EditText edtDate;

    @BindView(R.id.spi_faculty_class)
    TextView spiClassList;

    @BindView(R.id.btn_show_student)
    Button btnShowStudent;

    @BindView(R.id.btn_submit_attendance)
    Button btnSubmitAttendance;

    @BindView(R.id.rl_att_mark_title)
    RelativeLayout rlAttMarkTitle;

    @BindView(R.id.vw_att_mark_title_above)
    View vwAttMarkTitleAbove;

    @BindView(R.id.vw_att_mark_title_below)
    View vwAttMarkTitleBelow;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_serial_no)
    TextView tvSerialNo;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.rl_attendance_mark)
    RelativeLayout rlAttendanceMark;

    @BindView(R.id.rec_attendance_mark)
    RecyclerView recAttendanceMark;

    @BindView(R.id.tv_mark_status)
    TextView tvAttMarkStatus;

    @BindView(R.id.btn_submit_lock)
    Button btnSubmitLock;

    @BindView(R.id.et_search)
    EditText etSearch;

    private AttendanceView attendancePresenter;
    /**
     * Maps each class name to its division id. LinkedHashMap keeps the order of the faculty list,
     * so the first key is the first class with a non-zero division. A repeated class name
     * overwrites the earlier division id but keeps the earlier position.
     */
    private LinkedHashMap classIdsByName;
    private AppUtils dateFormatter;
    /**
     * Only the date picker changes this date, and setDateToToday renders it into edtDate. The
     * future-date checks compare it with the current instant, including its time of day.
     */
    private Calendar selectedDate;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private InitialResponse initialResponse;
    /**
     * Guards the one-time setup in onCreateView, so setup does not run again when the view is
     * recreated for the same instance.
     */
    private boolean initialized = false;
    private ProgressDialogFragment progressDialog;
    /**
     * Lock flag taken from the first student of the latest report. When it is true,
     * submitAttendance and lockAttendance refuse to send anything.
     */
    private boolean attLock = false;
    /**
     * Zero means no attendance exists yet for the class and date; a positive id means it has been
     * marked. It is read from the first student of each report and replaced by the id in each
     * submission reply, and buildAttendanceRequest sends it as the count id.
     */
    private int attendanceId = 0;
    /**
     * Full student list of the latest report. Filtering and both submissions iterate this list,
     * not the possibly filtered items shown by the adapter.
     */
    private List students;
    private int schoolId = 0;
    /**
     * Class id parsed from the first student and sent as classId in the request.
     */
    private int batchId = 0;
    /**
     * Division id looked up from classIdsByName by the selected class name on every fetch, then
     * reused in buildAttendanceRequest.
     */
    private int divId = 0;
    /**
     * The four counters are reset to zero before each submit or lock and are then copied into the
     * request by buildAttendanceRequest.
     */
    private short presentCount = 0;
    private short absentCount = 0;
    private short leaveCount = 0;
    private short lateCount = 0;
    private View rootView;
    private ChildAttendanceAdapter attendanceAdapter;
    /**
     * Rebuilt on each submit or lock. On submit it holds only the absent students that the
     * confirmation dialog lists.
     */
    private LinkedList studentsToSubmit;
    private DeviceInfo connectivityChecker;
    /**
     * This gates the holiday confirmation in showReport.
     */
    private boolean dialogEnabled = true;
    /**
     * Rebuilt on every onCreateView with the current activity. It translates fixed labels and
     * status text into the bound views.
     */
    private TranslationHelper labelHelper;
    /**
     * Upper bound for the date picker. It is set from the first student's future attendance date
     * each time a non-empty report is shown.
     */
    private Date lastMarkedDate = null;

    /**
     * Matching is case-insensitive substring search over the full students list, so each keystroke
     * filters from scratch rather than narrowing the last result. For example, "ra" keeps both
     * "Ravi" and "Kiran".
     */
    private void filterStudents(String text) {
        List<StudentAttendance> filteredList = new ArrayList<>();
        for (StudentAttendance student : (List<StudentAttendance>) this.students) {
            if (student.getStudentName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(student);
            }
        }
        // Only the adapter's items change; the students field still holds the whole list that
        // submissions use.
        attendanceAdapter.setItems(filteredList);
    }


    /** Labels, styles and click listeners of a newly inflated view. */
    private void setUpViews() {
        // Runs on every view creation, because a new view needs its labels, listeners and styling
        // applied again.
        setLabels();
        // Setting a null transformation method removes the button's default text transformation,
        // so the translated labels appear exactly as written.
        this.btnShowStudent.setTransformationMethod(null);
        this.btnSubmitAttendance.setTransformationMethod(null);
        this.btnSubmitLock.setTransformationMethod(null);
        this.btnShowStudent.setOnClickListener(this);
        this.spiClassList.setOnClickListener(this);
        this.btnSubmitLock.setOnClickListener(this);
        this.btnSubmitAttendance.setOnClickListener(this);
        this.edtDate.setOnClickListener(this);
        // Status text is set bold on every setup.
        this.tvAttMarkStatus.setTypeface(null, Typeface.BOLD);
    }

    /**
     * Passes fixed English labels and string resources through labelHelper, which writes the
     * translated text or hint into each view.
     */
    private void setLabels() {
        labelHelper.translateText("Student Name", tvName);
        labelHelper.translateText("Sr.No", tvSerialNo);
        labelHelper.translateText("Status", tvStatus);
        labelHelper.translateText(getResources().getString(R.string.title_submit), btnSubmitAttendance);
        labelHelper.translateText(getResources().getString(R.string.title_lock), btnSubmitLock);
        labelHelper.translateEditHint(getResources().getString(R.string.search_student), etSearch);


    }



    /*
    Loads the students of the response into the list
    * and sets the adapter
    * */
    private void showStudents(AttendanceResponse2 response) {
        // The new empty list is replaced at once by the response's list, which can be null; the
        // next check handles that case.
        this.students = new ArrayList();

        this.students = response.getStudentDataList();


        // A null or empty list hides the search box, the list, the title row and both buttons,
        // detaches the adapter and shows an alert. The old lastMarkedDate, attLock and
        // attendanceId remain in place.
        if ((response.getStudentDataList() == null) || (response.getStudentDataList().isEmpty())) {
            etSearch.setVisibility(View.GONE);
            setViewsVisibility(View.GONE);
            btnSubmitLock.setVisibility(View.GONE);
            recAttendanceMark.setAdapter(null);
            AppUtils.showAlertDialog(requireActivity(), "", getString(R.string.error_no_student_found), true, new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        } else {
            // Only the first student is read for the per-class fields: future attendance date,
            // lock flag, class id and attendance id.
            StudentAttendance student = (StudentAttendance) response.getStudentDataList().get(0);

            String futureAttendanceDate = student.getFutureAttendanceDate();

// Define the correct date format
            SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);

            // Any parse failure, including a null string, sets lastMarkedDate to the current
            // moment, so the date picker then caps at now.
            try {
                // Parse the string into a Date object
                Date date = inputFormat.parse(futureAttendanceDate);


                lastMarkedDate = date;
            } catch (Exception e) {
                // Handle parsing error
                lastMarkedDate = new Date();
            }

            setViewsVisibility(View.VISIBLE);
            this.attLock = student.isAttendanceLock();
            // Short.parseShort limits the class id to -32768 through 32767; a larger or
            // non-numeric value throws NumberFormatException, which is not caught here.
            this.batchId = Short.parseShort(student.getClassId());
            this.attendanceId = student.getAttendanceId();
            // There are three states. A positive id that is locked shows the locked status and
            // hides both buttons. A positive id that is not locked shows the marked-not-locked
            // status with both buttons. A zero id shows the not-marked status with only Submit.
            if (this.attendanceId > 0) {
                this.btnSubmitAttendance.setVisibility(View.VISIBLE);
                if (this.attLock) {
                    labelHelper.translateText(appContext.getString(R.string.title_status_att_lock) , tvAttMarkStatus);
                    this.btnSubmitLock.setEnabled(false);
                    this.btnSubmitLock.setVisibility(View.GONE);
                    this.btnSubmitAttendance.setVisibility(View.GONE);
                } else {
                    labelHelper.translateText(appContext.getString(R.string.title_status_att_mark_not_lock) , tvAttMarkStatus);
                    this.btnSubmitLock.setVisibility(View.VISIBLE);
                    this.btnSubmitAttendance.setVisibility(View.VISIBLE);
                    this.btnSubmitLock.setEnabled(true);
                    this.btnSubmitAttendance.setEnabled(true);
                }
            } else {
                labelHelper.translateText(appContext.getString(R.string.title_status_att_not_mark) , tvAttMarkStatus);
                this.btnSubmitLock.setVisibility(View.GONE);
                this.btnSubmitAttendance.setVisibility(View.VISIBLE);
                this.btnSubmitAttendance.setEnabled(true);
            }

            etSearch.setVisibility(View.VISIBLE);
            // Each report gets a new layout manager and a new adapter built from the whole
            // response, so no earlier adapter or filter state carries over.
            this.recAttendanceMark.setLayoutManager(new LinearLayoutManager(this.appContext));
            ChildAttendanceAdapter adapter = new ChildAttendanceAdapter(this.appContext, response);
            this.attendanceAdapter = adapter;
            this.recAttendanceMark.setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_attendancemark, container, false);
        // Binds every @BindView field to the newly inflated root, so the view fields always refer
        // to the current view.
        ButterKnife.bind(this, this.rootView);

        labelHelper = new TranslationHelper(requireActivity(), null);
        // Setup runs once per fragment instance, on a fresh creation. Later onCreateView calls
        // rebind views, rebuild labelHelper, reattach listeners and labels, and add another search
        // watcher.
        if (savedInstanceState == null && !this.initialized) {
            this.initialized = true;
            ((AppCompatActivity) requireActivity()).getSupportActionBar();

            // appContext is assigned only here, and showStudents and showStatusReply depend on it.
            appContext = requireActivity().getApplicationContext();
            this.connectivityChecker = new DeviceInfo(appContext);
            this.progressDialog = new ProgressDialogFragment();
            this.selectedDate = Calendar.getInstance();
            this.dateFormatter = new AppUtils();
            // The presenter is built with this fragment as its view, so its replies arrive through
            // showReport, showStatusReply, showStatusAlt, showErrorStatus and the loading methods.
            this.attendancePresenter = new StatusCallback(this);
            setUpViews();
            this.classIdsByName = new LinkedHashMap();
            MyApplication.getInstance().trackScreenView("Mark Attendance");
            // requireArguments throws if the fragment has no arguments. If the stored login
            // response is missing, it is null and no classes are loaded.
            this.initialResponse = (InitialResponse) requireArguments().getSerializable("BUNDLE_LOGIN_RESPONSE");
            this.dateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // DatePicker months are zero-based, like Calendar.MONTH, so month is stored
                    // unchanged.
                    AttendanceMarkFragment.this.selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    AttendanceMarkFragment.this.selectedDate.set(Calendar.MONTH, month);
                    AttendanceMarkFragment.this.selectedDate.set(Calendar.YEAR, year);
                    // Changing the date hides the old list until students are fetched again.
                    AttendanceMarkFragment.this.setViewsVisibility(View.GONE);
                    AttendanceMarkFragment.this.tvAttMarkStatus.setText("");
                    AttendanceMarkFragment.this.spiClassList.setText("");
                    AttendanceMarkFragment.this.btnSubmitLock.setVisibility(View.GONE);
                    AttendanceMarkFragment.this.etSearch.setVisibility(View.GONE);
                    AttendanceMarkFragment.this.etSearch.setText("");

                    // Despite its name, setDateToToday writes the picked selectedDate into
                    // edtDate; the class label is cleared, so the user must pick a class before
                    // fetching again.
                    AttendanceMarkFragment.this.setDateToToday();
                }
            };
            // selectedDate still holds the current instant at this point, so the field first shows
            // today.
            setDateToToday();
            InitialResponse initialResponse2 = this.initialResponse;
            if (initialResponse2 != null) {
                // schoolId is fixed here for every later request of this fragment.
                this.schoolId = initialResponse2.getUserInfo().getSchoolId();
                if (this.initialResponse.getFacultyAllotedClassList() != null) {
                    // loadFacultyClasses auto-selects the first valid class and fetches its
                    // attendance for today.
                    loadFacultyClasses(this.initialResponse.getFacultyAllotedClassList());
                }
            }
        } else if (this.initialized) {
            // Reapplies the labels and listeners to the new view and shows the date that was
            // selected before.
            setUpViews();
            setDateToToday();
        }


        // This listener is added on every onCreateView and is never removed.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Empty text never reaches filterStudents. Clearing the query restores the full
                // student list on the adapter.
                if (s.toString().length() > 0) {
                    filterStudents(s.toString());
                } else if (attendanceAdapter != null && students != null) {
                    attendanceAdapter.setItems(students);
                }
            }

        });


        return this.rootView;
    }

    /**
     * dialogEnabled is false after Submit or Lock is pressed, so the reports that follow skip the
     * holiday question until a class is picked again.
     */
    @Override
    public void showReport(AttendanceResponse2 response) {
        // dialog for holiday
        if ((response != null) && response.isHoliday() && (dialogEnabled)) {
            // Choosing yes hides the list and both buttons without loading the new students, so
            // the students field keeps its previous list. Choosing no shows the views and loads
            // the students.
            AppUtils.showConfirmDialog(requireActivity(), (arg, choice) -> {
                if (choice) {
                    recAttendanceMark.setVisibility(View.GONE);
                    btnSubmitAttendance.setVisibility(View.GONE);
                    btnSubmitLock.setVisibility(View.GONE);
                } else {
                    recAttendanceMark.setVisibility(View.VISIBLE);
                    btnSubmitAttendance.setVisibility(View.VISIBLE);
                    btnSubmitLock.setVisibility(View.VISIBLE);
                    showStudents(response);
                }
                // The confirm dialog is dismissed after either choice.
                arg.dismiss();
            });
        } else {
            // A non-holiday report, or one that arrives while the holiday dialog is turned off,
            // goes straight to showStudents.
            recAttendanceMark.setVisibility(View.VISIBLE);
            btnSubmitAttendance.setVisibility(View.VISIBLE);
            btnSubmitLock.setVisibility(View.VISIBLE);
            // Clearing the search calls onTextChanged with empty text, which puts the full student
            // list back on the adapter.
            this.etSearch.setText("");
            showStudents(response);
        }
    }


    /**
     * Handles the reply to a submit or lock. It shows the marked-not-locked status, reveals and
     * enables the Lock button, and shows the server message as an alert.
     */
    @Override
    public void showStatusReply(Status status) {
        labelHelper.translateText(appContext.getString(R.string.title_status_att_mark_not_lock)  , tvAttMarkStatus);

        setViewsVisibility(View.VISIBLE);
        btnSubmitLock.setVisibility(View.VISIBLE);
        btnSubmitLock.setEnabled(true);
        AppUtils.showAlertDialog(requireActivity(), "", status.getMessage(), status.isError(), new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
            }
        });

        // The returned id becomes attendanceId, so a following Lock sends the count id of the
        // record just saved.
        attendanceId = status.getId();
        // On success the list for the same class and date is fetched again, so the screen reflects
        // what the server stored.
        if (!status.isError()) {
             if(spiClassList.getText().toString().trim().equals("")){

                AppUtils.showSnackbar(rlAttendanceMark, getString(R.string.error_no_class_found), Snackbar.LENGTH_SHORT);

            }else {

                // Checks that the selected date is not in the future, as
                // fetchAttendanceForSelection does, before sending the repeat request.
                if (selectedDate.compareTo(Calendar.getInstance()) > 0) {
                    AppUtils.showSnackbar(rlAttendanceMark, getString(R.string.error_att_date_not_greater_future), Snackbar.LENGTH_SHORT);
                } else  {
                    String date = this.dateFormatter.convertToIsoDate(this.edtDate.getText().toString());
                    // The division id is looked up again from the class label text, which
                    // setDateToToday's date change clears.
                    this.divId = (Integer) this.classIdsByName.get(this.spiClassList.getText().toString());
                    if (connectivityChecker.isNetworkConnected()) {
                        this.attendancePresenter.getAttendanceForDate(Integer.toString(this.schoolId), Integer.toString(this.divId), date);
                    } else {
                        AppUtils.showNoInternetDialog(requireActivity(), getString(R.string.no_internet_connection_title), getString(R.string.no_internet_connection_message), true, new DialogCallback() {
                            @Override
                            public void onAction(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                    }
                }

            }
        }

    }

    /**
     * Acts only when position is 0, the same value onClick passes to showPicker. It shows the
     * chosen name, re-enables the holiday question and fetches at once.
     */
    @Override
    public void onOptionSelected(String item, int position) {
        if (position == 0) {
            this.spiClassList.setText(item);
            dialogEnabled = true;
            fetchAttendanceForSelection();
        }
    }

    /**
     * Subject lists are ignored by this screen.
     */
    @Override
    public void showSubjects(FacultySubjectList response) {
    }

    /**
     * Runs its checks in order: a class is chosen, the date is not in the future, and the date
     * field is not blank. Only after all three pass does it convert the date and look up the
     * division id.
     */
    public void fetchAttendanceForSelection() {

        if (this.spiClassList.getText().toString().trim().equals("")) {
            AppUtils.showSnackbar(this.rlAttendanceMark, getString(R.string.error_no_class_found), Snackbar.LENGTH_SHORT);
        } else if (this.selectedDate.compareTo(Calendar.getInstance()) > 0) {
            AppUtils.showSnackbar(this.rlAttendanceMark, getString(R.string.error_att_date_not_greater_future), Snackbar.LENGTH_SHORT);
        } else if (this.edtDate.getText().toString().trim().equals("")) {
            AppUtils.showSnackbar(this.rlAttendanceMark, getString(R.string.please_select_date), Snackbar.LENGTH_SHORT);
        } else {
            try {
                String date = this.dateFormatter.convertToIsoDate(this.edtDate.getText().toString());
                // A missing class name throws NullPointerException while unboxing. The catch below
                // logs it and shows a message, and no request is sent.
                this.divId = (Integer) this.classIdsByName.get(this.spiClassList.getText().toString());

                // Without a network, a dismiss-only dialog is shown and no request is sent.
                if (connectivityChecker.isNetworkConnected()) {
                    this.attendancePresenter.getAttendanceForDate(Integer.toString(this.schoolId), Integer.toString(this.divId), date);

                } else {
                    AppUtils.showNoInternetDialog(requireActivity(), getString(R.string.no_internet_connection_title), getString(R.string.no_internet_connection_message), true, new DialogCallback() {
                        @Override
                        public void onAction(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }
            } catch (Exception e) {
                // Any failure in the conversion, the lookup or the request is reported as a
                // missing class.
                e.printStackTrace();
                AppUtils.showSnackbar(this.rlAttendanceMark, getString(R.string.error_no_class_found), Snackbar.LENGTH_SHORT);
            }
        }
    }

    /**
     * Builds classIdsByName from the faculty list and then selects the first entry. Example: for
     * [A with division 0, B with division 7], one snackbar is shown for A, the map becomes {B=7},
     * B is selected, and the fetch uses divId 7.
     */
    public void loadFacultyClasses(List facultyAllotedList) {
        if (facultyAllotedList == null) {
            try {
                // If the alert cannot be shown, for example when no activity is attached, a Toast
                // carries the same message.
                AppUtils.showAlertDialog(requireActivity(), "", getString(R.string.error_no_class_found), true, new DialogCallback() {
                    @Override
                    public void onAction(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            } catch (Exception e) {
                Toast.makeText(requireActivity(), getString(R.string.error_no_class_found), Toast.LENGTH_LONG).show();
            }
        } else {
            Iterator it = facultyAllotedList.iterator();
            while (it.hasNext()) {
                FacultyAllotedClassList item = (FacultyAllotedClassList) it.next();
                // An entry with division 0 is skipped and shows its own snackbar, so several such
                // entries produce several snackbars.
                if (item.getDivId() == 0) {
                    try {
                        AppUtils.showSnackbar(this.rlAttendanceMark, getString(R.string.error_no_class_found), Snackbar.LENGTH_SHORT);
                    } catch (Exception e2) {
                        Toast.makeText(requireActivity(), getString(R.string.error_no_class_found), Toast.LENGTH_LONG).show();
                    }
                } else {
                    this.classIdsByName.put(item.getClassName(), item.getDivId());
                }
            }
            // The auto-fetch happens only when at least one class has a non-zero division.
            if (this.classIdsByName.size() > 0) {
                // The null check applies to the original first list entry, but the class selected
                // is the first map key. These differ when the first entry had division 0.
                FacultyAllotedClassList item2 = (FacultyAllotedClassList) facultyAllotedList.get(0);
                if (item2 != null) {
                    this.spiClassList.setText((String) this.classIdsByName.keySet().iterator().next());
                    dialogEnabled = true;
                    fetchAttendanceForSelection();
                }
            }
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses the progress dialog created during first-time setup; it is null only before
        // that setup has run.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {

        // Any previous progress dialog is dismissed first; an exception from that is only printed,
        // so showing still goes ahead.
        try {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();

            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // isAdded prevents showing the same dialog fragment instance a second time while it is
        // still attached.
        if (this.progressDialog != null && !this.progressDialog.isAdded()) {
            this.progressDialog.show(getParentFragmentManager(), "show");
        }
    }

    /**
     * Toggles the list, title row, separators, status text and Submit button together. The Lock
     * button and the search box are not included, so callers set those separately.
     */
    public void setViewsVisibility(int visibility) {
        this.btnSubmitAttendance.setVisibility(visibility);
        this.recAttendanceMark.setVisibility(visibility);
        this.rlAttMarkTitle.setVisibility(visibility);
        this.vwAttMarkTitleAbove.setVisibility(visibility);
        this.vwAttMarkTitleBelow.setVisibility(visibility);
        this.tvAttMarkStatus.setVisibility(visibility);
    }

    /**
     * Builds the count part of a submission from fragment state: attendanceId (0 for a new
     * record), the counters, the user's registration id, the date field converted by
     * convertToIsoDate, schoolId, batchId as classId and divId.
     */
    public AttendanceCount buildAttendanceRequest() {
        Date date = new Date();
        // The audit date is the device's current time as yyyy/MM/dd HH:mm:ss on a 24-hour clock.
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
        AttendanceCount count = new AttendanceCount();
        count.setAttendanceCountId(this.attendanceId);
        count.setPresentCount(this.presentCount);
        count.setAbsentCount(this.absentCount);
        count.setLeaveCount(this.lateCount);
        count.setPeriod(this.leaveCount);
        // Requires initialResponse, which is null when the login response was not in the
        // arguments.
        count.setAttendanceInCharge(this.initialResponse.getUserInfo().getRegId());
        count.setAttendanceDate(this.dateFormatter.convertToIsoDate(this.edtDate.getText().toString()));
        count.setSchoolId(this.schoolId);
        count.setClassId(this.batchId);
        count.setDivId(this.divId);
        count.setAuditDate(dateFormat.format(date));

        return count;
    }

    /**
     * Sends an update for every student in the full list without asking for confirmation. When
     * attLock is already set, it only shows a snackbar.
     */
    public void lockAttendance() {
        if (this.attLock) {
            AppUtils.showSnackbar(this.rlAttendanceMark, getString(R.string.message_attendance_lock), Snackbar.LENGTH_LONG);
        } else {
            this.presentCount = 0;
            this.absentCount = 0;
            this.lateCount = 0;
            this.leaveCount = 0;
            List<AttendanceEntry> attendanceEntries = new ArrayList<>();

            this.studentsToSubmit = new LinkedList<>();
            // Iterates the full students list, so an active search filter does not drop anyone
            // from the submission.
            for (StudentAttendance student :  (List<StudentAttendance>) this.students) {
                AttendanceEntry attendanceEntry = new AttendanceEntry();
                // Every entry carries "0" as its count id; the real count id travels in the
                // AttendanceCount built below.
                attendanceEntry.setAttendanceCountId("0");

                attendanceEntry.setAttendanceId(String.valueOf(student.getAttendanceId()));
                attendanceEntry.setStudentId(student.getStudentId());
                attendanceEntry.setAttendanceStatus(student.getAttendanceStatusId());
                attendanceEntries.add(attendanceEntry);
                this.studentsToSubmit.add(student);
            }
            AttendanceCount attendanceCount = buildAttendanceRequest();
            AttendanceSubmission attendanceSubmission = new AttendanceSubmission();
            attendanceSubmission.setAttendanceCount(attendanceCount);
            attendanceSubmission.setAttendanceEntries(attendanceEntries);
            // The request is sent and the buttons are hidden only when the network check passes.
            if (connectivityChecker.isNetworkConnected()) {
                this.attendancePresenter.updateAttendance(attendanceSubmission);
                // Hiding and disabling the buttons right after sending stops a second submission
                // until showStatusReply shows Lock again.
                this.btnSubmitAttendance.setVisibility(View.GONE);
                this.btnSubmitLock.setVisibility(View.GONE);
                this.btnSubmitLock.setEnabled(false);
            }

        }
    }

    /**
     * Marks attendance for every student. When any student is absent, it first asks for
     * confirmation. Example: with 30 students of whom 2 are "A", the dialog lists those 2 and,
     * once confirmed, all 30 entries are sent.
     */
    public void submitAttendance() {
        if (this.attLock) {
            AppUtils.showAlertDialog(requireActivity(), "", getString(R.string.message_attendance_lock), true, new DialogCallback() {
                @Override
                public void onAction(Dialog arg0) {
                    arg0.dismiss();
                }
            });
        } else {
            // Entries are built the same way as in lockAttendance; only the absent-student
            // collection and the confirmation step differ.
            List<AttendanceEntry> attendanceEntries = new ArrayList<>();
            this.presentCount = 0;
            this.absentCount = 0;
            this.lateCount = 0;
            this.leaveCount = 0;
            this.studentsToSubmit = new LinkedList<>();
            for (StudentAttendance student :  (List<StudentAttendance>) this.students) {
                AttendanceEntry attendanceEntry = new AttendanceEntry();

                attendanceEntry.setAttendanceCountId("0");
                attendanceEntry.setAttendanceId(String.valueOf(student.getAttendanceId()));
                attendanceEntry.setStudentId(student.getStudentId());
                attendanceEntry.setAttendanceStatus(student.getAttendanceStatusId());
                attendanceEntries.add(attendanceEntry);
                // absent students are listed in the confirmation dialog
                if (student.getAttendanceStatus().trim().equals("A")) {
                    this.studentsToSubmit.add(student);
                }
            }
            AttendanceCount attendanceCount = buildAttendanceRequest();
            AttendanceSubmission attendanceSubmission = new AttendanceSubmission();
            attendanceSubmission.setAttendanceCount(attendanceCount);
            attendanceSubmission.setAttendanceEntries(attendanceEntries);
            // With no absent students, the request is sent directly when online, using the same
            // button hiding as the confirmed path.
            if (this.studentsToSubmit.size() > 0) {
                ConfirmAttendanceDialogFragment newConfirmAttendanceDialogFragment = new ConfirmAttendanceDialogFragment(
                        this.appContext, this.studentsToSubmit, new ConfirmAttendanceDialogFragment.ConfirmListener() {
                    @Override
                    public void onConfirmed(boolean isConfirmed) {
                        // A declined confirmation sends nothing and leaves the buttons as they
                        // were.
                        if (isConfirmed) {
                            if (connectivityChecker.isNetworkConnected()) {
                                attendancePresenter.markAttendance(attendanceSubmission);
                                btnSubmitAttendance.setVisibility(View.GONE);
                                btnSubmitLock.setVisibility(View.GONE);
                                btnSubmitLock.setEnabled(false);
                            } else {
                                AppUtils.showNoInternetDialog(requireActivity(), getString(R.string.no_internet_connection_title), getString(R.string.no_internet_connection_message), true, new DialogCallback() {
                                    @Override
                                    public void onAction(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }
                    }
                });

                // The dialog is shown through the parent fragment manager, and the user's choice
                // returns through onConfirmed.
                newConfirmAttendanceDialogFragment.show(getParentFragmentManager(), getString(R.string.tag_confirm));
            } else if (connectivityChecker.isNetworkConnected()) {
                attendancePresenter.markAttendance(attendanceSubmission);
                btnSubmitAttendance.setVisibility(View.GONE);
                btnSubmitLock.setVisibility(View.GONE);
                btnSubmitLock.setEnabled(false);

            } else {
                AppUtils.showNoInternetDialog(requireActivity(), getString(R.string.no_internet_connection_title), getString(R.string.no_internet_connection_message), true, new DialogCallback() {
                    @Override
                    public void onAction(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; the five handled ids are the ones registered in
        // setUpViews.
        switch (v.getId()) {
            case R.id.btn_show_student:
                // Show Students repeats the class and future-date checks of
                // fetchAttendanceForSelection but reports problems in alert dialogs instead of
                // snackbars.
                if (this.spiClassList.getText().toString().trim().equals("")) {

                    AppUtils.showAlertDialog(requireActivity(), "", getString(R.string.error_no_class_found), true, new DialogCallback() {
                        @Override
                        public void onAction(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                } else if (this.selectedDate.compareTo(Calendar.getInstance()) > 0) {

                    AppUtils.showAlertDialog(requireActivity(), "", getString(R.string.error_att_date_not_greater_future), true, new DialogCallback() {
                        @Override
                        public void onAction(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    try {
                        String date = this.dateFormatter.convertToIsoDate(this.edtDate.getText().toString());
                        this.divId = (Integer) this.classIdsByName.get(this.spiClassList.getText().toString());
                        if (connectivityChecker.isNetworkConnected()) {
                            this.attendancePresenter.getAttendanceForDate(Integer.toString(this.schoolId), Integer.toString(this.divId), date);
                        } else {
                            AppUtils.showNoInternetDialog(requireActivity(), getString(R.string.no_internet_connection_title), getString(R.string.no_internet_connection_message), true, new DialogCallback() {
                                @Override
                                public void onAction(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed conversion or a class name missing from the map ends here as a
                        // missing-class alert.
                        AppUtils.showAlertDialog(requireActivity(), "", getString(R.string.error_no_class_found), true, new DialogCallback() {
                            @Override
                            public void onAction(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                        return;
                    }
                    return;
                }
                return;
            case R.id.btn_submit_attendance:
                // Turns off the holiday question for the reports that follow, including the
                // refresh triggered by showStatusReply.
                dialogEnabled = false;
                submitAttendance();
                return;
            case R.id.btn_submit_lock:
                // Lock follows the same rule for the holiday question as Submit.
                dialogEnabled = false;
                lockAttendance();
                return;
            case R.id.edt_date:
                // Indexes 1, 2 and 5 are Calendar.YEAR, Calendar.MONTH and Calendar.DAY_OF_MONTH,
                // so the picker opens on the currently selected date.
                DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(), this.dateSetListener, this.selectedDate.get(1), this.selectedDate.get(2), this.selectedDate.get(5));
                // lastMarkedDate is null until a non-empty report has been shown; until then,
                // dates after now cannot be picked.
                if (lastMarkedDate != null) {
                    datePickerDialog.getDatePicker().setMaxDate(lastMarkedDate.getTime());
                } else {
                    datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                }

                datePickerDialog.show();
                return;
            case R.id.spi_faculty_class:
                // classIdsByName is null only before first-time setup has run.
                if (this.classIdsByName != null) {
                    // Clearing the search fires the text watcher, which restores the full list on
                    // the adapter if one exists.
                    this.etSearch.setVisibility(View.GONE);
                    this.etSearch.setText("");
                    // Offers the class names in map order; the choice comes back through
                    // onOptionSelected.
                    SubjectPickerDialog SubjectPickerDialog = new SubjectPickerDialog();
                    SubjectPickerDialog.showPicker(getParentFragmentManager(),
                            new ArrayList(this.classIdsByName.keySet()), 0,
                            getString(R.string.title_select_class), this);
                    return;
                }

                return;
            default:
                return;
        }
    }

    /**
     * When the selected item's view is the class label, the list and status are hidden so an old
     * list is not shown against a new class.
     */
    @Override
    public void onItemSelected(AdapterView parentView, View selectedItemView, int position, long id) {
        if (selectedItemView.getId() == R.id.spi_faculty_class) {
            setViewsVisibility(View.GONE);
            this.tvAttMarkStatus.setText("");
        }
    }


    @Override
    public void onNothingSelected(AdapterView parentView) {
    }

    /**
     * Formats selectedDate rather than the current date, as dd-MM-yyyy with the UK locale. This
     * text is what convertToIsoDate receives later.
     */
    public void setDateToToday() {
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.UK);
        this.edtDate.setText(dateFormat.format(this.selectedDate.getTime()));
    }

    /**
     * Clears the status, hides the list, title row, Submit and Lock, and shows the server message
     * with its error flag.
     */
    @Override
    public void showStatusAlt(final Status status) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        this.tvAttMarkStatus.setText("");
        this.btnSubmitLock.setVisibility(View.GONE);
        setViewsVisibility(View.GONE);

        AppUtils.showAlertDialog(requireActivity(), "", status.getMessage(), status.isError(), new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Only shows the message; the list and buttons stay as they were.
     */
    @Override
    public void showErrorStatus(Status status) {
        // The dialog flag here is always false, while showStatusReply passes status.isError().
        AppUtils.showAlertDialog(requireActivity(), "", status.getMessage(), false, new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }


}
