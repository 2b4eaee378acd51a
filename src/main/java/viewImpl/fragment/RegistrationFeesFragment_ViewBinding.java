/*
 * Attaches seven views from an inflated fees layout to the matching fields of a
 * RegistrationFeesFragment, and unbind clears those same fields again. Each lookup through
 * ButterKnife's Utils throws if the id is missing or the view has another type, so every one of
 * the seven ids must be in the layout with the type shown.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class RegistrationFeesFragment_ViewBinding implements Unbinder {
  private RegistrationFeesFragment target;

  /**
   * source must already contain the inflated layout, because all seven lookups run here in the
   * constructor.
   */
  public RegistrationFeesFragment_ViewBinding(RegistrationFeesFragment target, View source) {
    this.target = target;

    target.tvTotalFees = Utils.findRequiredViewAsType(source, R.id.tv_total_fees, "field 'tvTotalFees'", TextView.class);
    target.tvPaidFees = Utils.findRequiredViewAsType(source, R.id.tv_total_fees_paid, "field 'tvPaidFees'", TextView.class);
    target.tvBalanceFees = Utils.findRequiredViewAsType(source, R.id.tv_balance_fees, "field 'tvBalanceFees'", TextView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvStudentClass = Utils.findRequiredViewAsType(source, R.id.tv_student_class, "field 'tvStudentClass'", TextView.class);
    target.cvStudentInfo = Utils.findRequiredViewAsType(source, R.id.cv_std_info, "field 'cvStudentInfo'", CardView.class);
    target.rvFeesTransaction = Utils.findRequiredViewAsType(source, R.id.rv_fees_transaction, "field 'rvFeesTransaction'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RegistrationFeesFragment target = this.target;
    // A second unbind throws because the first call nulled target, and target is cleared before
    // the fields so that guard always holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the view tree be released while the fragment object itself lives on.
    target.tvTotalFees = null;
    target.tvPaidFees = null;
    target.tvBalanceFees = null;
    target.tvStudentName = null;
    target.tvStudentClass = null;
    target.cvStudentInfo = null;
    target.rvFeesTransaction = null;
  }
}
