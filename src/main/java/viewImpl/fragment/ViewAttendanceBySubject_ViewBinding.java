/*
 * Binds thirteen view fields of ViewAttendanceBySubject to views found by id under source, and
 * clears them in unbind. Each lookup requires the id to exist with the given widget type. Among
 * them are a ProgressBar inside the progress layout, three TextViews used as pickers (class,
 * subject and student list), month and year spinners, a calendar, and the info_holder
 * LinearLayout. Once unbind has run, the binding cannot be reused.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import butterknife.internal.Utils;

public class ViewAttendanceBySubject_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private ViewAttendanceBySubject target;

  public ViewAttendanceBySubject_ViewBinding(ViewAttendanceBySubject target, View source) {
    this.target = target;

    // Each line fails at bind time, not later, if the layout lacks the id or the view has another
    // type. The quoted name identifies the field in that error.
    target.spiViewAttClass = Utils.findRequiredViewAsType(source, R.id.spi_view_att_class, "field 'spiViewAttClass'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.llProgressBar = Utils.findRequiredViewAsType(source, R.id.ll_progress_bar, "field 'llProgressBar'", LinearLayout.class);
    target.spiSubject = Utils.findRequiredViewAsType(source, R.id.spi_subject, "field 'spiSubject'", TextView.class);
    target.spiViewAttMonthlyStudentList = Utils.findRequiredViewAsType(source, R.id.spi_view_att_stud_list, "field 'spiViewAttMonthlyStudentList'", TextView.class);
    target.spiViewAttMonthList = Utils.findRequiredViewAsType(source, R.id.spi_view_att_month_list, "field 'spiViewAttMonthList'", Spinner.class);
    target.spiViewAttYearList = Utils.findRequiredViewAsType(source, R.id.spi_view_att_year_list, "field 'spiViewAttYearList'", Spinner.class);
    target.lvMonthlyAttendance = Utils.findRequiredViewAsType(source, R.id.lv_view_attendance, "field 'lvMonthlyAttendance'", ListView.class);
    target.rlFacultyAttendanceView = Utils.findRequiredViewAsType(source, R.id.rl_faculty_attendance_view, "field 'rlFacultyAttendanceView'", RelativeLayout.class);
    target.btnShowAttendance = Utils.findRequiredViewAsType(source, R.id.btn_show_attendance, "field 'btnShowAttendance'", Button.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.btnBringInfo = Utils.findRequiredViewAsType(source, R.id.btn_bring_info, "field 'btnBringInfo'", ImageView.class);
    // info_holder is bound as a LinearLayout here, so the layout must declare that id with that
    // type.
    target.infoHolderLayout = Utils.findRequiredViewAsType(source, R.id.info_holder, "field 'infoHolderLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ViewAttendanceBySubject target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spiViewAttClass = null;
    target.progressBar = null;
    target.llProgressBar = null;
    target.spiSubject = null;
    target.spiViewAttMonthlyStudentList = null;
    target.spiViewAttMonthList = null;
    target.spiViewAttYearList = null;
    target.lvMonthlyAttendance = null;
    target.rlFacultyAttendanceView = null;
    target.btnShowAttendance = null;
    target.calendarView = null;
    target.btnBringInfo = null;
    target.infoHolderLayout = null;
  }
}
