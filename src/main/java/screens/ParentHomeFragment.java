/*
 * Builds a parent's home screen: a homework list, an attendance calendar, a news image slider and
 * a button that opens the academic calendar. onCreateView wires the views, then asks presenters
 * for today's homework and the shown month's data. Results come back through the view callbacks:
 * showHomeWorkList fills the list and indexes homework by date string, showAttendance colours
 * calendar days by attendance status and homework dates, and showNews feeds the slider. The
 * selected child is read from the SP_SELECTED_CHILD shared preferences when requests are built.
 * Homework days are coloured only if showHomeWorkList has already stored a list when
 * showAttendance runs.
 */
package screens;

import app.api.NewsResponseHandler;
import app.callback2.HomeWorkListCallback;
import app.callback2.SectionListPresenter;
import app.callbacks.NewsListener;

import app.util2.AppUtils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.melmetra.des_atcovation.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import db.AttendanceCallbacks;
import ui.AttendanceView2;
import app.view.HomeWorkListView;

import app.adapter.HomeWorkAdapter;
import app.adapter.ImageSliderAdapter;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import model.vo.AttendanceRecord;
import model.vo.DeviceInfo;
import model.vo.FacultySubjectList;
import model.vo.HomeWork;
import model.vo.InitialResponse;
import model.vo.News;
import model.vo.NewsItem;
import model.vo.Status;
import model.vo.UserInfo;

import viewImpl.activity.HomeworkDiscriptionActivity;
import viewImpl.activity.MyApplication;
import viewImpl.activity.ShowAcdCalenderActivity;

/**
 * Acts as the view for several presenters at once: the homework presenter, the section presenter
 * built for each month request and the news handler are all given this fragment and call back into
 * the methods below.
 */
public class ParentHomeFragment extends Fragment implements HomeWorkListView, AttendanceCallbacks, AttendanceView2, NewsListener {

    SliderView sliderView;
    private ImageSliderAdapter sliderAdapter;
    CardView newsCard;
    MaterialCalendarView calendarView;
    private RecyclerView recyclerView;
    FloatingActionButton fab;
    private RecyclerView.Adapter homeworkAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Raw list of AttendanceRecord items from the last showAttendance call.
     */
    private List attendanceList;
    /**
     * Maps a homework date string, as returned by getHomeworkDate, to the HomeWork for that date;
     * the date-selected listener looks it up with a dd/MM/yyyy key, so only dates stored in that
     * form are found.
     */
    private HashMap homeworkByDate;
    /**
     * Last list passed to showHomeWorkList; row click positions index into it, and showAttendance
     * turns its dates into the homework decorator set.
     */
    private List homeworkList;
    private HomeWorkListCallback homeworkPresenter;
    private app.callback.NewsListener newsPresenter;
    InitialResponse loginResponse;
    UserInfo userInfo;
    ActionBar actionBarHost;
    /**
     * Child id seen when the view was built or at the last refresh; a different stored
     * SP_SEL_UA_ID means the selection has changed.
     */
    private int selectedUaId;
    private SharedPreferences selectedChildPrefs;
    /**
     * Checked only before a month change sends a request; the other loads are sent without this
     * check.
     */
    private DeviceInfo networkChecker;
    private TextView emptyText;
    private CoordinatorLayout coordinatorLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private NestedScrollView nestedScrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //set page view
        View view = inflater.inflate(R.layout.demo_parent_home, null);

        MyApplication.getInstance().trackScreenView("ParentHomeScreen");

        //cast controls
        recyclerView = view.findViewById(R.id.recycler_view);

        nestedScrollView = view.findViewById(R.id.nested_scroll_view);
        coordinatorLayout = view.findViewById(R.id.cl_parent_view);
        collapsingToolbar = view.findViewById(R.id.collapsing_toolbar_layout);
        sliderView = view.findViewById(R.id.imageSlider);


        networkChecker = new DeviceInfo(getActivity());
        // Starts empty for each new view and is filled by indexHomeworkByDate; the date-selected
        // listener reads it.
        homeworkByDate = new HashMap<>();

        // A missing entry under this key gives null, which skips the user info and action bar
        // setup below.
        loginResponse = (InitialResponse) getArguments().getSerializable("BUNDLE_LOGIN_RESPONSE");
        newsPresenter = new NewsResponseHandler(this);
        newsCard = view.findViewById(R.id.card_news);

