/*
 * Binds the six views that ChangePasswordFragment declares with @BindView: it looks each one up by
 * id in the given root view and assigns it straight into the target's package-private fields.
 * unbind clears those fields and the stored target, and only the first call does anything.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class ChangePasswordFragment_ViewBinding implements Unbinder {

    private ChangePasswordFragment target;

    public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View view) {

        this.target = target;
        // findRequiredViewAsType throws if the id is missing or has a different view type; the
        // quoted field name goes into that error message.
        target.llChangePassword = Utils.findRequiredViewAsType(view, R.id.ll_change_password, "field 'llChangePassword'", LinearLayout.class);
        target.edtCurrentPassword = Utils.findRequiredViewAsType(view, R.id.edt_current_password, "field 'edtCurrentPassword'", EditText.class);
        target.edtNewPassword = Utils.findRequiredViewAsType(view, R.id.edt_new_password, "field 'edtNewPassword'", EditText.class);
        target.edtConfirmPassword = Utils.findRequiredViewAsType(view, R.id.edt_confirm_password, "field 'edtConfirmPassword'", EditText.class);
        target.btnChangePassword = Utils.findRequiredViewAsType(view, R.id.btn_change_password, "field 'btnChangePassword'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ChangePasswordFragment target = this.target;
        // After the first unbind the stored target is null, so later calls return here without
        // touching any fields.
        if (target == null) {
            return;
        }
        this.target = null;
        target.llChangePassword = null;
        target.edtCurrentPassword = null;
        target.edtNewPassword = null;
        target.edtConfirmPassword = null;
        target.btnChangePassword = null;
        target.toolbar = null;
    }
}
