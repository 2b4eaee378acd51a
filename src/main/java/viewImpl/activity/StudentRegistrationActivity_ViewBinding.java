/*
 * Connects each view field of StudentRegistrationActivity to its view in a layout, and later
 * releases those fields. The constructor stores the activity and looks up every id in source
 * through Utils.findRequiredViewAsType, which throws with the quoted field description when a view
 * is absent or of another type. unbind reverses this by setting the same fields back to null.
 * ButterKnife.bind in the activity's onCreate reaches this constructor after setContentView has
 * supplied the layout.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.des_atcovation.R;
import com.rilixtech.CountryCodePicker;

import model.InstantAutoComplete;

public class StudentRegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards, which marks the binding as cleared.
   */
  private StudentRegistrationActivity target;

  /**
   * source is the view tree searched for ids; when an activity is bound this is its window's decor
   * view.
   */
  public StudentRegistrationActivity_ViewBinding(StudentRegistrationActivity target, View source) {
    this.target = target;

    // Each line sets one field, and the third argument names that field in any failure, so a
    // layout without edt_first_name is reported as field 'edtFirstName'.
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edtFirstName'", EditText.class);
    target.edtMiddleName = Utils.findRequiredViewAsType(source, R.id.edt_middle_name, "field 'edtMiddleName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edtLastName'", EditText.class);
    target.edtMotherName = Utils.findRequiredViewAsType(source, R.id.edt_mother_name, "field 'edtMotherName'", EditText.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.edtFatherMobileNo = Utils.findRequiredViewAsType(source, R.id.edt_father_mobile_no, "field 'edtFatherMobileNo'", EditText.class);
    target.edtMotherMobileNo = Utils.findRequiredViewAsType(source, R.id.edt_mother_mobile_no, "field 'edtMotherMobileNo'", EditText.class);
    target.edtEmailAddress = Utils.findRequiredViewAsType(source, R.id.edt_email_address, "field 'edtEmailAddress'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.edtAddressLineSecond = Utils.findRequiredViewAsType(source, R.id.edt_address_line_second, "field 'edtAddressLineSecond'", EditText.class);
    target.edtLandMark = Utils.findRequiredViewAsType(source, R.id.edt_land_mark, "field 'edtLandMark'", EditText.class);
    target.chkTermsCondition = Utils.findRequiredViewAsType(source, R.id.chk_terms_condition, "field 'chkTermsCondition'", CheckBox.class);
    target.tvTermsCondition = Utils.findRequiredViewAsType(source, R.id.tv_terms_condition, "field 'tvTermsCondition'", TextView.class);
    target.rlStudentRegistration = Utils.findRequiredViewAsType(source, R.id.rl_student_registration, "field 'rlStudentRegistration'", RelativeLayout.class);
    target.btnSubmitRegistration = Utils.findRequiredViewAsType(source, R.id.btn_submit_registration, "field 'btnSubmitRegistration'", Button.class);
    target.edtStudentClass = Utils.findRequiredViewAsType(source, R.id.edt_student_class, "field 'edtStudentClass'", EditText.class);
    target.edtStudentDivision = Utils.findRequiredViewAsType(source, R.id.edt_student_division, "field 'edtStudentDivision'", EditText.class);
    target.edtSchoolName = Utils.findRequiredViewAsType(source, R.id.edt_school_name, "field 'edtSchoolName'", EditText.class);
    target.edtStudentDob = Utils.findRequiredViewAsType(source, R.id.edt_student_dob, "field 'edtStudentDob'", EditText.class);
    target.spiState = Utils.findRequiredViewAsType(source, R.id.spi_state, "field 'spiState'", Spinner.class);
    // spiCity is looked up as InstantAutoComplete, so the layout's spi_city view must be of that
    // type rather than a Spinner.
    target.spiCity = Utils.findRequiredViewAsType(source, R.id.spi_city, "field 'spiCity'", InstantAutoComplete.class);
    target.tblStudentRegistration = Utils.findRequiredViewAsType(source, R.id.tbl_student_registration, "field 'tblStudentRegistration'", androidx.appcompat.widget.Toolbar.class);
    target.spiCountry = Utils.findRequiredViewAsType(source, R.id.spi_country, "field 'spiCountry'", Spinner.class);
    // The two pickers are distinct ids, so each field gets its own CountryCodePicker instance.
    target.CountryCode = Utils.findRequiredViewAsType(source, R.id.country_code_picker, "field 'CountryCode'", CountryCodePicker.class);
    target.alternetCountryCode = Utils.findRequiredViewAsType(source, R.id.alternet_country_code_picker, "field 'alternetCountryCode'", CountryCodePicker.class);
  }

  /**
   * Releases the views so the activity no longer holds them; a second call finds target null and
   * throws IllegalStateException.
   */
  @Override
  public void unbind() {
    StudentRegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later unbind fails at the check above.
    this.target = null;

    // Every field set in the constructor is reset here; code that uses one after unbind gets null.
    target.edtFirstName = null;
    target.edtMiddleName = null;
    target.edtLastName = null;
    target.edtMotherName = null;
    target.rgGender = null;
    target.edtFatherMobileNo = null;
    target.edtMotherMobileNo = null;
    target.edtEmailAddress = null;
    target.edtAddress = null;
    target.edtAddressLineSecond = null;
    target.edtLandMark = null;
    target.chkTermsCondition = null;
    target.tvTermsCondition = null;
    target.rlStudentRegistration = null;
    target.btnSubmitRegistration = null;
    target.edtStudentClass = null;
    target.edtStudentDivision = null;
    target.edtSchoolName = null;
    target.edtStudentDob = null;
    target.spiState = null;
    target.spiCity = null;
    target.tblStudentRegistration = null;
    target.spiCountry = null;
    target.CountryCode = null;
    target.alternetCountryCode = null;
  }
}
