/*
 * Links the fragment's @BindView fields to views in its inflated layout, and releases them again
 * later. ButterKnife.bind in onCreateView constructs this class, and the constructor looks up each
 * id under source and assigns it with the expected widget type. unbind then sets the same eleven
 * fields back to null and forgets the fragment, so it can run only once.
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

import com.melmetra.des_atcovation.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import butterknife.internal.Utils;

public class ViewAttendanceBySubjectParentFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; it becomes null afterwards, which marks the bindings as
   * cleared.
   */
  private ViewAttendanceBySubjectParentFragment target;

  public ViewAttendanceBySubjectParentFragment_ViewBinding(ViewAttendanceBySubjectParentFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another widget
    // type, and the quoted field name appears in that error. The fields must be non-private for
    // this same-package class to assign them.
    target.btnParentsShowAtt = Utils.findRequiredViewAsType(source, R.id.btn_parents_show_att, "field 'btnParentsShowAtt'", Button.class);
    target.spiParentsMonth = Utils.findRequiredViewAsType(source, R.id.spi_parents_month, "field 'spiParentsMonth'", Spinner.class);
    target.spiParentsYear = Utils.findRequiredViewAsType(source, R.id.spi_parents_year, "field 'spiParentsYear'", Spinner.class);
    target.tvParentsName = Utils.findRequiredViewAsType(source, R.id.tv_parents_name, "field 'tvParentsName'", TextView.class);
    target.tvParentsClass = Utils.findRequiredViewAsType(source, R.id.tv_parents_class, "field 'tvParentsClass'", TextView.class);
    target.lvParentsAttendance = Utils.findRequiredViewAsType(source, R.id.lv_parents_att, "field 'lvParentsAttendance'", ListView.class);
    target.rlParentViewAttendance = Utils.findRequiredViewAsType(source, R.id.rl_parent_attendance_view, "field 'rlParentViewAttendance'", RelativeLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.btnBringInfo = Utils.findRequiredViewAsType(source, R.id.btn_bring_info, "field 'btnBringInfo'", ImageView.class);
    target.spiSubjectSpiner = Utils.findRequiredViewAsType(source, R.id.spi_subject, "field 'spiSubjectSpiner'", TextView.class);
    target.llProgressBar = Utils.findRequiredViewAsType(source, R.id.ll_progress_bar, "field 'llProgressBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ViewAttendanceBySubjectParentFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a failure partway through still
    // leaves the binding marked as cleared.
    this.target = null;

    target.btnParentsShowAtt = null;
    target.spiParentsMonth = null;
    target.spiParentsYear = null;
    target.tvParentsName = null;
    target.tvParentsClass = null;
    target.lvParentsAttendance = null;
    target.rlParentViewAttendance = null;
    target.calendarView = null;
    target.btnBringInfo = null;
    target.spiSubjectSpiner = null;
    target.llProgressBar = null;
  }
}
