/*
 * Binds each annotated view field of the activity to the view with the matching resource id, and
 * sets those fields back to null on unbind. The constructor must run before the activity touches
 * any bound field, and unbind may run only once per binding.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.des_atcovation.R;

import model.InstantAutoComplete;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditStudentActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as spent.
   */
  private EditStudentActivity target;

  /**
   * Each lookup throws if the id is absent or the view has another type. The quoted field
   * description appears in the error message.
   */
  public EditStudentActivity_ViewBinding(EditStudentActivity target, View source) {
    this.target = target;

    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edtFirstName'", EditText.class);
    target.edtMiddleName = Utils.findRequiredViewAsType(source, R.id.edt_middle_name, "field 'edtMiddleName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edtLastName'", EditText.class);
    target.edtMotherName = Utils.findRequiredViewAsType(source, R.id.edt_mother_name, "field 'edtMotherName'", EditText.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.edtFatherMobileNo = Utils.findRequiredViewAsType(source, R.id.edt_father_mobile_no, "field 'edtFatherMobileNo'", EditText.class);
    target.edtMotherMobileNo = Utils.findRequiredViewAsType(source, R.id.edt_mother_mobile_no, "field 'edtMotherMobileNo'", EditText.class);
    target.edtEmailAddress = Utils.findRequiredViewAsType(source, R.id.edt_email_address, "field 'edtEmailAddress'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.rlStudentRegistration = Utils.findRequiredViewAsType(source, R.id.rl_student_registration, "field 'rlStudentRegistration'", RelativeLayout.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btnUpdate'", Button.class);
    target.edtStudentClass = Utils.findRequiredViewAsType(source, R.id.edt_student_class, "field 'edtStudentClass'", EditText.class);
    target.edtStudentDivision = Utils.findRequiredViewAsType(source, R.id.edt_student_division, "field 'edtStudentDivision'", EditText.class);
    target.edtStudentDob = Utils.findRequiredViewAsType(source, R.id.edt_student_dob, "field 'edtStudentDob'", EditText.class);
    target.spiState = Utils.findRequiredViewAsType(source, R.id.spi_state, "field 'spiState'", Spinner.class);
    target.spiCity = Utils.findRequiredViewAsType(source, R.id.spi_city, "field 'spiCity'", InstantAutoComplete.class);
    target.tblStudentRegistration = Utils.findRequiredViewAsType(source, R.id.tbl_student_registration, "field 'tblStudentRegistration'", Toolbar.class);
    target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'ivProfileImage'", CircleImageView.class);
    target.btnChangeImage = Utils.findRequiredViewAsType(source, R.id.btn_change_image, "field 'btnChangeImage'", Button.class);
  }

  /**
   * Releases the view references so the activity no longer holds them.
   */
  @Override
  public void unbind() {
    EditStudentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding is spent even if clearing
    // fails.
    this.target = null;

    target.edtFirstName = null;
    target.edtMiddleName = null;
    target.edtLastName = null;
    target.edtMotherName = null;
    target.rgGender = null;
    target.edtFatherMobileNo = null;
    target.edtMotherMobileNo = null;
    target.edtEmailAddress = null;
    target.edtAddress = null;
    target.rlStudentRegistration = null;
    target.btnUpdate = null;
    target.edtStudentClass = null;
    target.edtStudentDivision = null;
    target.edtStudentDob = null;
    target.spiState = null;
    target.spiCity = null;
    target.tblStudentRegistration = null;
    target.ivProfileImage = null;
    target.btnChangeImage = null;
  }
}
