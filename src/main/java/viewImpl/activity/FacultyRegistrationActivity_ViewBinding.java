/*
 * Binds each annotated view field of the registration activity to the view with the matching id
 * inside the given source, then clears those fields again on unbind. Each lookup reports a missing
 * or wrongly typed view using the field name passed as its description. The binding holds its
 * target only until unbind, so a second unbind call fails.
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

import com.melmetra.des_atcovation.R;
import com.rilixtech.CountryCodePicker;

import model.InstantAutoComplete;

import butterknife.internal.Utils;

/**
 * Holds its activity until unbind sets the reference to null.
 */
public class FacultyRegistrationActivity_ViewBinding implements Unbinder {
    private FacultyRegistrationActivity target;

    /**
     * Each field is filled through findRequiredViewAsType, which fails with the named field in its
     * message when the id is absent from source or the view has another type. This is how a layout
     * that is out of step with the activity surfaces when the binding is built.
     */
    public FacultyRegistrationActivity_ViewBinding(FacultyRegistrationActivity target, View source) {
        this.target = target;

        target.rlFacultyRegistration = Utils.findRequiredViewAsType(source, R.id.rl_faculty_registration, "field 'rlFacultyRegistration'", RelativeLayout.class);
        target.edtSchoolName = Utils.findRequiredViewAsType(source, R.id.edt_school_name, "field 'edtSchoolName'", EditText.class);
        target.edtSocietyName = Utils.findRequiredViewAsType(source, R.id.edt_society_name, "field 'edtSocietyName'", EditText.class);
        target.edtFacultyName = Utils.findRequiredViewAsType(source, R.id.edt_faculty_name, "field 'edtFacultyName'", EditText.class);
        target.edtMobileNo = Utils.findRequiredViewAsType(source, R.id.edt_mobile_no, "field 'edtMobileNo'", EditText.class);
        target.edtFacultyEmail = Utils.findRequiredViewAsType(source, R.id.edt_faculty_email, "field 'edtFacultyEmail'", EditText.class);
        target.edtFacultyAddress = Utils.findRequiredViewAsType(source, R.id.edt_faculty_address, "field 'edtFacultyAddress'", EditText.class);
        target.edtAddressLineSecond = Utils.findRequiredViewAsType(source, R.id.edt_address_line_second, "field 'edtAddressLineSecond'", EditText.class);
        target.edtLandMark = Utils.findRequiredViewAsType(source, R.id.edt_land_mark, "field 'edtLandMark'", EditText.class);
        target.edtDateOfBirth = Utils.findRequiredViewAsType(source, R.id.edt_date_of_birth, "field 'edtDateOfBirth'", EditText.class);
        target.edtDateOfJoining = Utils.findRequiredViewAsType(source, R.id.edt_date_of_joining, "field 'edtDateOfJoining'", EditText.class);
        target.spiState = Utils.findRequiredViewAsType(source, R.id.spi_state, "field 'spiState'", Spinner.class);
        // The city field is bound as InstantAutoComplete, so the layout view with this id must be
        // of that type.
        target.spiCity = Utils.findRequiredViewAsType(source, R.id.spi_city, "field 'spiCity'", InstantAutoComplete.class);
        target.btnFacultyRegister = Utils.findRequiredViewAsType(source, R.id.btn_faculty_register, "field 'btnFacultyRegister'", Button.class);
        target.btnFacultyClear = Utils.findRequiredViewAsType(source, R.id.btn_faculty_clear, "field 'btnFacultyClear'", Button.class);
        target.rbgGender = Utils.findRequiredViewAsType(source, R.id.rbg_gender, "field 'rbgGender'", RadioGroup.class);
        target.spiDesignation = Utils.findRequiredViewAsType(source, R.id.spi_designation, "field 'spiDesignation'", Spinner.class);
        target.spiCountry = Utils.findRequiredViewAsType(source, R.id.spi_country, "field 'spiCountry'", Spinner.class);
        target.toolBarFacultyRegistration = Utils.findRequiredViewAsType(source, R.id.tbl_faculty_registration, "field 'toolBarFacultyRegistration'", Toolbar.class);
        // The picker is bound like the other views, since the activity reads its selected code and
        // registers itself as its country listener.
        target.contryCodePicker = Utils.findRequiredViewAsType(source, R.id.country_code_picker,
                "field 'contryCodePicker'", CountryCodePicker.class);

    }

    @Override
    public void unbind() {
        // The target is copied into a local because the field is nulled before the views are
        // cleared.
        FacultyRegistrationActivity target = this.target;
        // A null target means unbind already ran once. Calling it again throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field drops the activity's references to the layout's views once
        // bindings are released.
        target.rlFacultyRegistration = null;
        target.edtSchoolName = null;
        target.edtSocietyName = null;
        target.edtFacultyName = null;
        target.edtMobileNo = null;
        target.edtFacultyEmail = null;
        target.edtFacultyAddress = null;
        target.edtAddressLineSecond = null;
        target.edtLandMark = null;
        target.edtDateOfBirth = null;
        target.edtDateOfJoining = null;
        target.spiState = null;
        target.spiCity = null;
        target.btnFacultyRegister = null;
        target.btnFacultyClear = null;
        target.rbgGender = null;
        target.spiDesignation = null;
        target.spiCountry = null;
        target.toolBarFacultyRegistration = null;
        target.contryCodePicker = null;

    }
}
