/*
 * Builds the home screen once per fragment instance. It sets the toolbar and activity titles and
 * shows a greeting chosen by the user type in the login response. For user type 3 it also embeds a
 * ParentHomeFragment in the holder layout. Attendance results arrive through showAttendance, which
 * groups the records by status into five date lists and adds one DotDecorator per list to the
 * calendar, so each day gets the circle and text color of its status. refresh rebuilds the
 * greeting from the name kept in shared preferences and swaps in a new ParentHomeFragment on the
 * back stack.
 */
package viewImpl.fragment;

import com.google.android.material.snackbar.Snackbar;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import db.AttendanceCallbacks;
import ui.AttendanceView2;

import screens.ParentHomeFragment;

import app.util2.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import model.vo.AttendanceRecord;
import model.vo.DeviceInfo;
import model.vo.FacultySubjectList;
import model.vo.InitialResponse;
import model.vo.Status;
import model.vo.UserInfo;

import viewImpl.activity.MyApplication;

public class HomeInfoFragment extends Fragment implements AttendanceView2, AttendanceCallbacks {
    @BindView(R.id.tv_home_name)
    TextView tvHomeName;
    @BindView(R.id.tv_home_school_name)
    TextView tvHomeSchoolName;

    @BindView(R.id.iv_home_logo)
    ImageView ivHomeLogo;
    private DeviceInfo sessionManager;
    /**
     * Null when the arguments carry no login response; the greeting and school name are then left
     * unset and refresh only updates the name text.
     */
    private InitialResponse initialResponse;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.rl_home_fragment)
    RelativeLayout rlHomeFragment;
    /**
     * Kept across onCreateView calls so the view built the first time can be handed back again.
     */
    private View rootView;
    @BindView(R.id.ll_fragment_holder)
    LinearLayout fragmentContainer;
    /**
     * Guards the one-time setup and is never reset, so the arguments and login response are read
     * only on the first build.
     */
    private boolean initialized = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The toolbar title is reset to the app name on every call, but it is replaced by the
        // school name only during the first build, so later calls leave the app name showing.
        ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(getActivity().getString(com.karumi.dexter.R.string.app_name));
        }
        getActivity().setTitle(getString(R.string.title_home_fragment));
        // Views are built only once. Later calls return the earlier rootView.
        if (!initialized) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
            ButterKnife.bind(this, rootView);
            sessionManager = new DeviceInfo(getActivity());
            // getArguments() must not be null here; only the deserialized value itself is
            // null-checked below.
            initialResponse = (InitialResponse) getArguments().getSerializable("BUNDLE_LOGIN_RESPONSE");
            MyApplication.getInstance().trackScreenView(getActivity().getString(R.string.home_screen));
            initialized = true;
            if (initialResponse != null) {
                UserInfo userInfo = initialResponse.getUserInfo();
                if (userInfo != null) {
                    String schoolName = userInfo.getSchoolName();
                    tvHomeSchoolName.setText(schoolName);
                    if (supportActionBar != null) {
                        supportActionBar.setTitle(schoolName);
                    }
                    // Greeting by user type: 1 and 4 welcome the user to the app, while 2 and 3
                    // greet the user by name. Any other value leaves homeName empty, which clears
                    // the name text.
                    int uaType = userInfo.getUaType();

                    String homeName = "";
                    switch (uaType) {
                        case 1:
                            homeName = getActivity().getString(R.string.welcome_to) + " " + getActivity().getString(com.karumi.dexter.R.string.app_name);
                            break;
                        case 2:
                            homeName  = getActivity().getString(R.string.welcome) + " " + userInfo.getUserName();

                            break;

                        // Type 3 hides the logo and the name text, so the greeting set after the
                        // switch is not visible, and fills the holder with a ParentHomeFragment
                        // instead.
                        case 3:
                            homeName = getActivity().getString(R.string.welcome) + " " + userInfo.getUserName();
                            ivHomeLogo.setVisibility(View.GONE);
                            tvHomeName.setVisibility(View.GONE);
                            Fragment fullDetailsFragment = new ParentHomeFragment();
                            Bundle arguments = new Bundle();
                            // The whole UserInfo goes under "SP_SELECTED_CHILD", the same key
                            // refresh uses.
                            arguments.putSerializable("SP_SELECTED_CHILD", initialResponse.getUserInfo());
                            fullDetailsFragment.setArguments(arguments);
                            // Unlike the replace in refresh, this one is not added to the back
                            // stack, so pressing back does not remove it.
                            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.ll_fragment_holder, fullDetailsFragment, "PARENT_HOME").commit();
                            break;
                        case 4:
                            homeName = getActivity().getString(R.string.welcome_to) + " " + getActivity().getString(com.karumi.dexter.R.string.app_name);
                            break;
                    }
                    tvHomeName.setText(homeName);
                }
            }
        }
        return rootView;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showFacultySubjects(FacultySubjectList subjects) {

    }

    @Override
    public void showError(Status status) {

    }

    // Splits the attendance days into five lists, one per status (p, a, na, pod, l).
    private List groupRecordsByStatus(List<AttendanceRecord> attendanceRecords) {
        // Returns a raw list whose five elements are ArrayLists of CalendarDay, and the callers
        // cast them back by index.
        List attendanceDates = new ArrayList();
        ArrayList greenDates = new ArrayList<>();
        ArrayList redDates = new ArrayList<>();
        ArrayList blackDates = new ArrayList<>();
        ArrayList yellowDates = new ArrayList<>();
        ArrayList blueDates = new ArrayList<>();
        // A record whose date fails to parse is printed and skipped; a record whose status matches
        // none of the five strings is dropped silently.
        for (int i = 0; i < attendanceRecords.size(); i++) {
            try {
                String attendanceDate = attendanceRecords.get(i).getAttendanceDate();
                // The pattern reads day/month/four-digit year, and parsing is lenient by default,
                // so an out-of-range day such as 32 rolls into the next month instead of failing.
                Date date = new SimpleDateFormat("dd/MM/yyyy").parse(attendanceDate);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                CalendarDay calendarDay = CalendarDay.from(calendar);
                // Statuses are compared with the R.string.p, a, na, pod and l resources. Only the
                // a and l checks trim the record's status first, so for the other three,
                // surrounding spaces prevent a match.
                if (attendanceRecords.get(i).getAttendanceStatus().equals(getString(R.string.p)))
                {
                    greenDates.add(calendarDay);
                } else if (attendanceRecords.get(i).getAttendanceStatus().trim().equals(getString(R.string.a)))
                {
                    redDates.add(calendarDay);
                } else if (attendanceRecords.get(i).getAttendanceStatus().equals(getString(R.string.na)))
                {
                    blackDates.add(calendarDay);
                } else if (attendanceRecords.get(i).getAttendanceStatus().equals(getString(R.string.pod)))
                {
                    yellowDates.add(calendarDay);
                } else if (attendanceRecords.get(i).getAttendanceStatus().trim().equals(getString(R.string.l)))
                {
                    blueDates.add(calendarDay);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        // This order fixes the indexes that showAttendance reads: 0 green, 1 red, 2 black, 3
        // yellow, 4 blue.
        attendanceDates.add(greenDates);
        attendanceDates.add(redDates);
        attendanceDates.add(blackDates);
        attendanceDates.add(yellowDates);
        attendanceDates.add(blueDates);
        return attendanceDates;

    }

    @Override
    public void showAttendance(List attendances) {
        // All earlier decorators go first, so dots from a previous result never stay on the
        // calendar alongside the new ones.
        calendarView.removeDecorators();
        // A first record with a null date stands for no attendance: a snackbar reports it and the
        // calendar stays bare because the decorators were already cleared.
        if (((AttendanceRecord) attendances.get(0)).getAttendanceDate() == null) {
            AppUtils.showSnackbar(rlHomeFragment, getString(R.string.error_attendance_not_found), Snackbar.LENGTH_SHORT);
        } else {
            List attendanceDates = groupRecordsByStatus(attendances);
            // These values must equal the ones DotDecorator compares against, since it picks its
            // drawable and text color by value.
            final int green = -16711936;
            final int red = -65536;
            final int Black = -16777216;
            final int Yellow = -256;
            final int Blue = -16776961;
            calendarView.addDecorator(new DotDecorator(green, (Collection<CalendarDay>) attendanceDates.get(0), getActivity()));
            calendarView.addDecorator(new DotDecorator(red, (Collection<CalendarDay>) attendanceDates.get(1), getActivity()));
            calendarView.addDecorator(new DotDecorator(Black, (Collection<CalendarDay>) attendanceDates.get(2), getActivity()));
            calendarView.addDecorator(new DotDecorator(Yellow, (Collection<CalendarDay>) attendanceDates.get(3), getActivity()));
            calendarView.addDecorator(new DotDecorator(Blue, (Collection<CalendarDay>) attendanceDates.get(4), getActivity()));
        }

    }
    @Override
    public void refresh() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
        String homeName = getActivity().getString(R.string.welcome) + " " + sharedPreferences.getString("SP_SEL_STUD_NAME", "");
        tvHomeName.setText(homeName);
        // The new ParentHomeFragment receives the logged-in UserInfo again, not the stored name.
        // This replace is added to the back stack, so pressing back restores the previous holder
        // content.
        if (initialResponse != null) {
            Fragment fullDetailsFragment = new ParentHomeFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("SP_SELECTED_CHILD", initialResponse.getUserInfo());
            fullDetailsFragment.setArguments(arguments);
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.ll_fragment_holder, fullDetailsFragment, "PARENT_HOME").addToBackStack(null).commit();
        }
    }

    /**
     * Marks a fixed set of calendar days with a circle drawable and a text color, both chosen once
     * in the constructor from the color value.
     */
    public class DotDecorator implements DayViewDecorator {
        private int dotColor;
        int foregroundColor;
        private HashSet<CalendarDay> dates;
        private Drawable drawable;

        public DotDecorator(int color, Collection<CalendarDay> dates, Context context) {
            final int green = -16711936;
            final int red = -65536;
            final int black = -16777216;
            final int yellow = -256;
            final int blue = -16776961;
            dotColor = color;
            // Copying into a HashSet turns each shouldDecorate call into a hash lookup on
            // CalendarDay rather than a scan of the caller's list.
            this.dates = new HashSet<>(dates);
            // If color matches none of the five values, drawable stays null and foregroundColor
            // stays 0, which as an ARGB color is fully transparent.
            if (color == green) {
                drawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.green_circle);
                foregroundColor = 0xFFFFFFFF;
            } else if (color == red) {
                foregroundColor = 0xFFFFFFFF;
                drawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.red_circle);
            } else if (color == black) {
                foregroundColor = color;
                drawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.white_circle);
            } else if (color == yellow) {
                foregroundColor = 0xFFFFFFFF;
                drawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.yellow_circle);
            } else if (color == blue) {
                foregroundColor = 0xFFFFFFFF;
                drawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.orange_circle);
            }


        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // The calendar asks this for each displayed day, and CalendarDay equality matches by
            // year, month and day regardless of the Calendar it was made from.
            return dates.contains(day);
        }

        @Override
        public void decorate(com.prolificinteractive.materialcalendarview.DayViewFacade view) {
            // Each matching day gets the colored text span and the circle behind it; both were
            // fixed in the constructor.
            view.addSpan(new ForegroundColorSpan(foregroundColor));

            view.setBackgroundDrawable(drawable);

        }
    }

}
