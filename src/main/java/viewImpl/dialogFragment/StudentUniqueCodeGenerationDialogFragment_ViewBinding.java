/*
 * Finds the six views of the unique-code dialog (three text fields, two action text views and the
 * country picker) in an inflated layout and stores them in the fragment's fields. unbind() clears
 * those fields and the fragment reference. No click listeners are set here; the fragment sets its
 * own in onCreateView after binding.
 */
package viewImpl.dialogFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;
import com.rilixtech.CountryCodePicker;

import butterknife.internal.Utils;

public class StudentUniqueCodeGenerationDialogFragment_ViewBinding implements Unbinder {
    private StudentUniqueCodeGenerationDialogFragment target;

    /**
     * Each lookup throws if the id is missing or the view has a different type, so the layout and
     * these fields must stay in step.
     */
    public StudentUniqueCodeGenerationDialogFragment_ViewBinding(StudentUniqueCodeGenerationDialogFragment target, View source) {
        this.target = target;

        target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edtFirstName'", EditText.class);
        target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edtLastName'", EditText.class);
        target.edtMobileNo = Utils.findRequiredViewAsType(source, R.id.edt_mobile_no, "field 'edtMobileNo'", EditText.class);
        target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss_unique_code_generation, "field 'tvDismiss'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit_unique_code_generation, "field 'tvSubmit'", TextView.class);
        target.countryCode=Utils.findRequiredViewAsType(source,R.id.country_code_picker,"field 'countryCode'",CountryCodePicker.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentUniqueCodeGenerationDialogFragment target = this.target;
        // The fragment reference marks a live binding, so calling unbind() a second time fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtFirstName = null;
        target.edtLastName = null;
        target.edtMobileNo = null;
        target.tvDismiss = null;
        target.tvSubmit = null;
        target.countryCode=null;
    }
}
