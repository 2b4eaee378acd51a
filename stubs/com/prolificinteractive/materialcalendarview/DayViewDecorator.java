// Stand-in for material-calendarview (com.prolificinteractive), which can't run here: the served
// 1.4.3 AAR is built on the old Android support library, not on AndroidX. Picks days and decorates
// them.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
