// Stand-in for material-calendarview (com.prolificinteractive), which can't run here: the served
// 1.4.3 AAR is built on the old Android support library, not on AndroidX. Collects what the
// decorators want for one day: spans over its number and a background.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public final class DayViewFacade {

    final List<Object> spans = new ArrayList<>();
    Drawable background;

    DayViewFacade() {
    }

    public void addSpan(Object span) {
        spans.add(span);
    }

    public void setBackgroundDrawable(Drawable drawable) {
        background = drawable;
    }
}
