/*
 * Looks up each view that LoginActivity marks with @BindView inside the given root view and
 * assigns it to the matching field, failing when a required id is absent or has the wrong type.
 * unbind clears all of those fields and may run only once.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder
{
    private LoginActivity target;
    
    public LoginActivity_ViewBinding(final LoginActivity target, final View source) {
        this.target = target;
        // The description string names the field in the error raised when the view is missing or
        // of another type.
        target.btnLogIn = Utils.findRequiredViewAsType(source, R.id.btn_log_in, "field 'btnLogIn'", Button.class);
        target.edtLoginUsername = Utils.findRequiredViewAsType(source, R.id.edt_login_username, "field 'edtLoginUsername'", EditText.class);
        target.edtLoginPassword = Utils.findRequiredViewAsType(source, R.id.edt_login_password, "field 'edtLoginPassword'", EditText.class);
        target.chkRememberPassword = Utils.findRequiredViewAsType(source, R.id.chk_remember_password, "field 'chkRememberPassword'", CheckBox.class);
        target.tvGetUsernamePassword = Utils.findRequiredViewAsType(source, R.id.tv_get_username_password, "field 'tvGetUsernamePassword'", TextView.class);
        target.tvRememberPass = Utils.findRequiredViewAsType(source,R.id.tv_remember_pass,"field 'tvRememberPass'",TextView.class);
        target.tvLblSignIn = Utils.findRequiredViewAsType(source,R.id.tv_lbl_sign_in,"field 'tvLblSignIn'",TextView.class);
        target.imgLanguage=Utils.findRequiredViewAsType(source,R.id.img_language,"field 'imgLanguage'",ImageView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws "Bindings already cleared."
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so the activity is released even
        // if a later line fails.
        this.target = null;

        target.btnLogIn = null;
        target.edtLoginUsername = null;
        target.edtLoginPassword = null;
        target.chkRememberPassword = null;
        target.tvGetUsernamePassword = null;
        target.tvRememberPass = null;
        target.tvLblSignIn = null;
        target.imgLanguage = null;
    }
}
