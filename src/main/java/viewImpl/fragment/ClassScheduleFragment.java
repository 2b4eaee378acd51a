/*
 * Shows a weekly timetable with one button per day and opens on today's schedule. onCreateView
 * binds the views and records today's upper-case English day name and its index, with Sunday as 0.
 * When the arguments carry a login response, it also asks a ClassSchedulePresenter for the
 * schedule. The presenter later calls showSchedule, which groups the slots by day into
 * schedulesByDay and shows today. Each day button calls selectDay, which recolors the buttons
 * through the shared dayColors array and shows that day's slots, a week-off message, or a snackbar
 * when there are none.
 */
package viewImpl.fragment;

import com.google.android.material.snackbar.Snackbar;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import db.AttendanceCallbacks;
import ui.ClassScheduleView;

import app.adapter.TimeTableAdapter2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import contract.ClassScheduleContract;

import app.callback2.ClassSchedulePresenter;

import app.util2.AppUtils;

import model.vo.ClassShedule;
import model.vo.InitialResponse;
import model.vo.UserInfo;
import model.vo.ProgressDialogFragment;
import model.vo.TimetableSlot;

import viewImpl.activity.MyApplication;

public class ClassScheduleFragment extends Fragment implements ClassScheduleView, View.OnClickListener, AttendanceCallbacks {

    /**
     * Preferences of the selected child; the class, division and school ids are read from here on
     * every load.
     */
    SharedPreferences selectedChildPrefs;
    private String todayName;
    /**
     * From Date.getDay(): 0 for Sunday through 6 for Saturday, the same order as dayColors and the
     * button cases in onClick.
     */
    int todayIndex;
    /**
     * Maps a day key to a list of TimetableSlot; it is filled only by showSchedule and emptied by
     * refresh.
     */
    LinkedHashMap schedulesByDay;
    List daySchedules;


    @BindView(R.id.btn_mon)
    Button btnMon;
    @BindView(R.id.btn_tue)
    Button btnTue;
    @BindView(R.id.btn_wed)
    Button btnWed;
    @BindView(R.id.btn_thu)
    Button btnThu;
    @BindView(R.id.btn_fri)
    Button btnFri;
    @BindView(R.id.btn_sat)
    Button btnSat;
    @BindView(R.id.rv_time_table)
    RecyclerView rvTimeTable;
    @BindView(R.id.ll_time_table)
    LinearLayout llTimeTable;
    private Context context;
    private ProgressDialogFragment timetablePresenter;
    private TimeTableAdapter2 timeTableAdapter;
    /**
     * Seven colors, index 0 for Sunday to 6 for Saturday. getSchedulesForDay paints the buttons
     * from this array, so it must be set before that call.
     */
    int[] dayColors;
    @BindView(R.id.btn_sun)
    Button btnSun;
     List currentSchedules;

    /**
     * Day names from the last schedule response; null until showSchedule runs.
     */
    List weekOffDays;
    /**
     * Reassigned only when weekOffDays is non-null; otherwise the previous result stays in effect.
     */
    boolean isWeekOff;
    private InitialResponse loginResponse;
    private ClassScheduleContract scheduleLoader;
    private int selectedClassId;
    private int selectedDivisionId;
    private int schoolId;
    UserInfo userInfo;
    private TranslationHelper translationHelper;
    /**
     * Reads the ids from the selected-child preferences, creates the presenter and requests the
     * schedule by account type. Type 2 sends the registration id and the user's school id with
     * class and division "0". Type 3 sends the ua id, the stored school id and the selected class
     * and division. Any other type sends no request, though scheduleLoader is still created.
     */
    private void loadSchedulesForUser(UserInfo userInfo) {

        selectedClassId = selectedChildPrefs.getInt("SP_SEL_CLASS_ID", 0);
        selectedDivisionId = selectedChildPrefs.getInt("SP_SEL_DIV_ID", 0);
        schoolId = selectedChildPrefs.getInt("SP_SCHOOL_ID", 0);
        scheduleLoader = new ClassSchedulePresenter(this);

        if(userInfo.getUaType() == 2){
            scheduleLoader.fetchSchedule(String.valueOf(userInfo.getUaType()), String.valueOf(userInfo.getRegId()),
                    String.valueOf(userInfo.getSchoolId()),"0", "0");
        }
        if(userInfo.getUaType() == 3){
            scheduleLoader.fetchSchedule(String.valueOf(userInfo.getUaType()), String.valueOf(userInfo.getUaId()),
                    String.valueOf(schoolId),String.valueOf(selectedClassId), String.valueOf(selectedDivisionId));
        }


    }


