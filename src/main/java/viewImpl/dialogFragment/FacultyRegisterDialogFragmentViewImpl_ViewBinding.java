/*
 * Fills the six annotated views of FacultyRegisterDialogFragmentViewImpl by id from the inflated
 * layout, checking each one's type; unbind only clears the reference to the fragment.
 */
package viewImpl.dialogFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

public class FacultyRegisterDialogFragmentViewImpl_ViewBinding implements Unbinder {
  private FacultyRegisterDialogFragmentViewImpl target;

  /**
   * Every lookup is required, so a view that is missing, or of another type, throws and names the
   * field it was meant for.
   */
  public FacultyRegisterDialogFragmentViewImpl_ViewBinding(
      FacultyRegisterDialogFragmentViewImpl target, View source) {
    this.target = target;

    target.tvTitleFacultyRegister = Utils.findRequiredViewAsType(source, R.id.tv_title_faculty_register, "field 'tvTitleFacultyRegister'", TextView.class);
    // The name field is looked up by edt_faculty_name here, while the bottom-sheet binding uses
    // edt_faculty_first_name for its field of the same name.
    target.edtFacultyName = Utils.findRequiredViewAsType(source, R.id.edt_faculty_name, "field 'edtFacultyName'", EditText.class);
    target.edtFacultyLastName = Utils.findRequiredViewAsType(source, R.id.edt_faculty_last_name, "field 'edtFacultyLastName'", EditText.class);
    target.edtMobileNo = Utils.findRequiredViewAsType(source, R.id.edt_mobile_no, "field 'edtMobileNo'", EditText.class);
    target.tvAddFacultyRegister = Utils.findRequiredViewAsType(source, R.id.tv_add_faculty_register, "field 'tvAddFacultyRegister'", TextView.class);
    target.tvDismissFacultyRegister = Utils.findRequiredViewAsType(source, R.id.tv_dismiss_faculty_register, "field 'tvDismissFacultyRegister'", TextView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
