/*
 * Shows a parent the attendance of the selected child for one month as a list, calendar day marks,
 * an arc percentage and present/working-day totals. The child's ids and allowed date range are
 * read from the "SP_SELECTED_CHILD" preferences. A fetch is started through SectionListPresenter
 * in four ways: from the calendar's current month on first view creation, on each calendar month
 * change, from the month and year spinners on Show, and from refresh when the stored child id
 * differs from uaId. Record lists passed to showAttendance are bucketed by status in
 * splitByStatus, which also writes the totals and the arc. The initialized flag makes the fragment
 * inflate and wire its view only once and reuse it afterwards.
 */
package viewImpl.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.snackbar.Snackbar;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import app.adapter.AttendanceAdapter;
import contract.AttendanceFetcher;
import app.callback2.SectionListPresenter;
import app.util2.AppUtils;

import db.AttendanceCallbacks;
import ui.AttendanceView2;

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
import model.vo.FacultySubjectList;
import model.vo.Status;

import viewImpl.activity.MyApplication;

public class CheckAttendanceParentsFragment extends Fragment implements View.OnClickListener, AttendanceView2, AttendanceCallbacks {
    @BindView(R.id.tv_total_working_day)
    TextView tvTotalWorkingDay;
    @BindView(R.id.tv_total_present_day)
    TextView tvTotalPresentDay;
    private TranslationHelper toolbarHelper;
    private View rootView;
    @BindView(R.id.btn_parents_show_att)
    Button btnParentsShowAtt;
    @BindView(R.id.spi_parents_month)
    Spinner spiParentsMonth;
    @BindView(R.id.spi_parents_year)
    Spinner spiParentsYear;
    @BindView(R.id.tv_parents_class)
    TextView tvParentsClass;
    @BindView(R.id.tv_parents_name)
    TextView tvParentsName;
    @BindView(R.id.lv_parents_att)
    ListView lvParentsAttendance;
    @BindView(R.id.arc_progress)
    ArcProgress arcProgress;
    @BindView(R.id.btn_bring_info)
    ImageView btnBringInfo;
    @BindView(R.id.ll_progress_bar)
    LinearLayout llProgressBar;
    @BindView(R.id.rl_parent_attendance_view)
    RelativeLayout rlParentViewAttendance;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;

    private DeviceInfo networkHelper;
    private SharedPreferences prefs;
    private Context context;
    /**
     * Maps each month spinner label to its one-based month number as a string. It is filled once
     * in onCreateView and read in onClick.
     */
    private LinkedHashMap monthNumbers;
    /**
     * Once true, later onCreateView calls return the same rootView without inflating, binding or
     * fetching again.
     */
    private boolean initialized = false;
    /**
     * onClick stores SP_SEL_UA_ID here, while refresh compares it with SP_SEL_REG_ID to decide
     * whether to reload. Both methods also write divisionId.
     */
    private int uaId;
    private int divisionId;
    AttendanceFetcher attendanceFetcher;
    /**
     * False means the next toggleInfoFragment call adds the info panel. It starts false, so the
     * call at the end of onCreateView shows the panel.
     */
    private boolean infoShown = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (!initialized) {
            initialized = true;
            rootView = inflater.inflate(R.layout.fragment_checkattendanceparents, container, false);
            ButterKnife.bind(this, rootView);
            toolbarHelper = new TranslationHelper(getActivity(), null);
            // The application context, not the activity, backs the preferences, the list adapter
            // and the color lookups below.
            context = getActivity().getApplicationContext();
            networkHelper = new DeviceInfo(context);

            MyApplication.getInstance().trackScreenView("Check Attendance - Parents");

            // Shared presenter used by fetchAttendance. onClick builds its own presenter instead.
            attendanceFetcher = new SectionListPresenter(this);
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null)
                toolbarHelper.translateToolbarTitle(getString(R.string.title_attendance), actionBar);

            monthNumbers = new LinkedHashMap();
            // month name in the spinner -> month number sent with Show
            for (int i = 0; i < spiParentsMonth.getCount(); i++) {
                // Position 0 maps to "1" and position 11 to "12". If two labels were equal, the
                // later position's number would win.
                monthNumbers.put(spiParentsMonth.getItemAtPosition(i).toString(), String.valueOf(i + 1));
            }
            // Clearing the transformation method makes the button show its label as written rather
            // than transformed by the theme.
            btnParentsShowAtt.setTransformationMethod(null);

