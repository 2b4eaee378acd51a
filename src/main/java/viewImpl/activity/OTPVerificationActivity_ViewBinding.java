/*
 * Wires the five annotated view fields of OTPVerificationActivity to their views in a layout and
 * clears them again on unbind.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.chaos.view.PinView;
import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class OTPVerificationActivity_ViewBinding implements Unbinder {
  private OTPVerificationActivity target;

  public OTPVerificationActivity_ViewBinding(OTPVerificationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the cast type,
    // so layout changes must keep these ids and types.
    target.llVerifyOtp = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_verify_otp, "field 'llVerifyOtp'", LinearLayout.class);
    target.pinView = (PinView) Utils.findRequiredViewAsType(source, R.id.pinView, "field 'pinView'", PinView.class);
    target.tvVerifyMsg = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_verify_msg, "field 'tvVerifyMsg'", TextView.class);
    target.edtPassword = (EditText) Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.toolbar = (Toolbar) Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    OTPVerificationActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on.
    target.llVerifyOtp = null;
    target.pinView = null;
    target.tvVerifyMsg = null;
    target.edtPassword = null;
    target.toolbar = null;
  }
}
