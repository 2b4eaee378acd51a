/*
 * Looks up the six fee and student text views in one inflated fee row, stores them on the row's
 * view holder, and clears them again on unbind. ButterKnife.bind in the holder's constructor finds
 * this class by the nested holder's binary name, which is why the class name carries the dollar
 * sign.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.des_atcovation.R;

public class OtherFeesDetailsAdapter$OtherFeesDetailsViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared, so a second unbind
   * throws.
   */
  private OtherFeesDetailsAdapter.OtherFeesDetailsViewHolder target;

  public OtherFeesDetailsAdapter$OtherFeesDetailsViewHolder_ViewBinding(
      OtherFeesDetailsAdapter.OtherFeesDetailsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView, and names
    // the field in the message.
    target.tvTotalFees = Utils.findRequiredViewAsType(source, R.id.tv_total_fees, "field 'tvTotalFees'", TextView.class);
    target.tvPaidFees = Utils.findRequiredViewAsType(source, R.id.tv_total_fees_paid, "field 'tvPaidFees'", TextView.class);
    target.tvBalanceFees = Utils.findRequiredViewAsType(source, R.id.tv_balance_fees, "field 'tvBalanceFees'", TextView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvStudentClass = Utils.findRequiredViewAsType(source, R.id.tv_student_class, "field 'tvStudentClass'", TextView.class);
    target.tvFeesHead = Utils.findRequiredViewAsType(source, R.id.tv_fees_head,"field 'tvFeesHead'",TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherFeesDetailsAdapter.OtherFeesDetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalFees = null;
    target.tvPaidFees = null;
    target.tvBalanceFees = null;
    target.tvStudentName = null;
    target.tvStudentClass = null;
    target.tvFeesHead = null;
  }
}
