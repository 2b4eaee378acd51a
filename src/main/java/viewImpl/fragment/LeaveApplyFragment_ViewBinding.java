/*
 * Looks up the twelve views of the leave form and stores them in a LeaveApplyFragment; unbind
 * clears them again. Every lookup is required, so the layout passed in must contain each id with a
 * compatible type, or construction fails. The single target reference marks whether the bindings
 * are live: the constructor sets it, the first unbind sets it to null, and any later unbind
 * throws.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

/**
 * ButterKnife-generated view binder for LeaveApplyFragment.
 * Binds all UI elements from fragment_leave_application layout.
 */
public class LeaveApplyFragment_ViewBinding implements Unbinder {
  private LeaveApplyFragment target;

  /**
   * Expects the inflated root; lookups run in the order written, and the first missing or mistyped
   * view stops binding with an exception, leaving the fields after it unset.
   */
  public LeaveApplyFragment_ViewBinding(LeaveApplyFragment target, View source) {
    this.target = target;
    target.rlLeaveApplicationStudent = Utils.findRequiredViewAsType(source, R.id.rl_leave_application_student, "field 'rlLeaveApplicationStudent'", CoordinatorLayout.class);
    target.tvApplicantName = Utils.findRequiredViewAsType(source, R.id.tv_applicant_name, "field 'tvApplicantName'", TextView.class);
    target.tvLblLeaveStudentName = Utils.findRequiredViewAsType(source, R.id.tv_lbl_leave_student_name, "field 'tvLblLeaveStudentName'", TextView.class);
    target.tvLblLeaveType = Utils.findRequiredViewAsType(source, R.id.tv_lbl_leave_type, "field 'tvLblLeaveType'", TextView.class);
    target.tvLblLeaveFrom = Utils.findRequiredViewAsType(source, R.id.tv_lbl_leave_from, "field 'tvLblLeaveFrom'", TextView.class);
    target.tvLblLeaveTo = Utils.findRequiredViewAsType(source, R.id.tv_lbl_leave_to, "field 'tvLblLeaveTo'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    // spiLeaveType must be a Spinner, since the fragment sets an adapter on it and reads its
    // selected item and position.
    target.spiLeaveType = Utils.findRequiredViewAsType(source, R.id.spi_leave_type, "field 'spiLeaveType'", Spinner.class);
    target.edtLeaveFrom = Utils.findRequiredViewAsType(source, R.id.edt_leave_from, "field 'edtLeaveFrom'", EditText.class);
    target.edtLeaveTo = Utils.findRequiredViewAsType(source, R.id.edt_leave_to, "field 'edtLeaveTo'", EditText.class);
    target.edtLeaveReason = Utils.findRequiredViewAsType(source, R.id.edt_leave_reason, "field 'edtLeaveReason'", EditText.class);
    target.btnLeaveSubmit = Utils.findRequiredViewAsType(source, R.id.btn_leave_submit, "field 'btnLeaveSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    LeaveApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment no longer holds the destroyed view hierarchy; fragment
    // code that uses them after this gets a NullPointerException.
    target.rlLeaveApplicationStudent = null;
    target.tvApplicantName = null;
    target.tvLblLeaveStudentName = null;
    target.tvLblLeaveType = null;
    target.tvLblLeaveFrom = null;
    target.tvLblLeaveTo = null;
    target.tvReason = null;
    target.spiLeaveType = null;
    target.edtLeaveFrom = null;
    target.edtLeaveTo = null;
    target.edtLeaveReason = null;
    target.btnLeaveSubmit = null;
  }
}