    /**
     * Repaints all seven buttons from dayColors before the lookup, so the chosen day shows its
     * dark color. Returns the list stored under dayName, or null when that day has no slots.
     */
    private List getSchedulesForDay(String dayName) {
        //setting week day buttons to their current colors
        btnSun.setBackgroundColor(dayColors[0]);
        btnMon.setBackgroundColor(dayColors[1]);
        btnTue.setBackgroundColor(dayColors[2]);
        btnWed.setBackgroundColor(dayColors[3]);
        btnThu.setBackgroundColor(dayColors[4]);
        btnFri.setBackgroundColor(dayColors[5]);
        btnSat.setBackgroundColor(dayColors[6]);
        List schedules = (List) schedulesByDay.get(dayName);
            if(schedules !=null)
                return schedules;
            else
                return null;
    }



    /**
     * All seven buttons share this fragment as their listener, and onClick tells them apart by
     * view id.
     */
    private void setDayClickListeners() {
        btnMon.setOnClickListener(this);
        btnTue.setOnClickListener(this);
        btnWed.setOnClickListener(this);
        btnThu.setOnClickListener(this);
        btnFri.setOnClickListener(this);
        btnSat.setOnClickListener(this);
        btnSun.setOnClickListener(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_schedule,container,false);
        // Binding must happen before the buttons and the recycler view are used below.
        ButterKnife.bind(this,view);
        translationHelper = new TranslationHelper(getActivity(),null);
        timetablePresenter = new ProgressDialogFragment();
        MyApplication.getInstance().trackScreenView(getString(R.string.title_timetable));
        // The application context is kept for colors, the adapter and preferences.
        context = getActivity().getApplicationContext();
        timeTableAdapter = new TimeTableAdapter2(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvTimeTable.setLayoutManager(linearLayoutManager);
        // The day name is formatted in English; it is upper-cased later and used as the key into
        // schedulesByDay.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        Date date = new Date();
        // For example, on a Wednesday getDay() gives 3 and todayName becomes "WEDNESDAY".
        todayIndex = date.getDay();
        todayName = simpleDateFormat.format(date).toUpperCase(Locale.ENGLISH);
        // Created before any load so that showSchedule has a map to fill.
        schedulesByDay = new LinkedHashMap<>();

        selectedChildPrefs = context.getSharedPreferences("SP_SELECTED_CHILD", 0);

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null)
            translationHelper.translateToolbarTitle(getString(R.string.title_timetable), actionBar);
        // All seven start light; showSchedule rebuilds the array and darkens today.
        dayColors = new int[]{
                ContextCompat.getColor(context, R.color.color_light), ContextCompat.getColor(context, R.color.color_light), ContextCompat.getColor(context, R.color.color_light),
                ContextCompat.getColor(context, R.color.color_light), ContextCompat.getColor(context, R.color.color_light), ContextCompat.getColor(context, R.color.color_light),
                ContextCompat.getColor(context, R.color.color_light)
        };
        setDayClickListeners();

        // Without a login response no request is sent and userInfo stays null.
        loginResponse = (InitialResponse)getArguments().getSerializable("BUNDLE_LOGIN_RESPONSE");
        if(loginResponse != null){
            userInfo = loginResponse.getUserInfo();
            loadSchedulesForUser(userInfo);
        }
        return view;
    }