            prefs = context.getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);

            // The stored start and end dates are applied again in refresh when the
            // selected child changes.
            calendarView.state().edit().setMinimumDate(new AppUtils().parseIsoDate(prefs.getString("SP_SEL_STUD_START_DATE", "")))
                    .setMaximumDate(new AppUtils().parseIsoDate(prefs.getString("SP_SEL_STUD_END_DATE", ""))).commit();

            btnParentsShowAtt.setOnClickListener(this);
            btnBringInfo.setOnClickListener(this);

            // Runs after the minimum and maximum dates are set, so it uses the month the
            // restricted calendar shows.
            fetchCurrentMonth();

            calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
                @Override
                public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                    if (networkHelper.isNetworkConnected()) {
                        // These locals shadow the uaId and divisionId fields. Only onClick and
                        // refresh write the fields.
                        int divisionId = prefs.getInt("SP_SEL_DIV_ID", 0);
                        int uaId = prefs.getInt("SP_SEL_UA_ID", 0);
                        // The month is treated as zero-based and shifted to one-based, so January
                        // is sent as "1", as in fetchCurrentMonth and refresh.
                        String month = String.valueOf(date.getMonth()+1);
                        String year = String.valueOf(date.getYear());
                        fetchAttendance(uaId, divisionId, month, year);
                    } else
                        AppUtils.showSnackbar(rlParentViewAttendance, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
                }
            });

            // Because infoShown starts false, this first call adds the info fragment and rotates
            // the icon into its shown position.
            toggleInfoFragment();
        }
        return rootView;
    }

    /**
     * The interface callback for faculty subjects has no effect in this screen.
     */
    @Override
    public void showFacultySubjects(FacultySubjectList facultySubjectList) {

    }

    /**
     * Reads the ids from preferences rather than from the fields, and takes month and year from
     * the calendar's current date.
     */
    private void fetchCurrentMonth() {
        int divisionId = prefs.getInt("SP_SEL_DIV_ID", 0);
        int uaId = prefs.getInt("SP_SEL_UA_ID", 0);
        CalendarDay date = calendarView.getCurrentDate();
        String month = String.valueOf(date.getMonth()+1);
        String year = String.valueOf(date.getYear());
        fetchAttendance(uaId, divisionId, month, year);
    }

    private void fetchAttendance(int uaId, int divisionId, String month, String year) {
        attendanceFetcher.fetchSubjects(uaId, divisionId, month, year);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_parents_show_att:
                if (networkHelper.isNetworkConnected()) {
                    divisionId = prefs.getInt("SP_SEL_DIV_ID", 0);
                    uaId = prefs.getInt("SP_SEL_UA_ID", 0);
                    String  monthStringValue = spiParentsMonth.getSelectedItem().toString();
                    String yearStringValue = spiParentsYear.getSelectedItem().toString();
                    // The selected month label becomes its numeric string, for example "3" for the
                    // third spinner entry.
                    String monthNumericValue = (String) monthNumbers.get(monthStringValue);
                    AttendanceFetcher presenter = new SectionListPresenter(this);
                    presenter.fetchSubjects(uaId, divisionId, monthNumericValue, yearStringValue);
                } else
                    AppUtils.showSnackbar(rlParentViewAttendance, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
                break;
            case R.id.btn_bring_info:
                toggleInfoFragment();
                break;
        }
    }

    /**
     * Each call flips infoShown. It turns btnBringInfo half a turn around its center over 1500 ms,
     * then adds or removes the fragment in R.id.info_holder.
     */
    private void toggleInfoFragment() {
        // Show / hide the info fragment
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // The animations must be set before replace or remove for the transaction to use them.
        transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        InfoHolderFragment infoFragment = new InfoHolderFragment();
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Fill-after keeps the icon at the end angle once the rotation finishes, so its angle
        // keeps showing the panel's state.
        set.setFillAfter(true);
        set.setFillEnabled(true);

        if (!infoShown) {
            final RotateAnimation animationRotate = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animationRotate.setDuration(1500);
            animationRotate.setFillAfter(true);
            set.addAnimation(animationRotate);
            btnBringInfo.startAnimation(set);
            infoShown = true;
            transaction.replace(R.id.info_holder, infoFragment, "INFO_FRAG");
        } else {
            final RotateAnimation animationRotate = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animationRotate.setDuration(1500);
            animationRotate.setFillAfter(true);
            set.addAnimation(animationRotate);
            btnBringInfo.startAnimation(set);
            infoShown = false;
            // The fragment to remove is looked up through the activity's support fragment manager,
            // while the transaction comes from getFragmentManager().
            transaction.remove(getActivity().getSupportFragmentManager().findFragmentById(R.id.info_holder));
        }

        // The commit is not run at once; the fragment manager carries it out later.
        transaction.commit();
    }

    @Override
    public void showAttendance(List<AttendanceRecord> list) {
        // Old marks are cleared first, so a month with no records shows an empty calendar next to
        // the snackbar.
        calendarView.removeDecorators();
        // Only the first record is checked for a date, and it also supplies the name and class
        // shown.
        if (list != null && !list.isEmpty() && list.get(0).getAttendanceDate() != null) {
            AttendanceRecord attendanceRecord = list.get(0);
            String name = attendanceRecord.getStudentName().trim();
            String className = attendanceRecord.getClassName() + " " + attendanceRecord.getDivName();
            tvParentsName.setText(name);
            tvParentsClass.setText(className);
            AttendanceAdapter adapter = new AttendanceAdapter(context, list);
            lvParentsAttendance.setAdapter(adapter);

            // Besides returning the buckets, splitByStatus sets the arc progress and both total
            // texts.
            List<List<CalendarDay>> dateList = splitByStatus(list);
            // Indexes follow the order in which splitByStatus adds its lists: 0 P, 1 A, 2 NA, 3
            // HD, 4 L, 5 POD, 6 non-working days. The color picks the drawable in
            // CalendarDotDecorator, so HD days get the yellow circle and L days the orange one.
            calendarView.addDecorator(new CalendarDotDecorator(Color.GREEN, dateList.get(0), getActivity()));
            calendarView.addDecorator(new CalendarDotDecorator(Color.RED, dateList.get(1), getActivity()));
            calendarView.addDecorator(new CalendarDotDecorator(Color.BLACK, dateList.get(2), getActivity()));
            calendarView.addDecorator(new CalendarDotDecorator(Color.YELLOW, dateList.get(3), getActivity()));
            calendarView.addDecorator(new CalendarDotDecorator(Color.BLUE, dateList.get(4), getActivity()));
            calendarView.addDecorator(new CalendarDotDecorator(Color.CYAN, dateList.get(5), getActivity()));
            calendarView.addDecorator(new CalendarDotDecorator(Color.MAGENTA, dateList.get(6), getActivity()));
        } else
            AppUtils.showSnackbar(rlParentViewAttendance, getString(R.string.error_attendance_not_found), Snackbar.LENGTH_SHORT);
    }

    /**
     * Parses each record's date, buckets it by trimmed status and counts present days. P and POD
     * count as 1 and HD as 0.5. Working days are records with holiday 0 dated before now. The
     * method writes the percentage and totals to the views and returns seven lists in a fixed
     * order.
     */
    private List<List<CalendarDay>> splitByStatus(List<AttendanceRecord> list) {
        List<List<CalendarDay>> outerList = new ArrayList<>();
        List<CalendarDay> innerList1 = new ArrayList<>(); // "P"
        List<CalendarDay> innerList2 = new ArrayList<>(); // "A"
        List<CalendarDay> innerList3 = new ArrayList<>(); // "NA"
        List<CalendarDay> innerList4 = new ArrayList<>(); // "POD"
        List<CalendarDay> innerList5 = new ArrayList<>(); // "L"
        List<CalendarDay> innerList6 = new ArrayList<>(); // "HD"
        List<CalendarDay> innerList7 = new ArrayList<>(); // Days not counted as working days

        float total = 0.0f;
        float present = 0.0f;

        for (AttendanceRecord item : list) {
            try {
                String str = item.getAttendanceDate();
                // Dates must be day/month/year. A record whose date fails to parse is skipped by
                // the catch below: it is neither bucketed nor counted.
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                Date date = formatter.parse(str);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                CalendarDay eventDate = CalendarDay.from(cal);

                String itemStatus = item.getAttendanceStatus().trim();
                // A status outside these six cases is not bucketed, but the record can still count
                // as a working day below.
                switch (itemStatus) {
                    case "P":
                        present++;
                        innerList1.add(eventDate);
                        break;
                    case "A":
                        innerList2.add(eventDate);
                        break;
                    case "NA":
                        innerList3.add(eventDate);
                        break;
                    case "POD":
                        present++;
                        innerList4.add(eventDate);
                        break;
                    case "L":
                        innerList5.add(eventDate);
                        break;
                    case "HD":
                        present += 0.5f;
                        innerList6.add(eventDate);
                        break;
                }

                // Calculate total
                if (item.getHoliday() == 0) {
                    // The parsed date is at midnight, so today counts as soon as the day starts
                    // and later dates in the month do not. For example, on the 10th, records dated
                    // the 1st to the 10th with holiday 0 give a total of 10.
                    if(cal.before(Calendar.getInstance()))
                        total++;
                } else
                    innerList7.add(eventDate);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Example: 20 working days with 15 P and 2 HD gives present 16, so 16 / 20 * 100 = 80. If
        // both counts are 0, 0/0 is NaN and the int cast below turns it into 0.
        float percentage = (present / total) * 100;
        Log.v("PERCENTAGE", String.valueOf(percentage));
        // The cast truncates, so 83.9 shows as 83.
        arcProgress.setProgress((int) percentage);
        arcProgress.setTextColor(ContextCompat.getColor(context, R.color.common_google_signin_btn_text_dark_disabled));
        // Present is printed as a float, for example "16.5", while the working-day total is cast
        // to int.
        tvTotalPresentDay.setText("Total Present Day : " + present);
        tvTotalWorkingDay.setText("Total Working Day : " + (int) total);

        // The order of these adds fixes the indexes that showAttendance reads.
        outerList.add(innerList1);
        outerList.add(innerList2);
        outerList.add(innerList3);
        outerList.add(innerList6);
        outerList.add(innerList5);
        outerList.add(innerList4);
        outerList.add(innerList7);
        return outerList;
    }

    @Override
    public void refresh() {
        // Reloads only when the stored child id differs from uaId. Setting uaId below makes
        // repeated calls for the same child do nothing.
        int childId = prefs.getInt("SP_SEL_REG_ID", 0);
        if (uaId != childId) {
            uaId = childId;
            divisionId = prefs.getInt("SP_SEL_DIV_ID", 0);

            // The stored name is shown at once, before the new records arrive.
            tvParentsName.setText(prefs.getString("SP_SEL_STUD_NAME", ""));

            calendarView.state().edit().setMinimumDate(new AppUtils().parseIsoDate(prefs.getString("SP_SEL_STUD_START_DATE", "")))
                    .setMaximumDate(new AppUtils().parseIsoDate(prefs.getString("SP_SEL_STUD_END_DATE", ""))).commit();

            CalendarDay date = calendarView.getCurrentDate();
            Date dt = date.getDate();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dt);
            // Calendar.MONTH is zero-based, so +1 below sends, for example, "12" for December.
            int monthIndex = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);
            // The fetch uses SP_SEL_UA_ID from preferences, not childId.
            fetchAttendance(prefs.getInt("SP_SEL_UA_ID", 0), divisionId, String.valueOf(monthIndex + 1), String.valueOf(year));
        }
    }

    /**
     * Any exception while hiding the progress layout is printed and swallowed, so this callback
     * never throws.
     */
    @Override
    public void hideLoading() {
        try {
            llProgressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(Status status) {

    }

    /**
     * Stopping hides the progress layout too, so it is not left visible from an unfinished load.
     */
    @Override
    public void onStop() {
        super.onStop();

        // Hides the progress layout as well, guarded the same way as hideLoading.
        try {
            llProgressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        try {
            llProgressBar.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks every day in its set with a text color span and, when a drawable was chosen, a
     * background circle. The constructor's color argument selects both.
     */
    public class CalendarDotDecorator implements DayViewDecorator {

        String label;
        private final HashSet<CalendarDay> dates;
        private final Drawable dot;
        int color;

        CalendarDotDecorator(int color, Collection<CalendarDay> dates, Context context) {
            label = "Homework";
            // Copied into a HashSet so that shouldDecorate is a hash lookup on CalendarDay.
            this.dates = new HashSet<>(dates);
            // Most colors get a matching circle with black text. BLUE uses the orange circle,
            // BLACK uses the white circle with black text, and MAGENTA gets no circle and red
            // text. Any other color leaves dot null and color at 0.
            if (color == Color.GREEN) {
                dot = ContextCompat.getDrawable(context, R.drawable.green_circle);
                this.color = Color.BLACK;
                label = "Event";
            } else if (color == Color.RED) {
                dot = ContextCompat.getDrawable(context, R.drawable.red_circle);
                this.color = Color.BLACK;
            } else if (color == Color.BLACK) {
                dot = ContextCompat.getDrawable(context, R.drawable.white_circle);
                this.color = color;
            } else if (color == Color.YELLOW) {
                dot = ContextCompat.getDrawable(context, R.drawable.yellow_circle);
                this.color = Color.BLACK;
            } else if (color == Color.BLUE) {
                dot = ContextCompat.getDrawable(context, R.drawable.orange_circle);
                this.color = Color.BLACK;
            } else if (color == Color.CYAN) {
                dot = ContextCompat.getDrawable(context, R.drawable.cyan_circle);
                this.color = Color.BLACK;
            } else if (color == Color.MAGENTA) {
                this.color = Color.RED;
                dot = null;
            } else {
                dot = null;
            }
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // Decorates only days present in the set passed to the constructor.
            return dates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new ForegroundColorSpan(color));
            // Without a drawable, as for MAGENTA, only the text color changes.
            if (dot != null)
                view.setBackgroundDrawable(dot);
        }
    }
}
