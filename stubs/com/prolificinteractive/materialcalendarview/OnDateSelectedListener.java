// Stand-in for material-calendarview (com.prolificinteractive), which can't run here: the served
// 1.4.3 AAR is built on the old Android support library, not on AndroidX. Told when a day is
// tapped.
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {

    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