        emptyText = view.findViewById(R.id.tv_empty_text);

        //set recyclerview
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        calendarView = view.findViewById(R.id.calendarView);

        //fetch selected childs
        selectedChildPrefs = getActivity().getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);

        // Depends on selectedChildPrefs being loaded on the line above it; onResume repeats this same
        // call with the same stored dates.
        calendarView.state().edit().setMinimumDate(new AppUtils().parseIsoDate(selectedChildPrefs.getString("SP_SEL_STUD_START_DATE", ""))).setMaximumDate(new AppUtils().parseIsoDate(selectedChildPrefs.getString("SP_SEL_STUD_END_DATE", ""))).commit();

        //set current selected childs student ua_id
        selectedUaId = selectedChildPrefs.getInt("SP_SEL_UA_ID", 0);
        // loadAttendanceForToday below needs both the preferences and this presenter, so they must
        // be set up before that call.
        homeworkPresenter = new HomeWorkListCallback(this);

        // Without a login response userInfo stays null, so onResume never requests news and the
        // title keeps its previous value.
        if (loginResponse != null) {
            userInfo = loginResponse.getUserInfo();
            // setting action bar
            actionBarHost = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBarHost != null) {
                actionBarHost.setTitle(selectedChildPrefs.getString("SP_SEL_SCHOOL_NAME", ""));
            }
        }

        //Load a currents date homework first
        loadAttendanceForToday();

        //load all homework of current month
        loadCurrentMonth();

        // Tapping a day opens a dialog with that day's homework title, teacher and subject, taken
        // from homeworkByDate.
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
                                                  @Override
                                                  public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                                                      final Date selectedDate = date.getDate();
                                                      // Formats the tapped day as dd/MM/yyyy to match the
                                                      // keys stored from homework dates; the fifth day of
                                                      // the third month becomes 05/03/ followed by the
                                                      // four-digit year.
                                                      String selectedDateString = new SimpleDateFormat("dd/MM/yyyy").format(selectedDate);
                                                      final HomeWork homework = (HomeWork) homeworkByDate.get(selectedDateString);
                                                      // A day with no indexed homework shows a snackbar
                                                      // instead of the dialog.
                                                      if (homework != null) {
                                                          final View dialogView = View.inflate(getActivity(), R.layout.dialog_attendance_details, null);
                                                          AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                                          builder.setView(dialogView);
                                                          final AlertDialog dialog = builder.create();
                                                          // The reveal animation runs forward when the dialog
                                                          // appears with null as its dialog argument, while
                                                          // the OK button runs it in reverse and passes the
                                                          // dialog in.
                                                          dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                                              @Override
                                                              public void onShow(DialogInterface dialog) {
                                                                  AppUtils.animateReveal(dialogView, true, null);
                                                              }
                                                          });

                                                          //Initialize text views
                                                          TextView tv_event = dialogView.findViewById(R.id.tv_event);
                                                          TextView tv_faculty = dialogView.findViewById(R.id.tv_faculty_name);
                                                          TextView tv_subject = dialogView.findViewById(R.id.tv_subject);
                                                          tv_event.setText(homework.getHomeworkTitle());
                                                          tv_faculty.setText(homework.getAssignBy());
                                                          tv_subject.setText(homework.getSubjectName());

                                                          dialogView.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
                                                              @Override
                                                              public void onClick(View v) {
                                                                  AppUtils.animateReveal(dialogView, false, dialog);
                                                              }
                                                          });
                                                          // A transparent window background lets the inflated
                                                          // layout show without the default dialog frame
                                                          // behind it.
                                                          dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                          dialog.show();
                                                      } else {
                                                          AppUtils.showSnackbar(coordinatorLayout, getString(R.string.error_no_homework_found), Snackbar.LENGTH_SHORT);
                                                      }
                                                  }
                                              }
        );

        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
                                                   @Override
                                                   public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                                                       // Month navigation requests data only when online;
                                                       // otherwise a snackbar reports it and the calendar
                                                       // keeps its current decorations.
                                                       if (networkChecker.isNetworkConnected()) {
                                                           int divId = selectedChildPrefs.getInt("SP_SEL_DIV_ID", 0);
                                                           int uaId = selectedChildPrefs.getInt("SP_SEL_UA_ID", 0);
                                                           // CalendarDay months are zero-based, so the first
                                                           // month, 0, is sent as "1".
                                                           String month = String.valueOf(date.getMonth() + 1);
                                                           String year = String.valueOf(date.getYear());
                                                           // The ids are read fresh from preferences here, so a
                                                           // child chosen elsewhere is used on the next month
                                                           // change even before refresh runs.
                                                           loadMonthHomework(uaId, divId, month, year);
                                                       } else {
                                                           AppUtils.showSnackbar(coordinatorLayout, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
                                                       }
                                                   }
                                               }
        );

        //show floating action button for calendar view
        fab = view.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShowAcdCalenderActivity.class);
                startActivity(intent);
            }
        });
        // The adapter starts with no items; showNews hands it the news list later.
        sliderAdapter = new ImageSliderAdapter(getContext());

        sliderView.setSliderAdapter(sliderAdapter);

        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        // Pages advance every 3 seconds and bounce back and forth rather than wrapping around.
        sliderView.setScrollTimeInSec(3);
        sliderView.setAutoCycle(true);
        sliderView.startAutoCycle();

        // Indicator taps only log the current page and do not change what is shown.
        sliderView.setOnIndicatorClickListener(new DrawController.ClickListener() {
            @Override
            public void onIndicatorClicked(int position) {
                Log.i("GGG", "onIndicatorClicked: " + sliderView.getCurrentPagePosition());
            }
        });

        return view;
    }

    /**
     * Rebuilds every calendar decoration from scratch: old decorators are removed first so days
     * from an earlier month or child lose their colours.
     */
    @Override
    public void showAttendance(List days) {
        this.attendanceList = days;
        calendarView.removeDecorators();
        // An empty result leaves the calendar undecorated and only shows a snackbar.
        if (attendanceList.size() == 0) {
            AppUtils.showSnackbar(coordinatorLayout, getString(R.string.error_attendance_not_found), Snackbar.LENGTH_SHORT);
        } else {
            AttendanceRecord studentInfo = (AttendanceRecord) days.get(0);
            String studentName = studentInfo.getStudentName();
            String className = studentInfo.getClassName();
            String divisionName = studentInfo.getDivName();

            // Specify Color with sorting days by Present absent fund
            List callDays = groupHomeworkByStatus(days);

            //Add homework with another color if user has homework on particular date
            List homeworkDays = toCalendarDays(homeworkList);
            // The homework day list becomes index 7, after the seven status lists at 0 to 6; it is
            // null when no homework list has arrived, the list is empty or any of its dates fails
            // to parse.
            callDays.add(homeworkDays);

            //set Color for Specific Dates
            calendarView.addDecorator(new ParentHomeFragment.HomeworkDayDecorator(Color.GREEN, (Collection) callDays.get(0), getActivity()));
            // Each colour pairs with one index: green presents, red absents, black not attended,
            // yellow half days, blue leave, cyan planned off, magenta holidays; the decorator
            // turns each colour into its drawable and text colour.
            calendarView.addDecorator(new ParentHomeFragment.HomeworkDayDecorator(Color.RED, (Collection) callDays.get(1), getActivity()));
            calendarView.addDecorator(new ParentHomeFragment.HomeworkDayDecorator(Color.BLACK, (Collection) callDays.get(2), getActivity()));
            calendarView.addDecorator(new ParentHomeFragment.HomeworkDayDecorator(Color.YELLOW, (Collection) callDays.get(3), getActivity()));
            calendarView.addDecorator(new ParentHomeFragment.HomeworkDayDecorator(Color.BLUE, (Collection) callDays.get(4), getActivity()));
            calendarView.addDecorator(new ParentHomeFragment.HomeworkDayDecorator(Color.CYAN, (Collection) callDays.get(5), getActivity()));
            calendarView.addDecorator(new ParentHomeFragment.HomeworkDayDecorator(Color.MAGENTA, (Collection) callDays.get(6), getActivity()));
            // The null check is needed because the decorator copies the collection into a HashSet,
            // whose constructor throws on null.
            if (callDays.get(7) != null) {
                calendarView.addDecorator(new ParentHomeFragment.HomeworkDayDecorator(Color.WHITE, (Collection) callDays.get(7), getActivity()));
            }
        }

    }

    /**
     * Groups attendance records, not homework: each record's dd/MM/yyyy date becomes a CalendarDay
     * placed in one of seven lists, returned in the fixed order presents, absents, not attended,
     * half days, leave, planned off, holidays, which showAttendance reads by index.
     */
    private List groupHomeworkByStatus(List days) {
        List callVo = new ArrayList();
        List<CalendarDay> presents = new ArrayList<>();
        List<CalendarDay> absents = new ArrayList<>();
        List<CalendarDay> notAttendance = new ArrayList<>();
        List<CalendarDay> halfDays = new ArrayList<>();
        List<CalendarDay> leaveDays = new ArrayList<>();
        List<CalendarDay> planedOff = new ArrayList<>();
        List<CalendarDay> holiday = new ArrayList<>();

        for (int i = 0; i < days.size(); i++) {
            String date;
            try {
                date = ((AttendanceRecord) days.get(i)).getAttendanceDate();
                CalendarDay calendarDay = null;
                // A date that fails to parse drops only that record: the catch below logs it and
                // the loop moves on.
                Date date3 = new SimpleDateFormat("dd/MM/yyyy").parse(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date3);
                calendarDay = CalendarDay.from(calendar);
                // The holiday flag wins over any status, so a flagged day with status P still goes
                // to the holiday list. The status checks then run in order; P, NA and POD are
                // compared untrimmed, while A, L and HD are trimmed first. A status matching none
                // of them adds the day to no list.
                if (((AttendanceRecord) days.get(i)).getHoliday() == (1)) {
                    holiday.add(calendarDay);
                } else if (((AttendanceRecord) days.get(i)).getAttendanceStatus().equals(getString(R.string.p))) {
                    presents.add(calendarDay);
                } else if (((AttendanceRecord) days.get(i)).getAttendanceStatus().trim().equals(getString(R.string.a))) {
                    absents.add(calendarDay);
                } else if (((AttendanceRecord) days.get(i)).getAttendanceStatus().equals(getString(R.string.na))) {
                    notAttendance.add(calendarDay);
                } else if (((AttendanceRecord) days.get(i)).getAttendanceStatus().equals(getString(R.string.pod))) {
                    planedOff.add(calendarDay);
                } else if (((AttendanceRecord) days.get(i)).getAttendanceStatus().trim().equals(getString(R.string.l))) {
                    leaveDays.add(calendarDay);
                } else if (((AttendanceRecord) days.get(i)).getAttendanceStatus().trim().equals("HD")) {
                    // The half-day code is a literal string rather than a string resource.
                    halfDays.add(calendarDay);
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }

        // This add order sets the indexes that showAttendance pairs with colours, so the two must
        // be changed together.
        callVo.add(presents);
        callVo.add(absents);
        callVo.add(notAttendance);
        callVo.add(halfDays);
        callVo.add(leaveDays);
        callVo.add(planedOff);
        callVo.add(holiday);
        return callVo;
    }

    /**
     * Reloads only when the stored child id differs from the cached one, so repeated calls with no
     * change do nothing. The reload passes "0" where loadAttendanceForToday passes a yyyy-MM-dd
     * date.
     */
    @Override
    public void refresh() {
        //check if setting page changed user.
        if (selectedUaId != selectedChildPrefs.getInt("SP_SEL_UA_ID", 0)) {

            //update new current ua_id for preference
            selectedUaId = selectedChildPrefs.getInt("SP_SEL_UA_ID", 0);

            //Reload default homework of current date
            homeworkPresenter.fetchHomeworkList(selectedUaId, "0");
            //change school name on action bar
            if (actionBarHost != null) {
                actionBarHost.setTitle(selectedChildPrefs.getString("SP_SEL_SCHOOL_NAME", ""));
            }
        }
    }

    /**
     * A non-empty list whose first item has a title counts as data. A first item with a null title
     * counts as nothing found: the scroll area is hidden and the toolbar's minimum height is
     * raised to 800 pixels before falling through to the empty state.
     */
    @Override
    public void showHomeWorkList(List list) {
        // Stored even when empty, so showAttendance and row clicks see the latest list.
        this.homeworkList = list;
        if (list.size() > 0) {
            if (((HomeWork) list.get(0)).getHomeworkTitle() != null) {
                recyclerView.setVisibility(View.VISIBLE);
                nestedScrollView.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);

                // Indexes this list's dates so that tapping a calendar day can find its homework.
                indexHomeworkByDate(list);
                //set and setup recycler view adapter
                homeworkAdapter = new HomeWorkAdapter(getActivity(), list);
                recyclerView.setAdapter(homeworkAdapter);
                // onResume is called here because it attaches the row click listener only when an
                // adapter exists, and this adapter was only just created.
                onResume();
                return;
            } else {
                collapsingToolbar.setMinimumHeight(800);
                nestedScrollView.setVisibility(View.GONE);
            }
        }

        // Reached for an empty list or a first item without a title; an empty list leaves the
        // scroll area's visibility as it was.
        recyclerView.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
    }

    /**
     * Returns null rather than an empty list when there is nothing to convert. It also returns
     * null when any single date fails to parse, dropping the days already converted;
     * showAttendance's null check covers both cases.
     */
    private List toCalendarDays(List list) {
        if (list != null && list.size() > 0) {
            //calendar day list for homework dates
            List<CalendarDay> calendarDays = new ArrayList<>();
            //get all calendar day from list
            for (HomeWork homework : (List<HomeWork>) list) {
                try {
                    //Parse homework date
                    String homeworkDate = homework.getHomeworkDate();
                    CalendarDay calendarDay;
                    Date date = new SimpleDateFormat("dd/MM/yyyy").parse(homeworkDate);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendarDay = CalendarDay.from(calendar);
                    //Add homework with another color if user has homework on particular date
                    calendarDays.add(calendarDay);
                } catch (ParseException e1) {
                    return null;
                }
            }
            return calendarDays;
        } else {
            return null;
        }
    }

    //Load default homework for today's date
    private void loadAttendanceForToday() {
        //get today's date
        Calendar calendar = Calendar.getInstance();
        // Today is sent as yyyy-MM-dd, a different pattern from the dd/MM/yyyy strings parsed
        // elsewhere; the fixed UK locale keeps the output independent of the device locale.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        String date = dateFormat.format(calendar.getTime());
        int UaId = selectedChildPrefs.getInt("SP_SEL_UA_ID", 0);
        // Despite the method's name, this asks the homework presenter for the selected child's
        // list for today.
        homeworkPresenter.fetchHomeworkList(UaId, date);
    }

    //Load homework for specific month
    private void loadMonthHomework(int uaId, int divId, String month, String year) {
        // A new presenter is built for each request and bound to this fragment as its view.
        SectionListPresenter presenter = new SectionListPresenter(this);
        presenter.fetchSubjects(uaId, divId, month, year);
    }

    private void loadCurrentMonth() {
        int divId = selectedChildPrefs.getInt("SP_SEL_DIV_ID", 0);
        int uaId = selectedChildPrefs.getInt("SP_SEL_UA_ID", 0);
        // getCurrentDate gives the month on display; its zero-based month gets the same +1 as in
        // the month listener.
        CalendarDay today = calendarView.getCurrentDate();
        String month = String.valueOf(today.getMonth() + 1);
        String year = String.valueOf(today.getYear());
        loadMonthHomework(uaId, divId, month, year);
    }

    @Override
    public void showFailure(Status status) {
        // A failure hides the news card so no empty slider is shown.
        newsCard.setVisibility(View.GONE);
    }

    /**
     * Has no effect; a no-data result leaves the screen as it is.
     */
    public void onNoData() {

    }

    @Override
    public void onRetry() {

    }

    /**
     * Status and faculty subject results are accepted but ignored here.
     */
    @Override
    public void showStatusB(Status status) {

    }

    @Override
    public void showFacultySubjects(FacultySubjectList response) {

    }

    /**
     * Later homework with the same date string replaces earlier items, so the tap dialog shows the
     * last such item in list order. Null or empty lists add nothing.
     */
    private void indexHomeworkByDate(List list) {
        if (list != null && list.size() > 0) {
            for (HomeWork homework : (List<HomeWork>) list) {
                String homeworkDate = homework.getHomeworkDate();
                homeworkByDate.put(homeworkDate, homework);
            }
        }
    }

    @Override
    public void showNews(News news) {

        // The card is shown only when at least one news item exists; a null response, a null item
        // list or an empty list all hide it.
        if (news != null && news.getNews() != null && news.getNews().size() > 0) {
            newsCard.setVisibility(View.VISIBLE);
            // Items are copied into a new list before being handed to the slider adapter.
            List<NewsItem> data = new ArrayList<>();
            for (NewsItem newsItem : news.getNews()) {
                data.add(newsItem);
            }
            sliderAdapter.setItems(data);
        } else {
            newsCard.setVisibility(View.GONE);
        }
    }

    /**
     * No loading indicator is shown; this and showLoading do nothing.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    public void onLogout() {

    }

    @Override
    public void showError(Status status) {

    }

    /**
     * Runs on a lifecycle resume and also when showHomeWorkList calls it directly, so each step
     * can run more than once: news is requested again and the row click listener is replaced each
     * time.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Needs userInfo from the login response; without it no news is requested.
        if (userInfo != null) {
            newsPresenter.onMessage(String.valueOf(userInfo.getSchoolId()));
        }
        if (homeworkAdapter != null) {
            ((HomeWorkAdapter) homeworkAdapter).setOnItemClickListener(new HomeWorkAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    // position indexes homeworkList, which lines up with the adapter because
                    // showHomeWorkList built both from the same list.
                    Intent redirectIntent = new Intent(getActivity(), HomeworkDiscriptionActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole HomeWork object goes under the IMAGE_URL key, so it must implement
                    // Serializable or the cast throws; the other extras copy single fields of the
                    // same item.
                    bundle.putSerializable("IMAGE_URL", (Serializable) homeworkList.get(position));
                    bundle.putString("HOMEWORK_DESCRIPTION", ((HomeWork) homeworkList.get(position)).getHomeworkDetail());
                    bundle.putString("HOMEWORK_DATE", ((HomeWork) homeworkList.get(position)).getAuditDate());
                    bundle.putString("HW_DATE", ((HomeWork) homeworkList.get(position)).getHomeworkDate());
                    redirectIntent.putExtras(bundle);
                    startActivity(redirectIntent);

                }
            });
            // Reapplies the date bounds from the current preferences; this step runs only once a
            // homework adapter exists.
            calendarView.state().edit().setMinimumDate(new AppUtils().parseIsoDate(selectedChildPrefs.getString("SP_SEL_STUD_START_DATE", ""))).setMaximumDate(new AppUtils().parseIsoDate(selectedChildPrefs.getString("SP_SEL_STUD_END_DATE", ""))).commit();
        }
    }

    //set homework day decorator
    public class HomeworkDayDecorator implements DayViewDecorator {
        String label = "Homework";
        int textColor;
        private int color;
        private Drawable circleDrawable;
        private HashSet dates;

        /**
         * The colour argument only selects a style and is never drawn itself. GREEN, RED, BLACK,
         * YELLOW, BLUE and CYAN each get a circle drawable and a text colour; MAGENTA and WHITE
         * get a text colour only. Any other colour leaves textColor at 0, which is transparent,
         * and sets no background.
         */
        public HomeworkDayDecorator(int color, Collection dates, Context context) {
            this.color = color;
            // Copied into a HashSet so shouldDecorate's contains check is a hash lookup on
            // CalendarDay equality; a null collection throws here.
            this.dates = new HashSet(dates);

            if (color == Color.GREEN) {
                circleDrawable = ContextCompat.getDrawable(context, R.drawable.green_circle);
                textColor = Color.BLACK;
            } else if (color == Color.RED) {
                textColor = Color.BLACK;
                circleDrawable = ContextCompat.getDrawable(context, R.drawable.red_circle);
            } else if (color == Color.BLACK) {
                // Not-attended days keep black text and use the white_circle drawable.
                textColor = color;
                circleDrawable = ContextCompat.getDrawable(context, R.drawable.white_circle);
            } else if (color == Color.YELLOW) {
                textColor = Color.BLACK;
                circleDrawable = ContextCompat.getDrawable(context, R.drawable.yellow_circle);
            } else if (color == Color.BLUE) {
                textColor = Color.BLACK;
                // BLUE, paired with leave days, draws the orange_circle resource.
                circleDrawable = ContextCompat.getDrawable(context, R.drawable.orange_circle);
            } else if (color == Color.CYAN) {
                textColor = Color.BLACK;
                circleDrawable = ContextCompat.getDrawable(context, R.drawable.cyan_circle);
            } else if (color == Color.MAGENTA) {
                // Holidays get red text and no circle drawable.
                textColor = Color.RED;
                label = "Holiday";
            } else if (color == Color.WHITE) {
                textColor = Color.BLACK;
                label = "home";
            }
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // The calendar asks this for each visible day; only days in the set receive decorate.
            return dates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new ForegroundColorSpan(textColor));
            // Colours without a drawable change only the text colour.
            if (circleDrawable != null) {
                view.setBackgroundDrawable(circleDrawable);
            }
        }
    }
}
