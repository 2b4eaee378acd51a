/*
 * Shows a parent one child's attendance for a chosen subject, both as a list and as coloured day
 * backgrounds on a month calendar. onCreateView binds the views, limits the calendar to the
 * selected child's start and end dates, and asks the presenter for initial data. The Show button
 * calls fetchSubjects with the spinner month and year, and showFacultySubjects stores the returned
 * subjects by name. Picking a subject, changing the calendar month, or refresh then requests that
 * subject's attendance for the month shown, and showAttendance fills the header, list and calendar
 * decorators from the records. The child's ids and dates are read again from the SP_SELECTED_CHILD
 * preferences each time a request is built.
 */
package viewImpl.fragment;

import com.google.android.material.snackbar.Snackbar;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.text.style.LineBackgroundSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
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

import app.adapter.AttendanceAdapter;
import db.AttendanceCallbacks;
import ui.AttendanceView2;
import dialog.SubjectPickerDialog;
import contract.AttendanceFetcher;
import app.callback2.SectionListPresenter;
import app.util2.AppUtils;
import listener.ProgressView;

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
import model.vo.FacultySubject;
import model.vo.FacultySubjectList;
import model.vo.InitialResponse;
import model.vo.Status;
import model.vo.UserInfo;

import viewImpl.activity.MyApplication;

/**
 * One object serves as the click listener for its own buttons, the view the presenter reports to,
 * the subject picker's callback target and the progress view.
 */
