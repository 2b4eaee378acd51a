/*
 * Lets a faculty user pick a class, then a student, then a subject, and shows that student's
 * attendance for the subject as a list and as coloured days on a month calendar. On first view
 * creation it reads the login response from the arguments, keeps the school id, and for user types
 * 2 and 3 asks the presenter for the class report. The presenter answers through showSubjects,
 * showStudentDataList, showAttendanceRecords and the loading callbacks. Picker choices come back
 * through onOptionSelected, keyed by picker type. The chosen texts are then used as keys into
 * subjectForClass, studentIdMap and subIdMap1, so those maps must be filled before the show button
 * or a month change reads them.
 */
package viewImpl.fragment;

import com.google.android.material.snackbar.Snackbar;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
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

import com.melmetra.des_atcovation.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import app.adapter.AttendanceAdapter;

import app.callback2.StudentDataCallback;

import app.util2.AppUtils;

import dialog.SubjectPickerDialog;

import app.view.StudentDataView;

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
import model.vo.DeviceInfo;
import model.vo.FacultyAllotedClassList;
import model.vo.FacultySubject;
import model.vo.FacultySubjectList;
import model.vo.InitialResponse;
import model.vo.ProgressDialogFragment;
import model.vo.UserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import viewImpl.activity.MyApplication;

import listener.ProgressView;

public class ViewAttendanceBySubject extends Fragment implements StudentDataView, AdapterView.OnItemSelectedListener, View.OnClickListener, ProgressView {

    @BindView(R.id.spi_view_att_class)
    TextView spiViewAttClass;

    @BindView(R.id.spi_view_att_stud_list)
    TextView spiViewAttMonthlyStudentList;

    @BindView(R.id.spi_subject)
    TextView spiSubject;

    @BindView(R.id.lv_view_attendance)
    ListView lvMonthlyAttendance;

    @BindView(R.id.info_holder)
    LinearLayout infoHolderLayout;

    private Context appContext;
    /**
     * Holds the last non-null list passed to showAttendanceRecords; nothing else in this class
     * assigns it.
     */
    private List attendanceRecords;
    /**
     * connectorMap maps class name to div id (filled by loadClassList). studentIdMap maps student
     * name to student id (filled by showStudentDataList). subDiv maps class name to every
     * FacultySubject row of that class (filled by showSubjects).
     */
    private LinkedHashMap connectorMap, studentIdMap, subDiv;
    private ProgressDialogFragment loginData;

    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;

    @BindView(R.id.spi_view_att_month_list)
    Spinner spiViewAttMonthList;

    @BindView(R.id.spi_view_att_year_list)
    Spinner spiViewAttYearList;

    @BindView(R.id.ll_progress_bar)
    LinearLayout llProgressBar;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    private DeviceInfo connectivityChecker;
    private boolean initialized = false;
    /**
     * classId starts at 0 and is overwritten from the chosen class's div id before each request.
     * schoolId stays 0 when the login response has no user info.
     */
    private int classId = 0, schoolId;
    private StudentDataCallback attendancePresenter;
    /**
     * Stays null until showSubjects runs, which is why the class and student click handlers check
     * it first. It is keyed by class name, so it keeps only the last subject row seen for each
     * class.
     */
    private LinkedHashMap subjectForClass = null;
    private View rootView;
    /**
     * Maps subject name to subject id for the class chosen when the subject picker was last
     * opened. It is rebuilt on every spinnerShow call and is null until the first one.
     */
    private LinkedHashMap subIdMap1;

    @BindView(R.id.btn_show_attendance)
    Button btnShowAttendance;

    @BindView(R.id.rl_faculty_attendance_view)
    RelativeLayout rlFacultyAttendanceView;

    @BindView(R.id.btn_bring_info)
    ImageView btnBringInfo;
    /**
     * True while InfoHolderFragment sits in info_holder; the info button flips it on each press.
     */
    private boolean infoShown = false;

