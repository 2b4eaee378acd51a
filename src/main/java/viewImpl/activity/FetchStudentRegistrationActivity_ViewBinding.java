/*
 * Binds the four views of FetchStudentRegistrationActivity by resource id and clears them on
 * unbind. Each lookup in the constructor requires a view of that id and type in the given root and
 * throws, naming the field description, if the layout lacks it. unbind nulls the target's fields
 * after clearing its own reference, so calling it a second time throws instead of running again.
 * The layout must contain the coordinator, edit text, button and toolbar ids listed here.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class FetchStudentRegistrationActivity_ViewBinding implements Unbinder {
    private FetchStudentRegistrationActivity target;

    public FetchStudentRegistrationActivity_ViewBinding(FetchStudentRegistrationActivity target,
                                                        View source) {
        this.target = target;

        target.coFetchRegistration = Utils.findRequiredViewAsType(source, R.id.co_fetch_registration,
                "field 'coFetchRegistration'", CoordinatorLayout.class);
        target.edtRegistrationId = Utils.findRequiredViewAsType(source, R.id.edt_registration_id,
                "field 'edtRegistrationId'", EditText.class);
        target.btnGetRegistration = Utils.findRequiredViewAsType(source, R.id.btn_get_registration,
                "field 'btnGetRegistration'", Button.class);
        target.tblRegistration = Utils.findRequiredViewAsType(source, R.id.tbl_registration, "field 'tblRegistration'",
                Toolbar.class);
    }

    @Override
    public void unbind() {
        FetchStudentRegistrationActivity target = this.target;
        // A null target here means unbind has already run for this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coFetchRegistration = null;
        target.edtRegistrationId = null;
        target.btnGetRegistration = null;
        target.tblRegistration = null;
    }
}