    /**
     * Clears the grouped slots so the reload does not append to the old lists, then re-reads the
     * ids. It fetches again only for account type 3, here with the registration id; other types
     * keep an empty map. Needs userInfo and scheduleLoader from onCreateView.
     */
    @Override
    public void refresh() {
        if (schedulesByDay!=null)
            schedulesByDay.clear();

        selectedClassId = selectedChildPrefs.getInt("SP_SEL_CLASS_ID", 0);
        selectedDivisionId = selectedChildPrefs.getInt("SP_SEL_DIV_ID", 0);
        schoolId = selectedChildPrefs.getInt("SP_SCHOOL_ID", 0);

        if(userInfo.getUaType() == 3){
            scheduleLoader.fetchSchedule(String.valueOf(userInfo.getUaType()), String.valueOf(userInfo.getRegId()),
                    String.valueOf(schoolId),String.valueOf(selectedClassId), String.valueOf(selectedDivisionId));
        }
    }

    @Override
    public void hideLoading() {
        if (timetablePresenter != null) {
            timetablePresenter.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // Any exception from dismissing is printed and ignored, and the same dialog fragment is
        // then shown again under an empty tag.
        try {
            if (timetablePresenter != null) {
                timetablePresenter.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (timetablePresenter != null)
            timetablePresenter.show(getFragmentManager(), "");
    }


    /**
     * Returns true for any non-null list, even an empty one. A null list clears the adapter and
     * shows a snackbar, so the check has a visible effect.
     */
    boolean hasSchedules(List schedules) {
        if(schedules!=null) {
            return true;
        } else{
            rvTimeTable.setAdapter(null);
            AppUtils.showSnackbar(llTimeTable, "Time table not available.", Snackbar.LENGTH_SHORT);
        }
        return false;
    }

    @Override
    public void showError(int id, String message) {
        // Only id 401 shows a message; other ids are ignored.
        if(id == 401)
            AppUtils.showSnackbar(llTimeTable, getString(R.string.error_unable_timetable), Snackbar.LENGTH_SHORT);
    }



    @Override
    public void onClick(View view) {
        // Every case sets all three values, and an unknown id does nothing. dayName must match the
        // upper-case English entries of weekOffDays, and dayTitleId is the string resource whose
        // text selectDay uses as the schedule key.
        int dayIndex = 0;
        String dayName ="";
        int dayTitleId = R.string.saturday;
        switch (view.getId()){
            case R.id.btn_sun:
                dayIndex = 0;
                dayTitleId = R.string.sunday;
                dayName = "SUNDAY";
                selectDay(dayTitleId, dayIndex, dayName);
                break;

            case R.id.btn_mon:
                dayTitleId = R.string.monday;
                dayIndex = 1;
                dayName = "MONDAY";
                selectDay(dayTitleId, dayIndex, dayName);
                break;

            case R.id.btn_tue:
                dayTitleId = R.string.tuesday;
                dayIndex = 2;
                dayName = "TUESDAY";
                selectDay(dayTitleId, dayIndex, dayName);
                break;

            case R.id.btn_wed:
                dayTitleId = R.string.wednesday;
                dayIndex = 3;
                dayName = "WEDNESDAY";
                selectDay(dayTitleId, dayIndex, dayName);
                break;

            case R.id.btn_thu:
                dayTitleId = R.string.thursday;
                dayIndex = 4;
                dayName = "THURSDAY";
                selectDay(dayTitleId, dayIndex, dayName);
                break;

            case R.id.btn_fri:
                dayTitleId = R.string.friday;
                dayIndex = 5;
                dayName = "FRIDAY";
                selectDay(dayTitleId, dayIndex, dayName);
                break;

            case R.id.btn_sat:
                dayIndex = 6;
                dayName = "SATURDAY";
                dayTitleId = R.string.saturday;
                selectDay(dayTitleId, dayIndex, dayName);
                break;
        }


    }
    /**
     * Marks only dayIndex dark and the rest light, then repaints through getSchedulesForDay; for
     * Tuesday, index 2 turns dark and 0, 1 and 3 to 6 turn light. The schedule lookup uses the
     * text of dayTitleId, while the week-off check uses dayName.
     */
    void selectDay(int dayTitleId, int dayIndex, String dayName) {
        for (int i = 0; i < dayColors.length; i++) {
            Context context1 = context;
            if (i == dayIndex)
                dayColors[dayIndex] = ContextCompat.getColor(context1, R.color.color_dark);
            else
                dayColors[i] = ContextCompat.getColor(context1, R.color.color_light);
        }

        currentSchedules = getSchedulesForDay(getString(dayTitleId));
        if(weekOffDays != null){
            isWeekOff = weekOffDays.contains(dayName);
        }

        // A week-off day hides the list and shows the message; otherwise the list is shown and
        // filled only when the day has a slot list.
        if(!isWeekOff){
            rvTimeTable.setVisibility(View.VISIBLE);
            tvWeekOffMessage.setVisibility(View.GONE);
            if (hasSchedules(currentSchedules))
            {
                timeTableAdapter.setItems(currentSchedules);
                rvTimeTable.setAdapter(timeTableAdapter);
            }

        }else {
            rvTimeTable.setVisibility(View.GONE);
            tvWeekOffMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shown in place of the list when the chosen day is in weekOffDays.
     */
    @BindView(R.id.tv_week_off_message)
    TextView tvWeekOffMessage;
    /**
     * Resets all colors to light and appends each slot to the list under its day, creating a list
     * on first use; slots for MONDAY, MONDAY and TUESDAY give {MONDAY:[s1,s2], TUESDAY:[s3]}. When
     * the response has no schedule list, weekOffDays is still updated but nothing is shown.
     */
    @Override
    public void showSchedule(ClassShedule classShedule) {
        daySchedules = new ArrayList<>();
        weekOffDays = classShedule.getWeekOffDays();
        dayColors = new int[]{
                ContextCompat.getColor(context, R.color.color_light), ContextCompat.getColor(context, R.color.color_light), ContextCompat.getColor(context, R.color.color_light),
                ContextCompat.getColor(context, R.color.color_light), ContextCompat.getColor(context, R.color.color_light), ContextCompat.getColor(context, R.color.color_light),
                ContextCompat.getColor(context, R.color.color_light)
        };
        if(classShedule.getSchedules() !=null) {
            for (TimetableSlot timetableSlot : classShedule.getSchedules()) {
                if (schedulesByDay != null) {
                    daySchedules = (List) schedulesByDay.get(timetableSlot.day);
                    if (daySchedules == null) {
                        daySchedules = new ArrayList<>();
                    }
                    daySchedules.add(timetableSlot);
                    schedulesByDay.put(timetableSlot.day, daySchedules);
                }
            }
            //initial day color selection
            dayColors[todayIndex] = ContextCompat.getColor(context, R.color.color_dark);
            // todayName is already upper case, so toUpperCase leaves it unchanged; today follows
            // the same week-off rule as selectDay.
            List schedules = getSchedulesForDay(todayName.toUpperCase());
            if(weekOffDays != null){
                isWeekOff = weekOffDays.contains(todayName.toUpperCase());
            }
            if(!isWeekOff){
                rvTimeTable.setVisibility(View.VISIBLE);
                tvWeekOffMessage.setVisibility(View.GONE);
                if (hasSchedules(schedules))
                {
                    timeTableAdapter.setItems(schedules);
                    rvTimeTable.setAdapter(timeTableAdapter);
                }

            }else {
                rvTimeTable.setVisibility(View.GONE);
                tvWeekOffMessage.setVisibility(View.VISIBLE);
            }
        }
    }
}
