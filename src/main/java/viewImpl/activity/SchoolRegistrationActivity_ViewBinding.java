/*
 * Connects the views of a SchoolRegistrationActivity layout to that activity's fields, and later
 * releases them. The constructor looks up each view by id inside the given root view and assigns
 * it to the matching field after checking it against the expected class. unbind clears the stored
 * activity and sets every one of those fields back to null. The constructor must run before the
 * fields are used, and unbind may be called only once.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;
import com.rilixtech.CountryCodePicker;

import model.InstantAutoComplete;

import butterknife.internal.Utils;

public class SchoolRegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private SchoolRegistrationActivity target;

  /**
   * findRequiredViewAsType searches source for each id and throws if the view is absent or of
   * another class, naming the field through the description string. The layout must therefore
   * contain all of these ids with these view types.
   */
  public SchoolRegistrationActivity_ViewBinding(SchoolRegistrationActivity target, View source) {
    this.target = target;

    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.edtSchoolShortName = Utils.findRequiredViewAsType(source, R.id.edt_school_short_name, "field 'edtSchoolShortName'", EditText.class);
    target.edtSchoolName = Utils.findRequiredViewAsType(source, R.id.edt_school_name, "field 'edtSchoolName'", EditText.class);
    target.edtRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.edt_registration_number, "field 'edtRegistrationNumber'", EditText.class);
    target.edtEstablishYear = Utils.findRequiredViewAsType(source, R.id.edt_establish_year, "field 'edtEstablishYear'", EditText.class);
    target.spiState = Utils.findRequiredViewAsType(source, R.id.spi_state, "field 'spiState'", Spinner.class);
    target.spiSubscription = Utils.findRequiredViewAsType(source, R.id.spi_subscription, "field 'spiSubscription'", Spinner.class);
    // Though named like a spinner, this field is looked up as InstantAutoComplete, so the view
    // with this id must be of that class.
    target.spiCity = Utils.findRequiredViewAsType(source, R.id.spi_city, "field 'spiCity'", InstantAutoComplete.class);
    target.edtSchoolPostalCode = Utils.findRequiredViewAsType(source, R.id.edt_school_postal_code, "field 'edtSchoolPostalCode'", EditText.class);
    target.btnSchoolRegister = Utils.findRequiredViewAsType(source, R.id.btn_school_register, "field 'btnSchoolRegister'", Button.class);
    target.btnSchoolClear = Utils.findRequiredViewAsType(source, R.id.btn_school_clear, "field 'btnSchoolClear'", Button.class);
    target.toolbarSchoolRegistration = Utils.findRequiredViewAsType(source, R.id.tool_bar_school_registration, "field 'toolbarSchoolRegistration'", Toolbar.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.country_code_picker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edt_mobile_no, "field 'edtMobileNumber'", EditText.class);
    target.edtStdCode = Utils.findRequiredViewAsType(source, R.id.edt_std_code, "field 'edtStdCode'", EditText.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_no, "field 'edtPhoneNumber'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtSchoolAddress = Utils.findRequiredViewAsType(source, R.id.edt_school_address, "field 'edtSchoolAddress'", EditText.class);
    target.edtAddressLine2 = Utils.findRequiredViewAsType(source, R.id.edt_school_address_line_2, "field 'edtAddressLine2'", EditText.class);
    target.spiCountry = Utils.findRequiredViewAsType(source, R.id.spi_country, "field 'spiCountry'", Spinner.class);
    target.edtSchoolRegSocietyName = Utils.findRequiredViewAsType(source, R.id.edt_school_reg_society_name, "field 'edtSchoolRegSocietyName'", EditText.class);
  }

  @Override
  public void unbind() {
    SchoolRegistrationActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; code that reads these
    // fields after unbind gets null.
    target.coordinatorLayout = null;
    target.edtSchoolShortName = null;
    target.edtSchoolName = null;
    target.edtRegistrationNumber = null;
    target.edtEstablishYear = null;
    target.spiState = null;
    target.spiSubscription = null;
    target.spiCity = null;
    target.edtSchoolPostalCode = null;
    target.btnSchoolRegister = null;
    target.btnSchoolClear = null;
    target.toolbarSchoolRegistration = null;
    target.countryCodePicker = null;
    target.edtMobileNumber = null;
    target.edtStdCode = null;
    target.edtPhoneNumber = null;
    target.edtEmail = null;
    target.edtSchoolAddress = null;
    target.edtAddressLine2 = null;
    target.spiCountry = null;
    target.edtSchoolRegSocietyName = null;
  }
}
