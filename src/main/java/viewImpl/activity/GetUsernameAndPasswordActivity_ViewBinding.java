/*
 * Copies nine views from the layout into the @BindView fields of GetUsernameAndPasswordActivity
 * when ButterKnife.bind(this) runs in its onCreate, and nulls them again on unbind. Every lookup
 * is required, so a missing id or a view of the wrong class fails at bind time rather than later
 * inside the activity. The constructor and unbind cover the same nine fields, so no bound view
 * stays reachable from the activity after unbinding.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

public class GetUsernameAndPasswordActivity_ViewBinding implements Unbinder {
  private GetUsernameAndPasswordActivity target;

  public GetUsernameAndPasswordActivity_ViewBinding(GetUsernameAndPasswordActivity target,
      View source) {
    this.target = target;

    target.btnSubmitForgotPassword = Utils.findRequiredViewAsType(source, R.id.btn_submit_forgot_password, "field 'btnSubmitForgotPassword'", Button.class);
    target.tblForget = Utils.findRequiredViewAsType(source, R.id.tblForget, "field 'tblForget'", Toolbar.class);
    target.edtMobileNo = Utils.findRequiredViewAsType(source, R.id.edt_mobile_no, "field 'edtMobileNo'", EditText.class);
    target.edtEmailAddress = Utils.findRequiredViewAsType(source, R.id.edt_email_address, "field 'edtEmailAddress'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rbMobile = Utils.findRequiredViewAsType(source, R.id.rb_mobile, "field 'rbMobile'", RadioButton.class);
    target.rbEmail = Utils.findRequiredViewAsType(source, R.id.rb_email, "field 'rbEmail'", RadioButton.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_forgot_message, "field 'tvMsg'", TextView.class);
    target.tvUserTypeList = Utils.findRequiredViewAsType(source, R.id.tv_user_type_list, "field 'tvUserTypeList'", TextView.class);
  }

  @Override
  public void unbind() {
    GetUsernameAndPasswordActivity target = this.target;
    // Guards against a second unbind: target is nulled just below, so a repeated call throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmitForgotPassword = null;
    target.tblForget = null;
    target.edtMobileNo = null;
    target.edtEmailAddress = null;
    target.radioGroup = null;
    target.rbMobile = null;
    target.rbEmail = null;
    target.tvMsg = null;
    target.tvUserTypeList = null;
  }
}
