/*
 * Connects the fragment's view fields to the inflated layout: each required view is found by id,
 * cast to the field's type and stored in the fragment. unbind clears every field again, and it can
 * run only once per binding.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

/**
 * Keeps the fragment as target so that unbind can reach its fields later.
 */
public class AcademicFeesFragment_ViewBinding implements Unbinder {
  private AcademicFeesFragment target;

  public AcademicFeesFragment_ViewBinding(AcademicFeesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted field name appears in that error.
    target.tvTotalFees = Utils.findRequiredViewAsType(source, R.id.tv_total_fees, "field 'tvTotalFees'", TextView.class);
    target.tvPaidFees = Utils.findRequiredViewAsType(source, R.id.tv_total_fees_paid, "field 'tvPaidFees'", TextView.class);
    target.tvBalanceFees = Utils.findRequiredViewAsType(source, R.id.tv_balance_fees, "field 'tvBalanceFees'", TextView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvStudentClass = Utils.findRequiredViewAsType(source, R.id.tv_student_class, "field 'tvStudentClass'", TextView.class);
    target.tvLblTotalFees = Utils.findRequiredViewAsType(source, R.id.tv_lbl_total_fees, "field 'tvLblTotalFees'", TextView.class);
    target.tvLblBalanceFees = Utils.findRequiredViewAsType(source, R.id.tv_lbl_balance_fees, "field 'tvLblBalanceFees'", TextView.class);
    target.tvLblPaidFees = Utils.findRequiredViewAsType(source, R.id.tv_lbl_total_fees_paid, "field 'tvLblPaidFees'", TextView.class);
    target.cvStudentInfo = Utils.findRequiredViewAsType(source, R.id.cv_std_info, "field 'cvStudentInfo'", CardView.class);
    target.rvFeesTransaction = Utils.findRequiredViewAsType(source, R.id.rv_fees_transaction, "field 'rvFeesTransaction'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AcademicFeesFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the binding no longer refers to the fragment once
    // unbind has run.
    this.target = null;

    target.tvTotalFees = null;
    target.tvPaidFees = null;
    target.tvBalanceFees = null;
    target.tvStudentName = null;
    target.tvStudentClass = null;
    target.tvLblTotalFees = null;
    target.tvLblBalanceFees = null;
    target.tvLblPaidFees = null;
    target.cvStudentInfo = null;
    target.rvFeesTransaction = null;
  }
}
