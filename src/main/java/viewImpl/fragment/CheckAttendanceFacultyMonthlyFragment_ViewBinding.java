/*
 * Binds each annotated view field of CheckAttendanceFacultyMonthlyFragment to its view in the
 * inflated layout, looked up by id, and clears those fields on unbind. ButterKnife.bind in
 * onCreateView creates it; unbind may run only once.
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

public class CheckAttendanceFacultyMonthlyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, which nulls it so a second unbind can be detected.
   */
  private CheckAttendanceFacultyMonthlyFragment b;

  public CheckAttendanceFacultyMonthlyFragment_ViewBinding(CheckAttendanceFacultyMonthlyFragment target,
      View source) {
    this.b = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type; the quoted field name appears in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.llProgressBar = Utils.findRequiredViewAsType(source, R.id.ll_progress_bar, "field 'llProgressBar'", LinearLayout.class);
    target.spiViewAttClass = Utils.findRequiredViewAsType(source, R.id.spi_view_att_class, "field 'spiViewAttClass'", TextView.class);
    target.spiViewAttMonthlyStudentList = Utils.findRequiredViewAsType(source, R.id.spi_view_att_stud_list, "field 'spiViewAttMonthlyStudentList'", TextView.class);
    target.spiViewAttMonthList = Utils.findRequiredViewAsType(source, R.id.spi_view_att_month_list, "field 'spiViewAttMonthList'", Spinner.class);
    target.spiViewAttYearList = Utils.findRequiredViewAsType(source, R.id.spi_view_att_year_list, "field 'spiViewAttYearList'", Spinner.class);
    target.lvMonthlyAttendance = Utils.findRequiredViewAsType(source, R.id.lv_view_attendance, "field 'lvMonthlyAttendance'", ListView.class);
    target.rlFacultyAttendanceView = Utils.findRequiredViewAsType(source, R.id.rl_faculty_attendance_view, "field 'rlFacultyAttendanceView'", RelativeLayout.class);
    target.btnShowAttendance = Utils.findRequiredViewAsType(source, R.id.btn_show_attendance, "field 'btnShowAttendance'", Button.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.btnBringInfo = Utils.findRequiredViewAsType(source, R.id.btn_bring_info, "field 'btnBringInfo'", ImageView.class);
    target.infoHolderLayout = Utils.findRequiredViewAsType(source, R.id.info_holder, "field 'infoHolderLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckAttendanceFacultyMonthlyFragment target = b;
    // A second unbind throws because the reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    b = null;

    // After this the fragment's view fields are null, which is why hideLoading and showLoading
    // check progressBar before using it.
    target.progressBar = null;
    target.llProgressBar = null;
    target.spiViewAttClass = null;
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
