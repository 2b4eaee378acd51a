/*
 * Lets a faculty user pick one of their allotted classes and one of its students, then shows that
 * student's attendance for the month on screen as a list and as coloured day circles on a
 * calendar. When the fragment becomes visible, it builds a class-name-to-division-id map from the
 * login response and auto-selects the first class. The reply with that class's students builds a
 * name-to-id map and auto-selects the first student, which requests the monthly report. The picker
 * TextViews hold the chosen names, and each request looks its ids up in the two maps. onCreateView
 * must run first, because it reads the login response and creates the helpers.
 */
package viewImpl.fragment;

import com.google.android.material.snackbar.Snackbar;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import dialog.DialogCallback;

import com.melmetra.des_atcovation.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import app.adapter.AttendanceAdapter;

import dialog.SubjectPickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import model.vo.AttendanceRecord;
import model.vo.FacultyAllotedClassList;
import model.vo.InitialResponse;
import model.vo.UserInfo;
import model.vo.ProgressDialogFragment;
import model.vo.FacultySubjectList;
import model.vo.DeviceInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import viewImpl.activity.MyApplication;

import listener.ProgressView;
import app.view.StudentDataView;
import app.util2.AppUtils;
import app.callback2.StudentDataCallback;

public class CheckAttendanceFacultyMonthlyFragment extends Fragment implements StudentDataView, AdapterView.OnItemSelectedListener, View.OnClickListener, ProgressView {


    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.ll_progress_bar)
    LinearLayout llProgressBar;
    @BindView(R.id.spi_view_att_class)
    TextView spiViewAttClass;
    @BindView(R.id.spi_view_att_stud_list)
    TextView spiViewAttMonthlyStudentList;
    @BindView(R.id.spi_view_att_month_list)
    Spinner spiViewAttMonthList;
    @BindView(R.id.spi_view_att_year_list)
    Spinner spiViewAttYearList;
    @BindView(R.id.lv_view_attendance)
    ListView lvMonthlyAttendance;
    @BindView(R.id.rl_faculty_attendance_view)
    RelativeLayout rlFacultyAttendanceView;
    @BindView(R.id.btn_show_attendance)
    Button btnShowAttendance;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.btn_bring_info)
    ImageView btnBringInfo;
    @BindView(R.id.info_holder)
    LinearLayout infoHolderLayout;

    /**
     * Read from the fragment arguments in onCreateView, so it is null before the view exists and
     * setMenuVisibility does nothing until then.
     */
    InitialResponse loginResponse;
    UserInfo userInfo;

    private int schoolId;
    /**
     * Raw map from class name, as shown in the picker, to its division id as an Integer. Insertion
     * order keeps the order of the login response in the picker. It stays null until
     * populateClasses runs, which onClick checks before opening the class picker.
     */
    private LinkedHashMap classNameWithIdsMap;
    /**
     * Raw map from student name to StudID, rebuilt on every showStudentDataList. Two students with
     * the same name collapse into one entry holding the later id.
     */
    private LinkedHashMap studentsNamesWithIdsMap;

    private ProgressDialogFragment attendanceHolder;

    private View rootView;
    private Context appContext;
    private DeviceInfo networkChecker;
    /**
     * Receives the student-list and monthly-report requests; its replies come back through this
     * fragment's view methods.
     */
    private StudentDataCallback attendancePresenter;

    /**
     * Last list passed to showAttendanceRecords, kept even when it is null or empty.
     */
    private List<?> attendanceList;

    /**
     * Guards onCreateView so the layout is inflated and bound once per fragment instance.
     */
    private boolean viewCreated = false;
    /**
     * Overwritten from classNameWithIdsMap just before each request, so it always reflects the
     * class text at that moment.
     */
    private int selectedClassId = 0;
    /**
     * Tracks whether the info panel is open; the info button flips it and uses it to pick the
     * rotation direction.
     */
    private boolean infoShown = false;
    private boolean firstLoad = true;

    //To get all the dates on which particular status for the student is present
    //For example, the dates on which the student was present are in the first element
    private List<ArrayList<CalendarDay>> groupDatesByStatus(List<?> attendanceList) {
        // Returns six lists in a fixed order: P, A, NA, HD, L, POD. Half day sits at index 3 and
        // late at index 4, even though the checks below test L before HD. showAttendanceRecords relies on
        // these indices to pick colours.
        List<ArrayList<CalendarDay>> calDayList = new ArrayList<>();
        ArrayList<CalendarDay> presentDays = new ArrayList<>();
        ArrayList<CalendarDay> absentDays = new ArrayList<>();
        ArrayList<CalendarDay> NADays = new ArrayList<>();
        ArrayList<CalendarDay> halfDayDays = new ArrayList<>();
        ArrayList<CalendarDay> lateDays = new ArrayList<>();
        ArrayList<CalendarDay> PODDays = new ArrayList<>();
        // A status is matched only after trimming and only by exact, case-sensitive text; any
        // other status is silently dropped, so a record can appear in the list but get no dot.
        for (int i = 0; i < attendanceList.size(); i++) {
            try {
                // Each element must be an AttendanceRecord; the date string is parsed as
                // day/month/four-digit year, unlike the yyyy-MM-dd form sent in
                // loadAttendanceForClass.
                String dateinput = ((AttendanceRecord) attendanceList.get(i)).getAttendanceDate();
                //Parsing the attendance date
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                Date date = dateFormat.parse(dateinput);

                // The Calendar uses the device's default zone. CalendarDay.from keeps only year,
                // month and day, so the parsed time of day has no effect on matching.
                Calendar cal = Calendar.getInstance();
                //We set date inside the above cal instance
                cal.setTime(date);

                CalendarDay calendarDay = CalendarDay.from(cal);
                //we add the calendar day object into the list for its status
                if (((AttendanceRecord) attendanceList.get(i)).getAttendanceStatus().trim().equals("P"))
                    presentDays.add(calendarDay);
                else if (((AttendanceRecord) attendanceList.get(i)).getAttendanceStatus().trim().equals("A"))
                    absentDays.add(calendarDay);
                else if (((AttendanceRecord) attendanceList.get(i)).getAttendanceStatus().trim().equals("NA"))
                    NADays.add(calendarDay);
                else if (((AttendanceRecord) attendanceList.get(i)).getAttendanceStatus().trim().equals("L"))
                    lateDays.add(calendarDay);
                else if (((AttendanceRecord) attendanceList.get(i)).getAttendanceStatus().trim().equals("HD"))
                    halfDayDays.add(calendarDay);
                else if (((AttendanceRecord) attendanceList.get(i)).getAttendanceStatus().trim().equals("POD"))
                    PODDays.add(calendarDay);
            } catch (ParseException exp) {
                // A date that fails to parse skips only that record; the remaining records are
                // still grouped.
                exp.printStackTrace();
            }
        }
        //Adding all the list of all the dates on which respective attendance status was true
        calDayList.add(presentDays);
        calDayList.add(absentDays);
        calDayList.add(NADays);
        calDayList.add(halfDayDays);
        calDayList.add(lateDays);
        calDayList.add(PODDays);

        return calDayList;
    }

    //Requests the data of the selected class for the current date
    private void loadAttendanceForClass() {
        // Clears the previous class's rows before the new student list arrives.
        lvMonthlyAttendance.setAdapter(null);
        if (networkChecker.isNetworkConnected()) {
            // Today's date in yyyy-MM-dd form is what the student-list request sends as its date.
            Date currentDate = new Date();
            DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
            String fromDate = format1.format(currentDate);
            String className = spiViewAttClass.getText().toString();
            // The class text must be a key of classNameWithIdsMap; otherwise get returns null and
            // the Integer unboxing throws.
            selectedClassId = (Integer) classNameWithIdsMap.get(className);

            attendancePresenter.requestStudentData(schoolId, selectedClassId, fromDate);
        } else
            AppUtils.showNoInternetDialog(getActivity(), getString(R.string.no_internet_connection_title),
                    getString(R.string.no_internet_connection_message), true, new DialogCallback() {
                        @Override
                        public void onAction(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
    }

    //On receiving all the attendance of a student for a particular month, the calendar view is updated with the list of dates
    @Override
    public void showAttendanceRecords(List attendanceList) {
        // Decorators are removed first so dots from the previously shown month or student don't
        // remain. The list adapter is also reset, so a null or empty reply leaves both list and
        // calendar blank.
        this.attendanceList = attendanceList;

        calendarView.removeDecorators();
        lvMonthlyAttendance.setAdapter(null);
        // A null list shows a dialog, while an empty list shows only a snackbar; in both cases
        // nothing is drawn.
        if (attendanceList != null) {
            if (attendanceList.size() != 0) {
                AttendanceAdapter attendanceAdapter = new AttendanceAdapter(appContext, attendanceList);
                lvMonthlyAttendance.setAdapter(attendanceAdapter);

                List<ArrayList<CalendarDay>> calendarDayList = groupDatesByStatus(attendanceList);
                //Added the dot decorator
                try {
                    // Each colour constant also selects the drawable inside DotDecorator: green
                    // marks P, red A, black NA, yellow HD, blue L and cyan POD, following the
                    // index order of groupDatesByStatus.
                    calendarView.addDecorator(new DotDecorator(Color.GREEN, calendarDayList.get(0), getActivity()));
                    calendarView.addDecorator(new DotDecorator(Color.RED, calendarDayList.get(1), getActivity()));
                    calendarView.addDecorator(new DotDecorator(Color.BLACK, calendarDayList.get(2), getActivity()));
                    calendarView.addDecorator(new DotDecorator(Color.YELLOW, calendarDayList.get(3), getActivity()));
                    calendarView.addDecorator(new DotDecorator(Color.BLUE, calendarDayList.get(4), getActivity()));
                    calendarView.addDecorator(new DotDecorator(Color.CYAN, calendarDayList.get(5), getActivity()));
                } catch (Exception ex) {
                    //Decoration failures are ignored
                }

            } else
                AppUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_attendance_not_found), Snackbar.LENGTH_SHORT);
        } else {
            AppUtils.showAlertDialog(getActivity(), "", getString(R.string.error_attendance_not_found), true, new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and wired only once. Later calls return the same rootView.
        if (!viewCreated) {
            viewCreated = true;
            // Reports the screen name to the application's analytics tracker once, on first
            // creation.
            MyApplication.getInstance().trackScreenView("Change Attendance - Faculty");
            rootView = inflater.inflate(R.layout.fragment_attendanceviewmonth, container, false);
            // Bind ButterKnife
            ButterKnife.bind(this, rootView);

            // The application context, not the activity, is kept for the adapter and DeviceInfo,
            // so they don't hold the activity.
            appContext = getActivity().getApplicationContext();
            networkChecker = new DeviceInfo(appContext);
            attendanceHolder = new ProgressDialogFragment();

            spiViewAttClass.setOnClickListener(this);
            spiViewAttMonthlyStudentList.setOnClickListener(this);
            btnShowAttendance.setOnClickListener(this);
            btnBringInfo.setOnClickListener(this);
            attendancePresenter = new StudentDataCallback(this);
            // Clearing the transformation method shows the button label as written instead of
            // transformed (for example, not forced to all caps).
            btnShowAttendance.setTransformationMethod(null);
            // The fragment must be created with arguments; without them getArguments returns null
            // and this line throws.
            loginResponse = (InitialResponse) getArguments().getSerializable("BUNDLE_LOGIN_RESPONSE");
            // Swiping the calendar to another month requests the same student's report for that
            // month, provided both a class and a student are chosen and the device is online.
            calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
                @Override
                public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                    if(networkChecker.isNetworkConnected()) {
                        if (!spiViewAttClass.getText().toString().trim().equals("")) {
                            if (!spiViewAttMonthlyStudentList.getText().toString().trim().equals("")) {
                                String className = spiViewAttClass.getText().toString();
                                selectedClassId = (Integer) classNameWithIdsMap.get(className);
                                int studentId = (Integer) studentsNamesWithIdsMap.get(spiViewAttMonthlyStudentList.getText().toString());
                                // Adding 1 mirrors loadMonthlyAttendance, which turns the
                                // zero-based month into 1–12 before sending; the year is sent as
                                // is.
                                String monthSelected = String.valueOf(date.getMonth() + 1);
                                String yearSelected = String.valueOf(date.getYear());
                                attendancePresenter.requestUserReport(studentId, selectedClassId, monthSelected, yearSelected);
                            } else
                                AppUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_no_student_found), Snackbar.LENGTH_SHORT);
                        }else
                            AppUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_no_class_found), Snackbar.LENGTH_SHORT);
                    }else {
                        AppUtils.showNoInternetDialog(getActivity(), getString(R.string.no_internet_connection_title),
                                getString(R.string.no_internet_connection_message), true, new DialogCallback() {
                                    @Override
                                    public void onAction(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                    }
                }
            });
        }
        return rootView;
    }

    /**
     * Used as the visibility hook, for example when paged into view. Each time it turns visible it
     * rebuilds the class map and reselects the first class, which discards any class or student
     * the user had picked.
     */
    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (loginResponse != null) {
                userInfo = loginResponse.getUserInfo();
                if (userInfo != null) {
                    // get school Id
                    schoolId = userInfo.getSchoolId();
                }
                // Without an allotted class list the class map stays as it was, null on first
                // show, and the class picker then reports that no class is assigned.
                if (loginResponse.getFacultyAllotedClassList() != null)
                    populateClasses(loginResponse.getFacultyAllotedClassList());

            }
        }
        super.setMenuVisibility(isVisibleToUser);
    }

    /**
     * dialogCode matches the code passed to showPicker in onClick: 0 is the class picker and 1 the
     * student picker.
     */
    @Override
    public void onOptionSelected(String selectedText, int dialogCode) {
        switch (dialogCode) {
            case 0:
                spiViewAttClass.setText(selectedText);
                // Choosing a class fetches its students; the reply then auto-selects the first
                // student and loads that student's month.
                loadAttendanceForClass();
                break;
            case 1:
                spiViewAttMonthlyStudentList.setText(selectedText);
                // Choosing a student requests that student's report for the month the calendar
                // currently shows.
                loadMonthlyAttendance();
            default:
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int id, long l) {
        adapterView.getId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    @Override
    public void hideLoading() {
        // The views are bound only after onCreateView and are set to null on unbind, so the null
        // check lets this run at any point in the lifecycle.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            llProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        try {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
                llProgressBar.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (progressBar != null) {

            progressBar.setVisibility(View.VISIBLE);
            llProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSubjects(FacultySubjectList subjectList) {

    }

    @Override
    public void showStudentDataList(JSONArray jsonArray) {
        // The map is replaced before the reply is inspected, so after an empty reply the student
        // picker holds no names from the previous class.
        studentsNamesWithIdsMap = new LinkedHashMap();
        if (jsonArray.length() > 0) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                // Only the first element is tested; a null StudName there is treated as "no
                // students", and the student field is cleared and disabled.
                if (jsonObject.isNull("StudName")) {
                    AppUtils.showAlertDialog(getActivity(), "", getString(R.string.error_no_student_found), true, new DialogCallback() {
                        @Override
                        public void onAction(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    spiViewAttMonthlyStudentList.setEnabled(false);
                    spiViewAttMonthlyStudentList.setText("");
                } else {

                    spiViewAttMonthlyStudentList.setEnabled(true);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        // optString and optInt fall back to "" and 0 when a key is missing. A
                        // later entry with the same name overwrites the earlier id.
                        studentsNamesWithIdsMap.put(jsonObject.optString("StudName"), jsonObject.optInt("StudID"));

                    }
                    if (studentsNamesWithIdsMap.size() > 0) {
                        // The first array element's name is selected; it is also the first map key
                        // unless a duplicate name collapsed it.
                        jsonObject = jsonArray.getJSONObject(0);
                        spiViewAttMonthlyStudentList.setText(jsonObject.optString("StudName"));
                        loadMonthlyAttendance();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // An empty array clears the student text and selection and redraws the calendar with
            // the decorators it already has.
            spiViewAttMonthlyStudentList.setText("");
            calendarView.clearSelection();
            calendarView.invalidateDecorators();

            AppUtils.showAlertDialog(getActivity(), "", getString(R.string.error_no_student_found), true, new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            });
            spiViewAttMonthlyStudentList.setEnabled(false);
        }
    }

    /**
     * Entries with division id 0 are left out of the map, and each one shows its own snackbar. A
     * repeated class name keeps the later id.
     */
    public void populateClasses(List<FacultyAllotedClassList> classList) {

        classNameWithIdsMap = new LinkedHashMap();
        for (FacultyAllotedClassList allotedClasses : classList) {
            if (allotedClasses.getDivId() != 0)
                classNameWithIdsMap.put(allotedClasses.getClassName(), allotedClasses.getDivId());
            else
                AppUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_class_not_found), Snackbar.LENGTH_SHORT);
        }

        // The first entry with a non-zero division id is selected automatically and its students are loaded.
        if (classNameWithIdsMap.size() > 0) {
            // The map is non-empty only if some entry has a non-zero id, so this loop always finds
            // one. Example: ids 0, 7, 9 give a map of the last two, select the second class and
            // request students for division 7.
            FacultyAllotedClassList allotedClasses = classList.get(0);
            for (FacultyAllotedClassList candidate : classList) {
                if (candidate.getDivId() != 0) {
                    allotedClasses = candidate;
                    break;
                }
            }
            if (allotedClasses != null) {
                spiViewAttClass.setText(allotedClasses.getClassName());
                loadAttendanceForClass();
            }
        }
    }

    //Requests the selected student's attendance for the month shown in the calendar
    public void loadMonthlyAttendance() {
        // Needs both a class and a student selected; each missing choice gets its own snackbar and
        // no request is sent.
        if (networkChecker.isNetworkConnected()) {
            //Checks that a class and a student are selected
            if (!spiViewAttClass.getText().toString().trim().equals("")) {
                if (!spiViewAttMonthlyStudentList.getText().toString().trim().equals("")) {
                    String className = spiViewAttClass.getText().toString();
                    selectedClassId = (Integer) classNameWithIdsMap.get(className);
                    // The student text must be a key of studentsNamesWithIdsMap, which holds only
                    // when it was set from that map, as onOptionSelected and showStudentDataList
                    // do.
                    int studentId = (Integer) studentsNamesWithIdsMap.get(spiViewAttMonthlyStudentList.getText().toString());
                    //Date of the month currently shown in the calendar
                    Date monthSelected = calendarView.getCurrentDate().getDate();
                    Calendar c = Calendar.getInstance();
                    c.setTime(monthSelected);

                    //Returns month as 0 indexed for ex: May is returned as 4. So we add 1 to it before the request
                    int months = c.get(Calendar.MONTH);
                    //Returns year
                    int year = c.get(Calendar.YEAR);
                    // The month is sent as a string from 1 to 12 and the year as its full number,
                    // for example "5" and the calendar's year.
                    attendancePresenter.requestUserReport(studentId, selectedClassId, Integer.toString(months + 1), Integer.toString(year));
                } else
                    AppUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.hint_select_student), Snackbar.LENGTH_SHORT);
            } else
                AppUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.title_select_class), Snackbar.LENGTH_SHORT);
        } else {
            AppUtils.showNoInternetDialog(getActivity(), getString(R.string.no_internet_connection_title),
                    getString(R.string.no_internet_connection_message), true, new DialogCallback() {
                        @Override
                        public void onAction(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    @Override
    public void onClick(View view) {
        SubjectPickerDialog subjectPickerDialog;
        switch (view.getId()) {
            // The class picker lists the map keys in insertion order and routes the choice back to
            // onOptionSelected with code 0.
            case R.id.spi_view_att_class:
                if (classNameWithIdsMap != null) {
                    subjectPickerDialog = new SubjectPickerDialog();
                    subjectPickerDialog.showPicker(getFragmentManager(),new ArrayList<>(classNameWithIdsMap.keySet()), 0,getString(R.string.title_select_class),this);
                } else
                    AppUtils.showAlertDialog(getActivity(), "", getString(R.string.error_class_not_assign), true, new DialogCallback() {
                        @Override
                        public void onAction(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                break;
            case R.id.spi_view_att_stud_list:
                // The student map is null until the first showStudentDataList, so a class must be
                // loaded first.
                if (studentsNamesWithIdsMap != null) {
                    subjectPickerDialog = new SubjectPickerDialog();
                    subjectPickerDialog.showPicker(getFragmentManager(),new ArrayList<>(studentsNamesWithIdsMap.keySet()), 1,getString(R.string.hint_select_student),this);
                } else
                    AppUtils.showAlertDialog(getActivity(), "", getString(R.string.error_please_select_class), true, new DialogCallback() {
                        @Override
                        public void onAction(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                break;
            // Repeats loadMonthlyAttendance's checks and request inline, so a change to one has to
            // be made in the other as well.
            case R.id.btn_show_attendance:
                if(networkChecker.isNetworkConnected()) {
                    if (!spiViewAttClass.getText().toString().trim().equals("")) {
                        if (!spiViewAttMonthlyStudentList.getText().toString().trim().equals("")) {
                            String monthString = spiViewAttClass.getText().toString();
                            selectedClassId = (Integer) classNameWithIdsMap.get(monthString);
                            int studentId = (Integer) studentsNamesWithIdsMap.get(spiViewAttMonthlyStudentList.getText().toString());
                            //Date of the month currently shown in the calendar
                            Date monthSelected = calendarView.getCurrentDate().getDate();
                            Calendar c = Calendar.getInstance();
                            c.setTime(monthSelected);

                            //Returns month as 0 indexed for ex: May is returned as 4. So we add 1 to it before the request
                            int months = c.get(Calendar.MONTH);
                            //Returns year
                            int year = c.get(Calendar.YEAR);
                            attendancePresenter.requestUserReport(studentId, selectedClassId, Integer.toString(months + 1), Integer.toString(year));
                        } else
                            AppUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.hint_select_student), Snackbar.LENGTH_SHORT);
                    } else
                        AppUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.title_select_class), Snackbar.LENGTH_SHORT);
                }else
                    AppUtils.showNoInternetDialog(getActivity(), getString(R.string.no_internet_connection_title),
                            getString(R.string.no_internet_connection_message), true, new DialogCallback() {
                                @Override
                                public void onAction(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                break;
            // Toggles the info panel in info_holder: opening replaces its contents with a new
            // InfoHolderFragment, and closing removes whatever fragment occupies it.
            case R.id.btn_bring_info:
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.enter,R.anim.exit,R.anim.pop_enter,R.anim.pop_exit);
                InfoHolderFragment infoHolderFragment = new InfoHolderFragment();
                AnimationSet animSet = new AnimationSet(true);
                animSet.setInterpolator(new DecelerateInterpolator());
                // With fill-after set, the icon keeps its end angle, so it stays turned until the
                // next toggle rotates it back.
                animSet.setFillAfter(true);
                animSet.setFillEnabled(true);
                if(!infoShown){
                    final RotateAnimation animRotate = new RotateAnimation(-180.0f, 0.0f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f);

                    animRotate.setDuration(1500);
                    animRotate.setFillAfter(true);
                    animSet.addAnimation(animRotate);

                    btnBringInfo.startAnimation(animSet);
                    infoShown = true;
                    // The tag lets the panel fragment be found by name later.
                    fragmentTransaction.replace(R.id.info_holder, infoHolderFragment, "INFO_FRAG");
                }else{
                    final RotateAnimation animRotate = new RotateAnimation(0.0f, -180.0f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f);

                    animRotate.setDuration(1500);
                    animRotate.setFillAfter(true);
                    animSet.addAnimation(animRotate);

                    btnBringInfo.startAnimation(animSet);
                    infoShown = false;
                    fragmentTransaction.remove(getActivity().getSupportFragmentManager().findFragmentById(R.id.info_holder));
                }
                // One commit applies either the add or the removal, together with the custom enter
                // and exit animations set above.
                fragmentTransaction.commit();
                break;
        }
    }

    /**
     * Draws a circle background and a text colour on each day in its set. colorValue serves only
     * as a key choosing the drawable; a colour not listed below leaves the drawable null and the
     * text colour 0.
     */
    public class DotDecorator implements DayViewDecorator {

        int textColor;
        private int colorValue;
        private HashSet<CalendarDay> dates;
        private Drawable drawable;

        DotDecorator(int colorValue, Collection<CalendarDay> dates, Context context) {
            this.colorValue = colorValue;
            // Copying into a HashSet makes each shouldDecorate call a hash lookup; CalendarDay
            // compares by year, month and day.
            this.dates = new HashSet<>(dates);
            if (colorValue == Color.GREEN) {
                drawable = ContextCompat.getDrawable(context, R.drawable.green_circle);
                textColor = Color.BLACK;
            } else if (colorValue == Color.RED) {
                drawable = ContextCompat.getDrawable(context, R.drawable.red_circle);
                textColor = Color.BLACK;
            } else if (colorValue == Color.BLACK) {
                // Black selects the white_circle drawable and keeps black text.
                drawable = ContextCompat.getDrawable(context, R.drawable.white_circle);
                textColor = colorValue;
            } else if (colorValue == Color.YELLOW) {
                drawable = ContextCompat.getDrawable(context, R.drawable.yellow_circle);
                textColor = Color.BLACK;
            } else if (colorValue == Color.BLUE) {
                // Blue selects the orange_circle drawable, so late days appear with that drawable,
                // not a blue one.
                drawable = ContextCompat.getDrawable(context, R.drawable.orange_circle);
                textColor = Color.BLACK;
            } else if (colorValue == Color.CYAN) {
                drawable = ContextCompat.getDrawable(context, R.drawable.cyan_circle);
                textColor = Color.BLACK;
            }
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // The calendar calls this for each visible day and calls decorate only when it returns
            // true.
            return dates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            // The span sets the day number's colour, and the drawable replaces the day cell's
            // background.
            view.addSpan(new ForegroundColorSpan(textColor));
            view.setBackgroundDrawable(drawable);
        }
    }
}
