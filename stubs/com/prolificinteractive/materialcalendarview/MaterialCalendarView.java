// Stand-in for material-calendarview (com.prolificinteractive), which can't run here: the served
// 1.4.3 AAR is built on the old Android support library, not on AndroidX. A month grid with
// arrows to page between months inside the minimum and maximum dates; tapping a day selects it.
// Each day's number carries the spans and background its decorators give it.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {

    private static final int WEEKS = 6;
    /**
     * A fixed translucent gray in this stub; the library takes its selection color from the
     * theme's accent color unless setSelectionColor sets another.
     */
    private static final int SELECTION_COLOR = 0x4D808080;

    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final TextView previousButton;
    private final TextView nextButton;
    private final TextView titleView;
    private final TextView[] dayViews = new TextView[WEEKS * 7];
    private final CalendarDay[] shownDays = new CalendarDay[WEEKS * 7];
    private final int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();

    private CalendarDay currentMonth;
    private CalendarDay selectedDate;
    private CalendarDay minimumDate;
    private CalendarDay maximumDate;
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        previousButton = headerText(context, "<", 1f);
        titleView = headerText(context, "", 5f);
        nextButton = headerText(context, ">", 1f);
        // This stub pages only through these arrows; the library also pages by swiping, as its
        // months sit in a ViewPager.
        previousButton.setOnClickListener(v -> showMonth(addMonths(currentMonth, -1), true));
        nextButton.setOnClickListener(v -> showMonth(addMonths(currentMonth, 1), true));
        header.addView(previousButton);
        header.addView(titleView);
        header.addView(nextButton);
        addView(header);

        LinearLayout weekDays = new LinearLayout(context);
        SimpleDateFormat weekDayFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            calendar.set(Calendar.DAY_OF_WEEK, (firstDayOfWeek - 1 + i) % 7 + 1);
            weekDays.addView(headerText(context, weekDayFormat.format(calendar.getTime()), 1f));
        }
        addView(weekDays);

        for (int week = 0; week < WEEKS; week++) {
            LinearLayout row = new LinearLayout(context);
            for (int i = 0; i < 7; i++) {
                final int index = week * 7 + i;
                TextView dayView = headerText(context, "", 1f);
                dayView.setOnClickListener(v -> onDayClicked(index));
                dayViews[index] = dayView;
                row.addView(dayView);
            }
            addView(row);
        }

        Calendar today = Calendar.getInstance();
        currentMonth = CalendarDay.from(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
        render();
    }

    private static TextView headerText(Context context, String text, float weight) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    private static CalendarDay addMonths(CalendarDay month, int months) {
        Calendar calendar = month.getCalendar();
        calendar.add(Calendar.MONTH, months);
        return CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
    }

    private static CalendarDay monthOf(CalendarDay day) {
        return CalendarDay.from(day.getYear(), day.getMonth(), 1);
    }

    private boolean inRange(CalendarDay day) {
        return (minimumDate == null || !day.isBefore(minimumDate))
                && (maximumDate == null || !day.isAfter(maximumDate));
    }

    /** Moves to the given month, kept inside the minimum and maximum months. */
    private void showMonth(CalendarDay month, boolean notify) {
        if (minimumDate != null && month.isBefore(monthOf(minimumDate))) {
            month = monthOf(minimumDate);
        }
        if (maximumDate != null && month.isAfter(monthOf(maximumDate))) {
            month = monthOf(maximumDate);
        }
        boolean changed = !month.equals(currentMonth);
        currentMonth = month;
        render();
        if (changed && notify && monthListener != null) {
            monthListener.onMonthChanged(this, currentMonth);
        }
    }

    private void onDayClicked(int index) {
        CalendarDay day = shownDays[index];
        if (day == null || !dayViews[index].isEnabled()) {
            return;
        }
        selectedDate = day;
        render();
        if (dateListener != null) {
            dateListener.onDateSelected(this, day, true);
        }
    }

    private void render() {
        titleView.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(currentMonth.getDate()));
        previousButton.setEnabled(minimumDate == null || monthOf(minimumDate).isBefore(currentMonth));
        nextButton.setEnabled(maximumDate == null || currentMonth.isBefore(monthOf(maximumDate)));

        Calendar calendar = currentMonth.getCalendar();
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int index = 0; index < dayViews.length; index++) {
            TextView dayView = dayViews[index];
            int dayOfMonth = index - offset + 1;
            if (dayOfMonth < 1 || dayOfMonth > daysInMonth) {
                shownDays[index] = null;
                dayView.setText("");
                dayView.setBackground(null);
                dayView.setEnabled(false);
                continue;
            }
            CalendarDay day = CalendarDay.from(currentMonth.getYear(), currentMonth.getMonth(), dayOfMonth);
            shownDays[index] = day;
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            SpannableString text = new SpannableString(String.valueOf(dayOfMonth));
            for (Object span : facade.spans) {
                text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            dayView.setText(text);
            boolean enabled = inRange(day);
            dayView.setEnabled(enabled);
            dayView.setTextColor(enabled ? Color.BLACK : Color.GRAY);
            boolean selected = day.equals(selectedDate);
            dayView.setSelected(selected);
            dayView.setBackground(selected ? new ColorDrawable(SELECTION_COLOR) : facade.background);
        }
    }

    public void addDecorator(DayViewDecorator decorator) {
        if (decorator == null) {
            return;
        }
        decorators.add(decorator);
        invalidateDecorators();
    }

    public void removeDecorators() {
        decorators.clear();
        invalidateDecorators();
    }

    /** Asks every decorator again, for decorators whose days have changed. */
    public void invalidateDecorators() {
        render();
    }

    public void clearSelection() {
        // This stub clears without telling the date listener; the library's clearSelection calls
        // onDateSelected with selected false for each day it unselects.
        selectedDate = null;
        render();
    }

    /** The first day of the month shown. */
    public CalendarDay getCurrentDate() {
        return currentMonth;
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    public State state() {
        return new State(minimumDate, maximumDate);
    }

    /** The calendar's range settings; edit() starts a change of them. */
    public class State {

        private final CalendarDay minimumDate;
        private final CalendarDay maximumDate;

        private State(CalendarDay minimumDate, CalendarDay maximumDate) {
            this.minimumDate = minimumDate;
            this.maximumDate = maximumDate;
        }

        public StateBuilder edit() {
            return new StateBuilder(minimumDate, maximumDate);
        }
    }

    public class StateBuilder {

        private CalendarDay minimumDate;
        private CalendarDay maximumDate;

        private StateBuilder(CalendarDay minimumDate, CalendarDay maximumDate) {
            this.minimumDate = minimumDate;
            this.maximumDate = maximumDate;
        }

        /** Null means no lower bound. */
        public StateBuilder setMinimumDate(Date date) {
            minimumDate = CalendarDay.from(date);
            return this;
        }

        /** Null means no upper bound. */
        public StateBuilder setMaximumDate(Date date) {
            maximumDate = CalendarDay.from(date);
            return this;
        }

        /** Applies the range; a shown month outside it moves to the nearest month inside. */
        public void commit() {
            MaterialCalendarView.this.minimumDate = minimumDate;
            MaterialCalendarView.this.maximumDate = maximumDate;
            if (selectedDate != null && !inRange(selectedDate)) {
                selectedDate = null;
            }
            showMonth(currentMonth, true);
        }
    }
}