    /**
     * Turns records into six lists of CalendarDay, one per status, for the calendar decorators.
     * Each date is parsed as day/month/year, and the trimmed status is compared exactly and
     * case-sensitively against P, A, NA, POD and L. A record whose status matches none of these
     * codes is left off the calendar.
     */
    private List getEvents(List<AttendanceRecord> attendanceRecordList) {
        List eventList = new ArrayList();
        ArrayList presentDayList, absentDayList, notApplicableDayList, leaveDayList, lateDayList, podDayList;
        presentDayList = new ArrayList<>();
        absentDayList = new ArrayList<>();
        notApplicableDayList = new ArrayList<>();
        leaveDayList = new ArrayList<>();
        lateDayList = new ArrayList<>();
        podDayList = new ArrayList<>();
        for (int i = 0; i < attendanceRecordList.size(); i++) {
            String att_date = null;
            try {
                att_date = attendanceRecordList.get(i).getAttendanceDate();
                // A date that doesn't fit dd/MM/yyyy throws ParseException. The catch below logs
                // it and moves on, so only that record is skipped and the rest are still placed.
                SimpleDateFormat f24Hours = new SimpleDateFormat("dd/MM/yyyy");
                Date date = f24Hours.parse(att_date);
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTime(date);
                CalendarDay newDate = CalendarDay.from(mCalendar);
                if (attendanceRecordList.get(i).getAttendanceStatus().trim().equals("P"))
                    presentDayList.add(newDate);
                else if (attendanceRecordList.get(i).getAttendanceStatus().trim().equals("A"))
                    absentDayList.add(newDate);
                else if (attendanceRecordList.get(i).getAttendanceStatus().trim().equals("NA"))
                    notApplicableDayList.add(newDate);
                else if (attendanceRecordList.get(i).getAttendanceStatus().trim().equals("POD"))
                    podDayList.add(newDate);
                else if (attendanceRecordList.get(i).getAttendanceStatus().trim().equals("L"))
                    lateDayList.add(newDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The order of these six lists is fixed: showAttendanceRecords reads them by index as present,
        // absent, NA, leave, late and POD, and gives each index its own colour. Reordering them
        // here changes which colour each status gets.
        eventList.add(presentDayList);
        eventList.add(absentDayList);
        eventList.add(notApplicableDayList);
        eventList.add(leaveDayList);
        eventList.add(lateDayList);
        eventList.add(podDayList);
        return eventList;
    }

    /**
     * Despite the name, this requests the student list for the chosen class, passing today's date
     * as yyyy-MM-dd. The answer arrives in showStudentDataList, which opens the student picker.
     */
    private void getStudentAttendance() {
        // Clears the list first so rows from an earlier student don't stay visible while the new
        // request runs.
        lvMonthlyAttendance.setAdapter(null);
        if (connectivityChecker.isNetworkConnected()) {
            Date date = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            FacultySubject connectorItem1 = (FacultySubject) subjectForClass.get(spiViewAttClass.getText().toString());
            // If the class text has no entry, classId keeps its previous value. A div id that
            // isn't numeric makes parseInt throw NumberFormatException.
            if (connectorItem1 != null)
                classId = Integer.parseInt(connectorItem1.getDivId());
            attendancePresenter.requestStudentData(schoolId, classId, dateFormat.format(date));
        } else
            AppUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
    }

    /**
     * Builds subject name to subject id from the rows subDiv holds for the chosen class, then
     * opens the subject picker. Example: rows Math→"12" and Physics→"14" give a picker with Math
     * and Physics. Two rows with the same subject name collapse into one entry holding the later
     * id. A blank class text does nothing.
     */
    private void spinnerShow() {
        if (!spiViewAttClass.getText().toString().trim().equals("")) {
            subIdMap1 = new LinkedHashMap<>();
            List<FacultySubject> connectorItemList = (List<FacultySubject>) subDiv.get(spiViewAttClass.getText().toString().trim());
            for (int i = 0; i < connectorItemList.size(); i++) {
                FacultySubject connectorItem = connectorItemList.get(i);
                subIdMap1.put(connectorItem.getSubName(), connectorItem.getSubId());
            }
            // Picker type 3 sends the choice back to onOptionSelected as the subject.
            new SubjectPickerDialog().showPicker(getFragmentManager(), new ArrayList<>(subIdMap1.keySet()), 3, getString(R.string.hint_select_subject), this);
        }
    }

    /**
     * Presenter callback with the subject attendance for one month. A non-null list must hold at
     * least one record, because only the first record's date decides whether data exists. If that
     * date is null, the "not found" snackbar is shown instead.
     */
    @Override
    public void showAttendanceRecords(List attendanceList) {
        if (attendanceList != null) {
            attendanceRecords = attendanceList;
            if (((AttendanceRecord) attendanceList.get(0)).getAttendanceDate() != null) {
                lvMonthlyAttendance.setAdapter(new AttendanceAdapter(appContext, attendanceList));
                List calEvents = getEvents(attendanceList);
                // Clears the previous decorators so colours from an earlier month or student don't
                // stack under the new ones.
                calendarView.removeDecorators();
                try {
                    // The colour chosen here selects the circle drawable and text colour inside
                    // SubjectDecorator. A colour that class doesn't handle would leave the day
                    // without a background.
                    calendarView.addDecorator(new SubjectDecorator(Color.GREEN, (Collection<CalendarDay>) calEvents.get(0), getActivity()));
                    calendarView.addDecorator(new SubjectDecorator(Color.RED, (Collection<CalendarDay>) calEvents.get(1), getActivity()));
                    calendarView.addDecorator(new SubjectDecorator(Color.BLACK, (Collection<CalendarDay>) calEvents.get(2), getActivity()));
                    calendarView.addDecorator(new SubjectDecorator(Color.YELLOW, (Collection<CalendarDay>) calEvents.get(3), getActivity()));
                    calendarView.addDecorator(new SubjectDecorator(Color.BLUE, (Collection<CalendarDay>) calEvents.get(4), getActivity()));
                    calendarView.addDecorator(new SubjectDecorator(Color.CYAN, (Collection<CalendarDay>) calEvents.get(5), getActivity()));
                } catch (Exception e) {
                }
            } else
                AppUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_attendance_not_found), Snackbar.LENGTH_SHORT);
        } else
            AppUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_attendance_not_found), Snackbar.LENGTH_SHORT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only on the first creation of this instance. Later calls return the same
        // rootView without inflating or binding again.
        if (!initialized) {
            initialized = true;
            MyApplication.getInstance().trackScreenView("Change Attendance - Faculty");
            rootView = inflater.inflate(R.layout.fragment_view_attendance_by_subject, container, false);
            ButterKnife.bind(this, rootView);
            appContext = getActivity().getApplicationContext();
            connectivityChecker = new DeviceInfo(appContext);
            loginData = new ProgressDialogFragment();
            spiViewAttClass.setOnClickListener(this);
            spiViewAttMonthlyStudentList.setOnClickListener(this);
            spiSubject.setOnClickListener(this);
            btnShowAttendance.setOnClickListener(this);
            btnBringInfo.setOnClickListener(this);
            //Creating a presenter for calling the function of presenter
            attendancePresenter = new StudentDataCallback(this);
            btnShowAttendance.setTransformationMethod(null);
            Bundle mBundle = getArguments();
            // The fragment must be created with arguments. A null bundle throws here, while a
            // bundle without BUNDLE_LOGIN_RESPONSE just skips the school id and class list setup.
            InitialResponse loginResponse = (InitialResponse) mBundle.getSerializable("BUNDLE_LOGIN_RESPONSE");
            UserInfo userInfo = null;
            if (loginResponse != null) {
                userInfo = loginResponse.getUserInfo();
                if (userInfo != null)
                    schoolId = userInfo.getSchoolId();
                if (loginResponse.getFacultyAllotedClassList() != null)
                    loadClassList(loginResponse.getFacultyAllotedClassList());
            }
            // Only user types 2 and 3 request the class report. For any other type showSubjects is
            // never called, so subjectForClass stays null and the class field does nothing when
            // clicked.
            if (userInfo != null && (userInfo.getUaType() == 2 || userInfo.getUaType() == 3))
                attendancePresenter.requestClassReport(String.valueOf(userInfo.getSchoolId()), String.valueOf(userInfo.getRegId()), String.valueOf(userInfo.getSessionId()), String.valueOf(userInfo.getUaType()));
            // Refetches attendance for the month the calendar moves to, using the same checks and
            // lookups as the show button. The result again arrives in showAttendanceRecords.
            calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
                @Override
                public void onMonthChanged(MaterialCalendarView widget, CalendarDay calendarDay) {
                    if (connectivityChecker.isNetworkConnected()) {
                        if (!spiViewAttClass.getText().toString().trim().equals("")) {
                            if (!spiViewAttMonthlyStudentList.getText().toString().trim().equals("") && !spiSubject.getText().toString().trim().equals("")) {
                                FacultySubject connectorItem = (FacultySubject) subjectForClass.get(spiViewAttClass.getText().toString());
                                classId = Integer.parseInt(connectorItem.getDivId());
                                // The student text must be a key of studentIdMap. The cast unboxes
                                // the stored Integer id.
                                int studentId = (Integer) studentIdMap.get(spiViewAttMonthlyStudentList.getText().toString());
                                // The code treats getMonth as zero-based, like Calendar.MONTH, so
                                // it adds 1. A value of 2 is sent as "3".
                                int month = calendarDay.getMonth() + 1;
                                int year = calendarDay.getYear();
                                String subjectId = (String) subIdMap1.get(spiSubject.getText().toString().trim());
                                attendancePresenter.fetchSubjectAttendance(studentId, classId, String.valueOf(month), String.valueOf(year), subjectId);
                            } else
                                AppUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_no_student_found), Snackbar.LENGTH_SHORT);
                        } else
                            AppUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_no_class_found), Snackbar.LENGTH_SHORT);
                    } else
                        AppUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
                }
            });
        }
        return rootView;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        int spinnerId = adapterView.getId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * The views exist only after onCreateView has bound them, so a callback arriving earlier
     * changes nothing.
     */
    @Override
    public void hideLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            llProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Ends with both the bar and its holder visible whenever the bar has been bound.
     */
    @Override
    public void showLoading() {
        try {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
                llProgressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            llProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps class name to div id. Each entry with div id 0 shows its own snackbar and is left out.
     * A repeated class name keeps the later id.
     */
    public void loadClassList(List list) {
        connectorMap = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            FacultyAllotedClassList facultyAllotedClassList = (FacultyAllotedClassList) list.get(i);
            if (facultyAllotedClassList.getDivId() == 0) {
                AppUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_class_not_found), Snackbar.LENGTH_SHORT);
            } else
                connectorMap.put(facultyAllotedClassList.getClassName(), facultyAllotedClassList.getDivId());
        }
    }

    /**
     * Rebuilds the student map on every call. If the first object lacks StudName or has it as
     * null, the list counts as empty: the student field is disabled and cleared. Otherwise every
     * object is added and the student picker (type 1) opens. Duplicate names keep the last id, and
     * optString gives an empty name when the key is missing.
     */
    @Override
    public void showStudentDataList(JSONArray array) {
        studentIdMap = new LinkedHashMap<>();
        if (array.length() > 0) {
            try {
                if (array.getJSONObject(0).isNull("StudName")) {
                    AppUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_no_student_found), Snackbar.LENGTH_SHORT);
                    spiViewAttMonthlyStudentList.setEnabled(false);
                    spiViewAttMonthlyStudentList.setText("");
                } else {
                    spiViewAttMonthlyStudentList.setEnabled(true);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jObject = array.getJSONObject(i);
                        studentIdMap.put(jObject.optString("StudName"), jObject.optInt("StudID"));
                    }
                    new SubjectPickerDialog().showPicker(getFragmentManager(), new ArrayList<>(studentIdMap.keySet()), 1, getString(R.string.title_select_class), this);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            AppUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_no_student_found), Snackbar.LENGTH_SHORT);
            spiViewAttMonthlyStudentList.setEnabled(false);
            spiViewAttMonthlyStudentList.setText("");
        }
    }

    @Override
    public void onOptionSelected(String title, int pickerType) {
        // picker types: 0 class, 1 student, 3 subject
        switch (pickerType) {
            // Choosing a subject only sets the text; attendance loads when the show button is
            // pressed or the month changes.
            case 3:
                spiSubject.setText(title);
                break;
            case 0:
                // Choosing a class immediately requests its students, which in turn opens the
                // student picker.
                spiViewAttClass.setText(title);
                getStudentAttendance();
                break;
            case 1:
                spiViewAttMonthlyStudentList.setText(title);
                break;
        }
    }

    /**
     * Called with the class report. It fills both class-keyed maps from one pass over the rows.
     * Example: rows (ClassA, Math) and (ClassA, Physics) give subjectForClass ClassA→Physics row
     * and subDiv ClassA→[Math, Physics]. The div id read later through subjectForClass therefore
     * comes from the last row of that class.
     */
    @Override
    public void showSubjects(FacultySubjectList list) {
        subjectForClass = new LinkedHashMap<>();
        subDiv = new LinkedHashMap<>();
        List<FacultySubject> subjectList = list.getFacultySubjects();
        for (int i = 0; i < subjectList.size(); i++) {
            FacultySubject sub = subjectList.get(i);
            subjectForClass.put(sub.getClassName(), sub);
            List<FacultySubject> subIdList = (List<FacultySubject>) subDiv.get(sub.getClassName());
            if (subIdList == null)
                subIdList = new ArrayList<>();
            subIdList.add(sub);
            subDiv.put(sub.getClassName(), subIdList);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.spi_view_att_class:
                if (subjectForClass != null) {
                    // Picker type 0 returns the chosen class name to onOptionSelected.
                    new SubjectPickerDialog().showPicker(getFragmentManager(), new ArrayList<>(subjectForClass.keySet()), 0, getString(R.string.title_select_class), this);
                }
                break;
            case R.id.spi_view_att_stud_list:
                // Re-requests the student list only once a class is chosen; the picker itself
                // opens from showStudentDataList.
                if (subjectForClass != null && !spiViewAttClass.getText().toString().trim().equals("")) {
                    getStudentAttendance();
                }
                break;
            case R.id.spi_subject:
                spinnerShow();
                break;
            case R.id.btn_show_attendance:
                if (connectivityChecker.isNetworkConnected()) {
                    if (!spiViewAttClass.getText().toString().trim().equals("")) {
                        if (!spiViewAttMonthlyStudentList.getText().toString().trim().equals("") && !spiSubject.getText().toString().trim().equals("")) {
                            FacultySubject connectorItem = (FacultySubject) subjectForClass.get(spiViewAttClass.getText().toString());
                            classId = Integer.parseInt(connectorItem.getDivId());
                            int studentId = (Integer) studentIdMap.get(spiViewAttMonthlyStudentList.getText().toString());
                            // Uses the month currently shown on the calendar, not today's month.
                            Date date = calendarView.getCurrentDate().getDate();
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            // Calendar.MONTH is zero-based, so March gives 2, which is sent below
                            // as "3".
                            int month = calendar.get(Calendar.MONTH);
                            int year = calendar.get(Calendar.YEAR);
                            // The subject text must be a key of subIdMap1, which spinnerShow fills
                            // for the chosen class.
                            String subjectId = (String) subIdMap1.get(spiSubject.getText().toString().trim());
                            attendancePresenter.fetchSubjectAttendance(studentId, classId, Integer.toString(month + 1), Integer.toString(year), subjectId);
                        } else
                            AppUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_no_student_found), Snackbar.LENGTH_SHORT);
                    } else
                        AppUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_no_class_found), Snackbar.LENGTH_SHORT);
                } else
                    AppUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
                break;
            // Toggles the info panel. The button rotates 180 degrees over 1500 ms, and fillAfter
            // keeps it at the final angle. The first press puts InfoHolderFragment into
            // info_holder under the tag INFO_FRAG; the next press removes whatever fragment the
            // activity's fragment manager finds in that container.
            case R.id.btn_bring_info:
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
                Fragment fragment = new InfoHolderFragment();
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.setInterpolator(new DecelerateInterpolator());
                animationSet.setFillAfter(true);
                animationSet.setFillEnabled(true);
                final RotateAnimation a;
                if (!infoShown) {
                    a = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    a.setDuration(1500);
                    a.setFillAfter(true);
                    animationSet.addAnimation(a);
                    btnBringInfo.startAnimation(animationSet);
                    infoShown = true;
                    ft.replace(R.id.info_holder, fragment, "INFO_FRAG");
                } else {
                    a = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    a.setDuration(1500);
                    a.setFillAfter(true);
                    animationSet.addAnimation(a);
                    btnBringInfo.startAnimation(animationSet);
                    infoShown = false;
                    Fragment frag = getActivity().getSupportFragmentManager().findFragmentById(R.id.info_holder);
                    ft.remove(frag);
                }
                // The transaction is committed in both branches, so each press applies either the
                // replace or the remove together with the custom animations.
                ft.commit();
                break;
        }
    }

    /**
     * Gives every day in one status list a circle background and a text colour, both chosen from
     * the colour argument. The constructor copies the days into a HashSet, so later changes to the
     * passed list don't affect it and lookups stay constant time.
     */
    public class SubjectDecorator implements DayViewDecorator {
        private int color;
        private HashSet dates;
        private Drawable drawable;
        int textColor;

        SubjectDecorator(int color, Collection calendarDays, Context context) {
            this.color = color;
            dates = new HashSet(calendarDays);
            // Black maps to white_circle with black text. The other known colours get their own
            // circle with black text. Any other colour leaves drawable null and textColor 0.
            if (color == Color.GREEN) {
                drawable = ContextCompat.getDrawable(context, R.drawable.green_circle);
                textColor = Color.BLACK;
            } else if (color == Color.RED) {
                drawable = ContextCompat.getDrawable(context, R.drawable.red_circle);
                textColor = Color.BLACK;
            } else if (color == Color.BLACK) {
                drawable = ContextCompat.getDrawable(context, R.drawable.white_circle);
                textColor = color;
            } else if (color == Color.YELLOW) {
                drawable = ContextCompat.getDrawable(context, R.drawable.yellow_circle);
                textColor = Color.BLACK;
            } else if (color == Color.BLUE) {
                drawable = ContextCompat.getDrawable(context, R.drawable.orange_circle);
                textColor = Color.BLACK;
            } else if (color == Color.CYAN) {
                drawable = ContextCompat.getDrawable(context, R.drawable.cyan_circle);
                textColor = Color.BLACK;
            }
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return dates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new ForegroundColorSpan(textColor));
            view.setBackgroundDrawable(drawable);
        }
    }
}
