/*
 * Fills the eight annotated views of FacultyRegisterDialogFragment from the inflated layout by id,
 * checking each view's class. This runs when init calls ButterKnife.bind, so the fields are ready
 * before any use; unbind only drops the reference to the fragment.
 */
package viewImpl.dialogFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;
import com.rilixtech.CountryCodePicker;

public class FacultyRegisterDialogFragment_ViewBinding implements Unbinder {
  private FacultyRegisterDialogFragment target;

  public FacultyRegisterDialogFragment_ViewBinding(FacultyRegisterDialogFragment target,
      View source) {
    this.target = target;

    target.tvTitleFacultyRegister = Utils.findRequiredViewAsType(source, R.id.tv_title_faculty_register, "field 'tvTitleFacultyRegister'", TextView.class);
    // The field edtFacultyName is filled from the id edt_faculty_first_name, and
    // submitRegistration reads it as the first name.
    target.edtFacultyName = Utils.findRequiredViewAsType(source, R.id.edt_faculty_first_name, "field 'edtFacultyName'", EditText.class);
    target.edtFacultyLastName = Utils.findRequiredViewAsType(source, R.id.edt_faculty_last_name, "field 'edtFacultyLastName'", EditText.class);
    target.edtMobileNo = Utils.findRequiredViewAsType(source, R.id.edt_mobile_no, "field 'edtMobileNo'", EditText.class);
    target.tvAddFacultyRegister = Utils.findRequiredViewAsType(source, R.id.tv_add_faculty_register, "field 'tvAddFacultyRegister'", TextView.class);
    target.tvDismissFacultyRegister = Utils.findRequiredViewAsType(source, R.id.tv_dismiss_faculty_register, "field 'tvDismissFacultyRegister'", TextView.class);
    // The country picker and email field are bound here as well, because init presets the picker
    // and submitRegistration validates the email.
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.country_code_picker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.edtEmailId = Utils.findRequiredViewAsType(source, R.id.edt_email_id, "field 'edtEmailId'", EditText.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
