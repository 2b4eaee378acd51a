/*
 * Copies view references from an inflated layout into six fields of a ForgotPasswordActivity, and
 * clears them again on unbind. The constructor does every lookup up front. Each lookup is
 * required, so a layout that lacks one of the ids, or holds a view of another class, fails as soon
 * as the binding is built.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    target.rlForgetPassword = Utils.findRequiredViewAsType(source, R.id.rl_forget_password, "field 'rlForgetPassword'", RelativeLayout.class);
    target.edtEmailAddress = Utils.findRequiredViewAsType(source, R.id.edt_email_address, "field 'edtEmailAddress'", EditText.class);
    target.btnSubmitForgotPassword = Utils.findRequiredViewAsType(source, R.id.btn_submit_forgot_password, "field 'btnSubmitForgotPassword'", Button.class);
    target.tblForget = Utils.findRequiredViewAsType(source, R.id.tblForget, "field 'tblForget'", Toolbar.class);
    target.edtMobileNo = Utils.findRequiredViewAsType(source, R.id.edt_mobile_no, "field 'edtMobileNo'", EditText.class);
    target.spiUaType = Utils.findRequiredViewAsType(source, R.id.spi_ua_type, "field 'spiUaType'", Spinner.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind call lands here because the first one nulled target, so the activity fields
    // are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlForgetPassword = null;
    target.edtEmailAddress = null;
    target.btnSubmitForgotPassword = null;
    target.tblForget = null;
    target.edtMobileNo = null;
    target.spiUaType = null;
  }
}
