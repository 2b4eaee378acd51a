package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import o0.c_2;

/**
 * Fills each view field of the activity from the given view by id. The quoted text names the field
 * for that lookup.
 */
public class ChangePasswordFragment_ViewBinding implements Unbinder {

    private ChangePasswordFragment target;

    public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View view) {

        this.target = target;
        target.llChangePassword = c_2.d(view, R.id.ll_change_password, "field 'llChangePassword'", LinearLayout.class);
        target.edtCurrentPassword = c_2.d(view, R.id.edt_current_password, "field 'edtCurrentPassword'", EditText.class);
        target.edtNewPassword = c_2.d(view, R.id.edt_new_password, "field 'edtNewPassword'", EditText.class);
        target.edtConfirmPassword = c_2.d(view, R.id.edt_confirm_password, "field 'edtConfirmPassword'", EditText.class);
        target.btnChangePassword = c_2.d(view, R.id.btn_change_password, "field 'btnChangePassword'", Button.class);
        target.toolbar = c_2.d(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ChangePasswordFragment target = this.target;
        // A second unbind returns here, because the target is cleared on the first call.
        if (target == null) {
            return;
        }
        this.target = null;
        // Clearing the fields stops the activity from holding its views after unbinding.
        target.llChangePassword = null;
        target.edtCurrentPassword = null;
        target.edtNewPassword = null;
        target.edtConfirmPassword = null;
        target.btnChangePassword = null;
        target.toolbar = null;
    }
}
