/*
 * Binds the six views ViewAppliedLeave uses from one source hierarchy: two spinners, the root
 * RelativeLayout, the student RecyclerView, and the message TextView with its LinearLayout. unbind
 * clears them all again.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class ViewAppliedLeave_ViewBinding implements Unbinder {
  private ViewAppliedLeave target;

  public ViewAppliedLeave_ViewBinding(ViewAppliedLeave target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given type; the quoted field name appears in
    // the failure message.
    target.spiClassName = Utils.findRequiredViewAsType(source, R.id.spi_class_name, "field 'spiClassName'", Spinner.class);
    target.spiDivName = Utils.findRequiredViewAsType(source, R.id.spi_div_name, "field 'spiDivName'", Spinner.class);
    target.rrMainLayout = Utils.findRequiredViewAsType(source, R.id.rr_main_layout, "field 'rrMainLayout'", RelativeLayout.class);
    target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'rvStudentList'", RecyclerView.class);
    target.tvGeneralMsg = Utils.findRequiredViewAsType(source, R.id.tv_general_msg, "field 'tvGeneralMsg'", TextView.class);
    target.llStudentListMsg = Utils.findRequiredViewAsType(source, R.id.ll_student_list_msg, "field 'llStudentListMsg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ViewAppliedLeave target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spiClassName = null;
    target.spiDivName = null;
    target.rrMainLayout = null;
    target.rvStudentList = null;
    target.tvGeneralMsg = null;
    target.llStudentListMsg = null;
  }
}
