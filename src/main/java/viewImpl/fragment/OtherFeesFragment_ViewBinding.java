/*
 * Connects OtherFeesFragment's view fields to views in an inflated layout and clears them again.
 * The constructor looks up each id in source and casts it; findRequiredViewAsType throws if an id
 * is missing or has another type, naming the field in the message. unbind nulls each field and the
 * target, so a second call throws IllegalStateException.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class OtherFeesFragment_ViewBinding implements Unbinder {
  private OtherFeesFragment target;

  public OtherFeesFragment_ViewBinding(OtherFeesFragment target, View source) {
    this.target = target;

    // Each id and type here must match the @BindView annotation on the same field in
    // OtherFeesFragment.
    target.tvTotalFees = Utils.findRequiredViewAsType(source, R.id.tv_total_fees, "field 'tvTotalFees'", TextView.class);
    target.tvPaidFees = Utils.findRequiredViewAsType(source, R.id.tv_total_fees_paid, "field 'tvPaidFees'", TextView.class);
    target.tvBalanceFees = Utils.findRequiredViewAsType(source, R.id.tv_balance_fees, "field 'tvBalanceFees'", TextView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvStudentClass = Utils.findRequiredViewAsType(source, R.id.tv_student_class, "field 'tvStudentClass'", TextView.class);
    target.cvStudentInfo = Utils.findRequiredViewAsType(source, R.id.cv_std_info, "field 'cvStudentInfo'", CardView.class);
    target.rvFeesTransaction = Utils.findRequiredViewAsType(source, R.id.rv_fees_transaction, "field 'rvFeesTransaction'", RecyclerView.class);
    target.rvOtherBalFees = Utils.findRequiredViewAsType(source, R.id.rv_other_bal_fees, "field 'rvOtherBalFees'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OtherFeesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the check above instead of nulling fields again.
    this.target = null;

    target.tvTotalFees = null;
    target.tvPaidFees = null;
    target.tvBalanceFees = null;
    target.tvStudentName = null;
    target.tvStudentClass = null;
    target.cvStudentInfo = null;
    target.rvFeesTransaction = null;
    target.rvOtherBalFees = null;
  }
}