public class ViewAttendanceBySubjectParentFragment extends Fragment implements View.OnClickListener, AttendanceView2, AttendanceCallbacks, ProgressView {
    private Context appContext;
    AttendanceFetcher attendancePresenter;
    private DeviceInfo connectionChecker;
    /**
     * Maps each month spinner label to its one-based month number as a string, built once in
     * onCreateView; for example, the item at position 0 maps to "1".
     */
    private LinkedHashMap monthCodes;
    private SharedPreferences prefs;
    /**
     * Starts at 0, so the first refresh with a non-zero stored registration id always reloads;
     * onClick overwrites it from SP_SEL_UA_ID.
     */
    private int uaId;
    private int divisionId;
    /**
     * Set on the first onCreateView so that later calls return the same rootView without rebinding
     * views or registering listeners again.
     */
    private boolean viewInflated = false;
    /**
     * Tracks whether the info panel is shown, which decides the rotation direction and whether the
     * next tap adds or removes the info fragment.
     */
    private boolean infoExpanded = false;
    /**
     * Subject name to FacultySubject. It stays null until showFacultySubjects runs, and the
     * subject picker will not open before then.
     */
    private LinkedHashMap subjectsByName;
    @BindView(R.id.ll_progress_bar)
    LinearLayout llProgressBar;
    @BindView(R.id.rl_parent_attendance_view)
    RelativeLayout rlParentViewAttendance;
    @BindView(R.id.spi_parents_month)
    Spinner spiParentsMonth;
    @BindView(R.id.spi_parents_year)
    Spinner spiParentsYear;
    @BindView(R.id.btn_parents_show_att)
    Button btnParentsShowAtt;
    @BindView(R.id.lv_parents_att)
    ListView lvParentsAttendance;
    @BindView(R.id.tv_parents_name)
    TextView tvParentsName;
    @BindView(R.id.tv_parents_class)
    TextView tvParentsClass;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.btn_bring_info)
    ImageView btnBringInfo;
    @BindView(R.id.spi_subject)
    TextView spiSubjectSpiner;
    private View rootView;

    /**
     * Buckets records by status into five lists in a fixed order: 0 "P", 1 "A", 2 "NA", 3 "POD", 4
     * "L". showAttendance reads them by index to choose dot colours, so both places must
     * change together.
     */
    private List groupDatesByStatus(List data) {
        List result = new ArrayList();
        List weekOffDates = new ArrayList();
        List absentDates = new ArrayList();
        List naDates = new ArrayList();
        List holidayDates = new ArrayList();
        List adclDates = new ArrayList();
        // A record whose date does not parse as dd/MM/yyyy prints a stack trace and is added to no
        // list.
        for (Object item : data) {
            AttendanceRecord it = (AttendanceRecord) item;
            String dateList = it.getAttendanceDate();
            SimpleDateFormat formatter6 = new SimpleDateFormat("dd/MM/yyyy");
            try {
                Date startDate = formatter6.parse(dateList);
                Calendar startCal3 = Calendar.getInstance();
                startCal3.setTime(startDate);
                CalendarDay day = CalendarDay.from(startCal3);
                // Trimming lets padded codes such as " A" match. A status other than the five
                // codes lands in no list.
                String status = it.getAttendanceStatus().trim();//attendance status
                // Each case value is the hashCode of the string checked inside it ("A".hashCode()
                // is 65). The equals test keeps another string with the same hash out of that
                // bucket.
                switch (status.hashCode()) {
                    case 65:
                        if (status.equals("A")) {
                            absentDates.add(day);
                        }
                        break;
                    case 76:
                        if (status.equals("L")) {
                            adclDates.add(day);
                        }
                        break;
                    case 80:
                        if (status.equals("P")) {
                            weekOffDates.add(day);
                        }
                        break;
                    case 2483:
                        if (status.equals("NA")) {
                            naDates.add(day);
                        }
                        break;
                    case 79397:
                        if (status.equals("POD")) {
                            holidayDates.add(day);
                        }
                        break;
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }


        }
        // The order of these appends fixes the indexes 0 to 4 that showAttendance reads.
        result.add(weekOffDates); //adding date with status
        result.add(absentDates);
        result.add(naDates);
        result.add(holidayDates);
        result.add(adclDates);
        return (List) result;
    }

    /**
     * Passes its arguments to the presenter unchanged and in the same order; both the month and
     * the subject id travel as strings.
     */
    private void fetchAttendance(int regId, int divisionId, String month, String year, String subId) {
        attendancePresenter.fetchAttendanceByDate(regId, divisionId, month, year, subId);
    }

    /**
     * Requests attendance for the subject named in the picker text and the month shown on the
     * calendar. The month string sent is one more than getMonth(). An empty picker text only shows a
     * snackbar.
     */
    private void loadAttendanceForSelectedSubject() {

        // Both ids fall back to 0 when no child has been stored.
        int divisionId = prefs.getInt("SP_SEL_DIV_ID", 0);
        int regId = prefs.getInt("SP_SEL_REG_ID", 0);
        if (!spiSubjectSpiner.getText().toString().trim().equals("")) {
            // The picker text is used as a key into subjectsByName, so it must be exactly a name
            // that showFacultySubjects stored.
            FacultySubject selectedSubject = (FacultySubject) subjectsByName.get(spiSubjectSpiner.getText().toString().trim());

            CalendarDay calendarDateSelected = calendarView.getCurrentDate();
            // For example, a getMonth() of 2 sends the month string "3".
            String sMonth = String.valueOf(calendarDateSelected.getMonth() + 1);
            String sYear = String.valueOf(calendarDateSelected.getYear());
            fetchAttendance(regId, divisionId, sMonth, sYear, selectedSubject.getSubId());
        } else {
            AppUtils.showSnackbar(rlParentViewAttendance, getString(R.string.please_select_subject), Snackbar.LENGTH_SHORT);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this guard, a second onCreateView would inflate a new layout and attach
        // duplicate listeners.
        if (!this.viewInflated) {
            viewInflated = true;
            this.rootView = inflater.inflate(R.layout.fragment_view_attendance_by_subject_parent, container, false);
            ButterKnife.bind(this, rootView);
            // The application context is kept so later adapter and DeviceInfo work does not hold
            // the activity.
            appContext = getActivity().getApplicationContext();
            connectionChecker = new DeviceInfo(this.appContext);
            MyApplication.getInstance().trackScreenView("Check Attendance - Parents");
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            ActionBar actionBar = null;

            actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(getString(R.string.title_attendance));
            }
            attendancePresenter = new SectionListPresenter(this);
            // The fragment must be created with an arguments bundle. A missing login response
            // leaves currUser null, and the initial fetch below is then skipped.
            InitialResponse loginResponse = (InitialResponse) getArguments().getSerializable("BUNDLE_LOGIN_RESPONSE");
            UserInfo currUser;
            if (loginResponse != null) {
                currUser = loginResponse.getUserInfo();
            } else {
                currUser = null;
            }
            spiSubjectSpiner.setOnClickListener(this);

            monthCodes = new LinkedHashMap();
            // month name in the spinner -> month number sent with Show
            for (int i = 0; i < spiParentsMonth.getCount(); i++) {
                // Position i maps to String.valueOf(i + 1); with twelve items, the last one maps
                // to "12".
                monthCodes.put(spiParentsMonth.getItemAtPosition(i).toString(), String.valueOf(i + 1));
            }

            // Removing the transformation method shows the button label exactly as written,
            // instead of the default all-caps form.
            btnParentsShowAtt.setTransformationMethod(null);
            prefs = appContext.getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
            // These two stored dates are applied again in refresh when the selected child
            // changes.
            calendarView.state().edit()
                    .setMinimumDate(new AppUtils().parseIsoDate(prefs.getString("SP_SEL_STUD_START_DATE", "")))
                    .setMaximumDate(new AppUtils().parseIsoDate(prefs.getString("SP_SEL_STUD_END_DATE", "")))
                    .commit();

            btnParentsShowAtt.setOnClickListener(this);
            btnBringInfo.setOnClickListener(this);
            int regId = prefs.getInt("SP_SEL_REG_ID", 0);
            if (currUser != null) {
                // The numeric ids are turned into strings by concatenating them with "".
                attendancePresenter.fetchAttendance(currUser.getSchoolId() + "", regId + "", currUser.getSessionId() + "", currUser.getUaType() + "");
            }
            //to retrieve date based on month clicked.

            calendarView.setOnMonthChangedListener((widget, date) -> {
                if (connectionChecker.isNetworkConnected()) {
                    int divisionId = prefs.getInt("SP_SEL_DIV_ID", 0);
                    int selRegId = prefs.getInt("SP_SEL_REG_ID", 0);
                    String sMonth = String.valueOf(date.getMonth() + 1);
                    String sYear = String.valueOf(date.getYear());
                    // A request is sent only when the picker text is non-empty and is also a
                    // stored subject name; otherwise a snackbar asks for a subject.
                    if (!spiSubjectSpiner.getText().toString().trim().equals("") && subjectsByName.containsKey(spiSubjectSpiner.getText().toString().trim())) {
                        FacultySubject selectedSubject = (FacultySubject) subjectsByName.get(spiSubjectSpiner.getText().toString().trim());
                        fetchAttendance(selRegId, divisionId, sMonth, sYear, selectedSubject.getSubId());
                    } else {
                        AppUtils.showSnackbar(rlParentViewAttendance, getString(R.string.please_select_subject), Snackbar.LENGTH_SHORT);
                    }

                } else {
                    // When offline, no request is made and the calendar keeps its old decorators.
                    AppUtils.showSnackbar(rlParentViewAttendance, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
                }
            });

        }
        return rootView;
    }

    @Override
    public void showAttendance(List attList) {
        // A null or empty list, or a first record with no date, shows only the not-found snackbar.
        // The previous list and dots then stay on screen.
        if (attList != null && !attList.isEmpty()) {
            if (((AttendanceRecord) attList.get(0)).getAttendanceDate() != null) {
                String studentNamePresentable = "Student Name : ";
                String classDetails = "Class  : ";
                // The name and class header are taken from the first record alone.
                String studentName = ((AttendanceRecord) attList.get(0)).getStudentName();
                studentNamePresentable = studentNamePresentable + studentName;
                String studentClass = ((AttendanceRecord) attList.get(0)).getClassName();
                String studentStandard = ((AttendanceRecord) attList.get(0)).getDivName();
                classDetails = classDetails + studentClass + " " + studentStandard;
                tvParentsName.setText(studentNamePresentable);
                tvParentsClass.setText(classDetails);

                AttendanceAdapter adapter = new AttendanceAdapter(appContext, attList);
                lvParentsAttendance.setAdapter(adapter);
                List attendanceGroup = this.groupDatesByStatus(attList);
                // Old decorators are cleared first so dots from a previous month or subject do not
                // stay alongside the new ones.
                calendarView.removeDecorators();
                // Group index sets the colour argument: 0 green, 1 red, 2 black, 3 yellow, 4 blue.
                // The colour argument picks the circle drawable inside AttendanceDotDecorator.
                calendarView.addDecorator(new AttendanceDotDecorator(Color.GREEN, (Collection) attendanceGroup.get(0), getActivity()));
                calendarView.addDecorator(new AttendanceDotDecorator(Color.RED, (Collection) attendanceGroup.get(1), getActivity()));
                calendarView.addDecorator(new AttendanceDotDecorator(Color.BLACK, (Collection) attendanceGroup.get(2), getActivity()));
                calendarView.addDecorator(new AttendanceDotDecorator(Color.YELLOW, (Collection) attendanceGroup.get(3), getActivity()));
                calendarView.addDecorator(new AttendanceDotDecorator(Color.BLUE, (Collection) attendanceGroup.get(4), getActivity()));
            } else {
                AppUtils.showSnackbar(rlParentViewAttendance, getString(R.string.error_attendance_not_found), Snackbar.LENGTH_SHORT);
            }
        } else {
            AppUtils.showSnackbar(rlParentViewAttendance, getString(R.string.error_attendance_not_found), Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public void showError(Status status) {

    }

    @Override
    public void refresh() {
        // Refresh does anything only when the stored registration id differs from uaId, meaning a
        // different child has been selected.
        int currRegId = prefs.getInt("SP_SEL_REG_ID", 0);
        if (uaId != currRegId) {
            uaId = prefs.getInt("SP_SEL_REG_ID", 0);
            divisionId = prefs.getInt("SP_SEL_DIV_ID", 0);
            tvParentsName.setText(prefs.getString("SP_SEL_STUD_NAME", ""));
            // Applies the new child's date range to the calendar before reloading.
            calendarView.state().edit()
                    .setMinimumDate(new AppUtils().parseIsoDate(prefs.getString("SP_SEL_STUD_START_DATE", "")))
                    .setMaximumDate(new AppUtils().parseIsoDate(prefs.getString("SP_SEL_STUD_END_DATE", "")))
                    .commit();

            Date currDate = this.calendarView.getCurrentDate().getDate();
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(currDate);
            calendar2.get(Calendar.MONTH);
            calendar2.get(Calendar.YEAR);
            // Uses the same request rules as the month-change listener: a known subject name is
            // required, otherwise a snackbar appears.
            if (!spiSubjectSpiner.getText().toString().trim().equals("") && subjectsByName.containsKey(spiSubjectSpiner.getText().toString().trim())) {
                FacultySubject selectedSubject = (FacultySubject) subjectsByName.get(spiSubjectSpiner.getText().toString().trim());
                CalendarDay calendarDateSelected = calendarView.getCurrentDate();
                String sMonth = String.valueOf(calendarDateSelected.getMonth() + 1);
                String sYear = String.valueOf(calendarDateSelected.getYear());
                fetchAttendance(uaId, divisionId, sMonth, sYear, selectedSubject.getSubId());
            } else {
                AppUtils.showSnackbar(rlParentViewAttendance, getString(R.string.please_select_subject), Snackbar.LENGTH_SHORT);
            }

        }


    }

    @Override
    public void onOptionSelected(String itemName, int pickerId) {
        // 3 is the picker id that onClick passes to showPicker for subjects; other picker ids are
        // ignored.
        if (pickerId == 3) {
            spiSubjectSpiner.setText(itemName);
            // The picker text is set before loading because loadAttendanceForSelectedSubject reads
            // the subject from it.
            loadAttendanceForSelectedSubject();
        }

    }

    @Override
    public void hideLoading() {
        llProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {

        super.onStop();
        // Hides the progress bar so it is not left visible if the fragment stops while a request
        // is still running.
        llProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        llProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFacultySubjects(FacultySubjectList subjectList) {
        // A fresh map replaces any earlier one on each call. If two subjects share a name, the
        // later one wins but keeps the first one's position in the picker order.
        subjectsByName = new LinkedHashMap();

        for (FacultySubject facultyList : (List<FacultySubject>) subjectList.getFacultySubjects()) {
            subjectsByName.put(facultyList.getSubName(), facultyList);

        }
    }

    @Override
    public void onClick(View v) {

        // The three view ids handled here are the ones this fragment registered itself as click
        // listener for in onCreateView.
        switch (v.getId()) {
            case R.id.btn_parents_show_att:
                if (connectionChecker.isNetworkConnected()) {
                    divisionId = prefs.getInt("SP_SEL_DIV_ID", 0);
                    uaId = prefs.getInt("SP_SEL_UA_ID", 0);

                    String month = spiParentsMonth.getSelectedItem().toString();
                    String year = spiParentsYear.getSelectedItem().toString();
                    // Turns the spinner's month label into its number through monthCodes, for
                    // example the first label into "1".
                    month = (String) monthCodes.get(month);
                    // A new SectionListPresenter bound to this view sends the subject request,
                    // separate from attendancePresenter.
                    new SectionListPresenter(this).fetchSubjects(uaId, divisionId, month, year);
                    break;
                } else {
                    AppUtils.showSnackbar(rlParentViewAttendance, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
                }
                break;
            case R.id.btn_bring_info:
                // function to show list view info
                FragmentTransaction facTx = getFragmentManager().beginTransaction();
                // The custom animations are set before replace or remove so that they apply to
                // those operations.
                facTx.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);

                InfoHolderFragment infoFragment = new InfoHolderFragment();


                // Fill-after keeps the button at its final angle once the rotation ends, so the
                // arrow shows the panel's state.
                AnimationSet btnAnimSet = new AnimationSet(true);
                btnAnimSet.setInterpolator(new DecelerateInterpolator());
                btnAnimSet.setFillAfter(true);
                btnAnimSet.setFillEnabled(true);

                // Expanding rotates from -180 to 0 degrees; collapsing rotates back from 0 to
                // -180. Each rotation lasts 1.5 seconds around the button's centre.
                if (!this.infoExpanded) {

                    Animation rotateAnim = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                    rotateAnim.setDuration(1500L);
                    rotateAnim.setFillAfter(true);
                    btnAnimSet.addAnimation(rotateAnim);
                    btnBringInfo.startAnimation(btnAnimSet);
                    this.infoExpanded = true;

                    // Replace puts a fresh InfoHolderFragment tagged "INFO_FRAG" in the
                    // info_holder container, dropping whatever was there.
                    facTx.replace(R.id.info_holder, infoFragment, "INFO_FRAG");

                } else {

                    Animation rotateAnim_1 = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                    rotateAnim_1.setDuration(1500L);
                    rotateAnim_1.setFillAfter(true);
                    btnAnimSet.addAnimation(rotateAnim_1);
                    btnBringInfo.startAnimation(btnAnimSet);
                    this.infoExpanded = false;
                    // Collapsing removes whichever fragment the activity's support manager
                    // currently holds in info_holder.
                    Fragment infoHolderFrag = getActivity().getSupportFragmentManager().findFragmentById(R.id.info_holder);
                    facTx.remove(infoHolderFrag);
                }
                // Both branches share this commit, so the animation and the fragment change start
                // on the same tap.
                facTx.commit();
                break;
            case R.id.spi_subject:
                // The picker can open only after showFacultySubjects has filled subjectsByName.
                if (subjectsByName != null) {
                    SubjectPickerDialog subjectPickerDialog = new SubjectPickerDialog();
                    subjectPickerDialog.showPicker(getFragmentManager(), new ArrayList(subjectsByName.keySet()), 3, getString(R.string.hint_select_subject), this);
                }
                break;

        }

    }

    /**
     * Gives every listed day a circle background and black text. shouldDecorate limits it to the
     * dates it was built with.
     */
    public class AttendanceDotDecorator implements DayViewDecorator {
        String label = "Homework";
        private Drawable drawable;
        private HashSet dates;
        int color;

        AttendanceDotDecorator(int color, Collection datesList, Context context) {
            // Copying into a HashSet turns each shouldDecorate call into a hash lookup that relies
            // on CalendarDay equality.
            this.dates = new HashSet<>(datesList);
            // Only the five colours used by showAttendance are handled. Any other colour leaves
            // drawable null and the text colour 0.
            switch (color) {
                case Color.GREEN:
                    this.drawable = ContextCompat.getDrawable(context, R.drawable.green_circle);
                    this.color = Color.BLACK;
                    label = "Event";
                    break;
                case Color.RED:
                    this.color = Color.BLACK;
                    this.drawable = ContextCompat.getDrawable(context, R.drawable.red_circle);
                    break;
                case Color.BLACK:
                    this.color = color;
                    this.drawable = ContextCompat.getDrawable(context, R.drawable.white_circle);
                    break;
                case Color.YELLOW:
                    this.color = Color.BLACK;
                    this.drawable = ContextCompat.getDrawable(context, R.drawable.yellow_circle);
                    break;
                case Color.BLUE:
                    this.color = Color.BLACK;
                    this.drawable = ContextCompat.getDrawable(context, R.drawable.orange_circle);
                    break;

            }

        }

        @Override
        public void decorate(DayViewFacade day) {
            // MaterialCalendarView calls this only for days where shouldDecorate returned true;
            // each such day gets a text colour span, a LabelSpan and the circle background.
            day.addSpan(new ForegroundColorSpan(this.color));
            day.addSpan(new LabelSpan(this.label));
            day.setBackgroundDrawable(this.drawable);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // A day counts as a match only if it equals one of the stored CalendarDay values.
            return dates.contains(day);
        }
    }

    /**
     * Holds the label text that AttendanceDotDecorator attaches to each decorated day.
     */
    public class LabelSpan implements LineBackgroundSpan {
        private String text;

        LabelSpan(String text) {
            this.text = text;
        }

        @Override
        public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence charSequence, int start, int end, int lineNum) {
        }
    }


}
