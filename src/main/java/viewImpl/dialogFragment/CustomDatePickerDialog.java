/*
 * Shows a full-screen calendar dialog that marks days with homework and reports the day the user
 * picks. When the dialog is created, and again on each month change, it reads the child id from
 * preferences and asks a ResultListPresenter for that month's days, but only when the device has a
 * network connection. The results come back through onEventsLoaded, which decorates the assigned
 * days. Tapping a day marks it, writes it into the shared selectedDate Calendar, notifies the
 * listener and closes the dialog 100 ms later. The listener must be set through show(fm, listener)
 * before the dialog is displayed.
 */
package viewImpl.dialogFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.des_atcovation.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import ui.ResultListView;

import app.callback2.ResultListPresenter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import listener.DateSelectionListener;

import model.vo.DeviceInfo;
import model.vo.HomeworkDay;
import model.vo.ProgressDialogFragment;

import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import app.util2.AppUtils;

public class CustomDatePickerDialog extends DialogFragment implements
        ResultListView, View.OnClickListener {

    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.iv_cancel)
    TextView ivCancel;
    @BindView(R.id.iv_ok)
    TextView ivOk;


    /**
     * Holds the application context, set in onCreateView before init runs, because init and
     * onEventsLoaded both read it.
     */
    private Context context;
    View rootView;
    /**
     * A single Calendar that is created in init and changed in place on each selection, so the
     * listener is handed this same object every time.
     */
    private Calendar selectedDate;

    private DeviceInfo eventRepository;
    private ProgressDialogFragment eventModel;
    DateSelectionListener listener;
    private SharedPreferences prefs;

    /**
     * Parses one "dd/MM/yyyy" string and returns a list that holds a single inner list with that
     * one CalendarDay; the caller reads the inner list with get(0). The Calendar keeps the parsed
     * time of midnight, so only the day, month and year reach the CalendarDay.
     */
    private List toCalendarDays(String dateTagList) {
        Date dateList;
        List<List<CalendarDay>> calList = new ArrayList<List<CalendarDay>>();
        List<CalendarDay> list = new ArrayList<CalendarDay>();

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        String tempTagList = dateTagList;
        try {
            dateList = sdf.parse(tempTagList);
            Calendar cal = Calendar.getInstance();

            cal.setTime(dateList);
            list.add(CalendarDay.from(cal));

            calList.add(list);
        } catch (Exception e) {
            // an unparsable date yields an empty list
        }
        return calList;
    }

    /**
     * Converts the server days into CalendarDays inside a single inner list. Entries with a null
     * date are skipped, strings that fail to parse are logged and skipped, and only days with
     * homework assigned are kept. Because the inner list is added after the loop, the outer list
     * holds exactly one list, which may be empty, so get(0) in onEventsLoaded does not fail.
     */
    private List buildEventDays(List<HomeworkDay> eventDays) {
        List<CalendarDay> calendarDays = new ArrayList<CalendarDay>();
        List<List<CalendarDay>> calList = new ArrayList<List<CalendarDay>>();
        String date;
        Date dateList;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        for (HomeworkDay homeworkDay : eventDays) {
            try {
                date = homeworkDay.getDate();
                if (date == null) {
                    continue;
                }
                dateList = sdf.parse(date);
                Calendar cal = Calendar.getInstance();

                cal.setTime(dateList);
                CalendarDay calendarDay = CalendarDay.from(cal);
                if (homeworkDay.getHomeworkAssigned()) {
                    calendarDays.add(calendarDay);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        calList.add(calendarDays);
        return calList;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are bound before init, because init sets listeners on ivCancel and calendarView
        // and loads the first month.
        rootView = inflater.inflate(R.layout.dialog_custom_calender_view, container,
                false);
        context = getActivity().getApplicationContext();
        ButterKnife.bind(this, (View) rootView);
        init();
        return rootView;
    }


    /**
     * Loads the current month and then configures the dialog window and its listeners.
     * Calendar.MONTH counts from 0, so it adds 1: January goes out as "1" and December as "12".
     * With no child stored in preferences, the id sent is 0.
     */
    private void init() {
        eventRepository = new DeviceInfo(context);
        eventModel = new ProgressDialogFragment();
        prefs = context.getSharedPreferences("SP_SELECTED_CHILD", context.MODE_PRIVATE);
        selectedDate = Calendar.getInstance();
        loadMonthEvents(prefs.getInt("SP_SEL_UA_ID", 0),
                String.valueOf(selectedDate.get(Calendar.MONTH) + 1),
                String.valueOf(selectedDate.get(Calendar.YEAR)));
        // Because the dialog is not cancelable, the back key and outside touches leave it open;
        // only the cancel view or a date selection closes it.
        setCancelable(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ivCancel.setOnClickListener(this);
        // Each month the user pages to triggers a new fetch, using the same +1 month adjustment as
        // the first load, so decorations build up as months are visited.
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                int childId = prefs.getInt("SP_SEL_UA_ID", 0);
                String month = String.valueOf(date.getMonth() + 1);
                String year = String.valueOf(date.getYear());
                loadMonthEvents(childId, month, year);
            }
        });
        // Handles a tap on a day: it marks the day, copies it into selectedDate, tells the
        // listener and then schedules the dismissal.
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

                Date selectedDateobj = date.getDate();
                DateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
                String selectedDateStr = dateFormatter.format(selectedDateobj);
                List calList = toCalendarDays(selectedDateStr);
                // Passing Color.BLUE is what makes DateDecorator use the green_c drawable as the
                // day's background.
                calendarView.addDecorator(new DateDecorator(Color.BLUE, (Collection) calList.get(0), getActivity()));
                // Day, month and year are copied one field at a time, so selectedDate keeps the
                // time of day it had when init created it.
                selectedDate.set(Calendar.DAY_OF_MONTH, date.getDay());
                selectedDate.set(Calendar.MONTH, date.getMonth());
                selectedDate.set(Calendar.YEAR, date.getYear());
                if (listener != null) {
                    listener.onDateSelected(selectedDate);
                }
                // The Timer waits 100 ms on its own background thread. It cancels itself first so
                // that thread ends, and then dismisses the dialog.
                Timer buttonTimer = new Timer();
                buttonTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        buttonTimer.cancel();
                        CustomDatePickerDialog.this.dismiss();
                    }
                }, 100);
            }
        });
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Only ivCancel has this click listener, so any click here closes the dialog without notifying
     * the listener.
     */
    @Override
    public void onClick(View v) {
        this.dismiss();
    }

    /**
     * Creates a new presenter for each request, with this dialog as its view, so the results come
     * back through onEventsLoaded. When offline, it shows a short snackbar anchored on the cancel
     * view and fetches nothing.
     */
    private void loadMonthEvents(int userId, String month, String year) {
        if (eventRepository.isNetworkConnected()) {
            ResultListPresenter eventsPresenter = new ResultListPresenter(this);
            eventsPresenter.fetchResults(userId, month, year);
        } else {
            AppUtils.showSnackbar(ivCancel,
                    getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public void onEventsLoaded(List<HomeworkDay> eventDays) {
        hideLoading();
        // A null or empty list, or a first entry without a date, is treated as no data for the month.
        if (eventDays != null && !eventDays.isEmpty() && eventDays.get(0).getDate() != null) {
            List eventCalDays = buildEventDays(eventDays);
            // Color.WHITE gives the decorator no drawable, so these days get a red dot instead of
            // a background.
            calendarView.addDecorator(new DateDecorator(Color.WHITE, (Collection) eventCalDays.get(0), context));
        } else {
            AppUtils.showSnackbar(ivCancel,
                    getString(R.string.error_homework_data_not_found), Snackbar.LENGTH_SHORT);
        }
    }

    /**
     * Stores the listener and then shows the dialog under an empty tag.
     */
    public void show(FragmentManager fm, DateSelectionListener listener2) {
        listener = listener2;
        super.show(fm, "");
    }


    /**
     * Decorates the days in a fixed set. The set is a HashSet built from the given collection, so
     * the lookup in shouldDecorate relies on CalendarDay equality.
     */
    public class DateDecorator implements DayViewDecorator {
        int color;
        Drawable dot;
        String label = "Homework";
        private HashSet dates;

        /**
         * Only Color.BLUE loads a drawable. Whatever color is passed in, the text color is set to
         * black and the label to "Event".
         */
        DateDecorator(int color, Collection dates, Context context) {
            this.dates = new HashSet(dates);
            if (color == Color.BLUE) {
                this.dot = ContextCompat.getDrawable(context, R.drawable.green_c);

            }
            this.color = Color.BLACK;
            this.label = "Event";
        }

        @Override
        public boolean shouldDecorate(CalendarDay date) {
            return dates.contains(date);
        }

        /**
         * Colours the day's text. If a drawable was loaded it becomes the background; otherwise a
         * DotSpan of radius 3 in red is added, whatever the label.
         */
        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new ForegroundColorSpan(color));
            if (dot != null) {
                view.setBackgroundDrawable(dot);
            } else {
                view.addSpan(label != null ? new DotSpan(3, Color.RED) : new DotSpan(3, Color.RED));
            }
        }
    }

}
