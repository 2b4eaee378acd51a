/*
 * Connects the activity's view fields to the views in its layout. The constructor finds each view
 * by id under the given root and assigns it to the matching field, failing if a required view is
 * missing or has the wrong type. unbind later clears every field. Each instance can be unbound
 * only once.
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
import com.rilixtech.CountryCodePicker;

import model.InstantAutoComplete;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Keeps the activity until unbind, so its fields can be cleared then.
 */
public class FacultyEditActivity_ViewBinding implements Unbinder {
    private FacultyEditActivity target;

    /**
     * Each lookup passes the field's name, so a failure names the field whose view was missing or
     * of the wrong type.
     */
    public FacultyEditActivity_ViewBinding(FacultyEditActivity target, View view) {
        this.target = target;

        target.rlFacultyEdit = Utils.findRequiredViewAsType(view, R.id.rl_faculty_edit, "field 'rlFacultyEdit'", RelativeLayout.class);
        target.edtFacultyName = Utils.findRequiredViewAsType(view, R.id.edt_faculty_name, "field 'edtFacultyName'", EditText.class);
        target.rbgGender = Utils.findRequiredViewAsType(view, R.id.rbg_gender, "field 'rbgGender'", RadioGroup.class);
        target.spiDesignation = Utils.findRequiredViewAsType(view, R.id.spi_designation, "field 'spiDesignation'", Spinner.class);
        target.edtMobileNo = Utils.findRequiredViewAsType(view, R.id.edt_mobile_no, "field 'edtMobileNo'", EditText.class);
        target.edtFacultyEmail = Utils.findRequiredViewAsType(view, R.id.edt_faculty_email, "field 'edtFacultyEmail'", EditText.class);
        target.edtFacultyAddress = Utils.findRequiredViewAsType(view, R.id.edt_faculty_address, "field 'edtFacultyAddress'", EditText.class);
        target.edtDateOfBirth = Utils.findRequiredViewAsType(view, R.id.edt_date_of_birth, "field 'edtDateOfBirth'", EditText.class);
        target.edtDateOfJoining = Utils.findRequiredViewAsType(view, R.id.edt_date_of_joining, "field 'edtDateOfJoining'", EditText.class);
        target.spiState = Utils.findRequiredViewAsType(view, R.id.spi_state, "field 'spiState'", Spinner.class);
        target.spiCity = Utils.findRequiredViewAsType(view, R.id.spi_city, "field 'spiCity'", InstantAutoComplete.class);
        target.btnFacultySubmit = Utils.findRequiredViewAsType(view, R.id.btn_faculty_submit, "field 'btnFacultySubmit'", Button.class);
        target.btnFacultyClear = Utils.findRequiredViewAsType(view, R.id.btn_faculty_clear, "field 'btnFacultyClear'", Button.class);
        target.tblFacultyRegistration = Utils.findRequiredViewAsType(view, R.id.tbl_faculty_registration, "field 'tblFacultyRegistration'", Toolbar.class);
        target.ivProfileImage = Utils.findRequiredViewAsType(view, R.id.iv_profile_image, "field 'ivProfileImage'", CircleImageView.class);
        target.CountryCode = Utils.findRequiredViewAsType(view, R.id.country_code_picker, "field 'CountryCode'", CountryCodePicker.class);
        target.btnChangeImage = Utils.findRequiredViewAsType(view, R.id.btn_change_image, "field 'btnChangeImage'", Button.class);
    }

    @Override
    public void unbind() {
        FacultyEditActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlFacultyEdit = null;
        target.edtFacultyName = null;
        target.rbgGender = null;
        target.spiDesignation = null;
        target.edtMobileNo = null;
        target.edtFacultyEmail = null;
        target.edtFacultyAddress = null;
        target.edtDateOfBirth = null;
        target.edtDateOfJoining = null;
        target.spiState = null;
        target.spiCity = null;
        target.btnFacultySubmit = null;
        target.btnFacultyClear = null;
        target.tblFacultyRegistration = null;
        target.ivProfileImage = null;
        target.CountryCode = null;
        target.btnChangeImage = null;
    }
}
