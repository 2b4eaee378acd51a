/*
 * Connects the attendance fragment's view fields to views in the inflated layout by id and type
 * when ButterKnife.bind builds this object. On unbind it clears those same fields. The constructor
 * and unbind must be paired once per binding.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.melmetra.des_atcovation.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import butterknife.internal.Utils;

public class CheckAttendanceParentsFragment_ViewBinding implements Unbinder {
    private CheckAttendanceParentsFragment target;

    /**
     * Each lookup fails with an exception naming the field if the id is missing from the layout or
     * the view has another type. So the layout must contain all thirteen views, or binding fails
     * before onCreateView returns.
     */
    public CheckAttendanceParentsFragment_ViewBinding(CheckAttendanceParentsFragment target, View source) {
        this.target = target;

        target.btnParentsShowAtt = Utils.findRequiredViewAsType(source, R.id.btn_parents_show_att, "field 'btnParentsShowAtt'", Button.class);
        target.spiParentsMonth = Utils.findRequiredViewAsType(source, R.id.spi_parents_month, "field 'spiParentsMonth'", Spinner.class);
        target.spiParentsYear = Utils.findRequiredViewAsType(source, R.id.spi_parents_year, "field 'spiParentsYear'", Spinner.class);
        target.tvParentsName = Utils.findRequiredViewAsType(source, R.id.tv_parents_name, "field 'tvParentsName'", TextView.class);
        target.tvParentsClass = Utils.findRequiredViewAsType(source, R.id.tv_parents_class, "field 'tvParentsClass'", TextView.class);
        target.tvTotalWorkingDay = Utils.findRequiredViewAsType(source, R.id.tv_total_working_day, "field 'tvTotalWorkingDay'", TextView.class);
        target.tvTotalPresentDay = Utils.findRequiredViewAsType(source, R.id.tv_total_present_day, "field 'tvTotalPresentDay'", TextView.class);
        target.lvParentsAttendance = Utils.findRequiredViewAsType(source, R.id.lv_parents_att, "field 'lvParentsAttendance'", ListView.class);
        target.arcProgress = Utils.findRequiredViewAsType(source, R.id.arc_progress, "field 'arcProgress'", ArcProgress.class);
        target.rlParentViewAttendance = Utils.findRequiredViewAsType(source, R.id.rl_parent_attendance_view, "field 'rlParentViewAttendance'", RelativeLayout.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
        target.btnBringInfo = Utils.findRequiredViewAsType(source, R.id.btn_bring_info, "field 'btnBringInfo'", ImageView.class);
        target.llProgressBar = Utils.findRequiredViewAsType(source, R.id.ll_progress_bar, "field 'llProgressBar'", LinearLayout.class);
    }

    /**
     * Can run only once; a second call finds target null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        CheckAttendanceParentsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that a repeated unbind is caught by the check
        // above.
        this.target = null;

        // After this, fragment code that touches these views gets null. The loading callbacks
        // catch that, but other methods do not.
        target.btnParentsShowAtt = null;
        target.spiParentsMonth = null;
        target.spiParentsYear = null;
        target.tvParentsName = null;
        target.tvParentsClass = null;
        target.tvTotalWorkingDay = null;
        target.tvTotalPresentDay = null;
        target.lvParentsAttendance = null;
        target.arcProgress = null;
        target.rlParentViewAttendance = null;
        target.calendarView = null;
        target.btnBringInfo = null;
        target.llProgressBar = null;
    }
}
