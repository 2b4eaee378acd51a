/*
 * Binds the four views of FetchFacultyRegistrationActivity by resource id and clears them on
 * unbind. Each lookup requires a view of that id and type in the given root and throws, naming the
 * field description, if it is absent. unbind nulls the target's fields after clearing its own
 * reference, so a second unbind call throws instead of repeating the work. The layout must
 * therefore contain the coordinator, edit text, button and toolbar ids listed here.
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

public class FetchFacultyRegistrationActivity_ViewBinding implements Unbinder {
    private FetchFacultyRegistrationActivity target;

    public FetchFacultyRegistrationActivity_ViewBinding(
            FetchFacultyRegistrationActivity target,
            View source) {
        this.target = target;

        target.coFetchRegistration = Utils.findRequiredViewAsType(source, R.id.co_fetch_registration,
                "field 'coFetchRegistration'", CoordinatorLayout.class);
        target.edtRegistrationId = Utils.findRequiredViewAsType(source, R.id.edt_registration_id,
                "field 'edtRegistrationId'", EditText.class);
        target.btnGetRegistration = Utils.findRequiredViewAsType(source, R.id.btn_get_registration,
                "field 'btnGetRegistration'", Button.class);
        target.toolBarFetchFacultyReg = Utils.findRequiredViewAsType(source, R.id.tool_bar_fetch_faculty_reg,
                "field 'toolBarFetchFacultyReg'", Toolbar.class);
    }

    @Override
    public void unbind() {
        FetchFacultyRegistrationActivity target = this.target;
        // Reaching here with a null target means unbind already ran for this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coFetchRegistration = null;
        target.edtRegistrationId = null;
        target.btnGetRegistration = null;
        target.toolBarFetchFacultyReg = null;
    }
}
