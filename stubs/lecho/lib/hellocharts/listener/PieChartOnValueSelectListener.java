// Stand-in for hellocharts (lecho.lib.hellocharts), which can't run here: the served 1.5.8 jar is
// built on the old Android support library, not on AndroidX. Told which slice a touch picked, or that it picked none.
package lecho.lib.hellocharts.listener;

import lecho.lib.hellocharts.model.SliceValue;

public interface PieChartOnValueSelectListener {

    void onValueSelected(int arcIndex, SliceValue value);

    void onValueDeselected();
}
