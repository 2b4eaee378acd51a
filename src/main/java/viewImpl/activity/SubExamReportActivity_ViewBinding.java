/*
 * Connects the activity's annotated fields to views: the constructor looks up each id in source
 * and assigns the view to the matching field on target, and unbind sets those fields back to null.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.des_atcovation.R;

public class SubExamReportActivity_ViewBinding implements Unbinder {
  private SubExamReportActivity target;

  public SubExamReportActivity_ViewBinding(SubExamReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.tblAttendance = Utils.findRequiredViewAsType(source, R.id.tbl_common_fragment, "field 'tblAttendance'", Toolbar.class);
    target.spiVewSessionList = Utils.findRequiredViewAsType(source, R.id.spi_view_session_list, "field 'spiVewSessionList'", Spinner.class);
    target.spiViewFormatList = Utils.findRequiredViewAsType(source, R.id.spi_view_format_list, "field 'spiViewFormatList'", Spinner.class);
    target.spiViewTermExam = Utils.findRequiredViewAsType(source, R.id.spi_view_term_exam, "field 'spiViewTermExam'", Spinner.class);
    target.spiViewExamList = Utils.findRequiredViewAsType(source, R.id.spi_view_exam_list, "field 'spiViewExamList'", Spinner.class);
    target.btn_show = Utils.findRequiredViewAsType(source, R.id.btn_show, "field 'btn_show'", Button.class);
    target.llMainView = Utils.findRequiredViewAsType(source, R.id.ll_main_view, "field 'llMainView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubExamReportActivity target = this.target;
    // Because the first call clears target, calling unbind a second time throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tblAttendance = null;
    target.spiVewSessionList = null;
    target.spiViewFormatList = null;
    target.spiViewTermExam = null;
    target.spiViewExamList = null;
    target.btn_show = null;
    target.llMainView = null;
  }
}
