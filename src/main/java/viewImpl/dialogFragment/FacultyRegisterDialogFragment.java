/*
 * Collects the details for a new faculty member in a bottom sheet and sends them for registration.
 * onCreateView reads the user preferences and init binds the views, presets the country from the
 * SIM, translates the labels and hints and wires both buttons. Add runs submitRegistration, which
 * validates the fields in a fixed order and then hands a FacultyRegistration to a
 * RegisterPresenter. The presenter answers through onRegisterSuccess or onRegisterFailure, which
 * pass 1 or 2 to the listener set by show.
 */
package viewImpl.dialogFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cb.RegisterResultListener;
import callback.RegisterView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;
import com.rilixtech.CountryCodePicker;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.vo.FacultyRegistration;
import model.vo.ProgressDialogFragment;

import presenter.RegisterPresenter;

public class FacultyRegisterDialogFragment extends BottomSheetDialogFragment
        implements RegisterView, View.OnClickListener {

    @BindView(R.id.tv_title_faculty_register)
    TextView tvTitleFacultyRegister;
    @BindView(R.id.edt_faculty_first_name)
    EditText edtFacultyName;
    @BindView(R.id.edt_faculty_last_name)
    EditText edtFacultyLastName;
    @BindView(R.id.edt_mobile_no)
    EditText edtMobileNo;
    @BindView(R.id.tv_add_faculty_register)
    TextView tvAddFacultyRegister;
    @BindView(R.id.tv_dismiss_faculty_register)
    TextView tvDismissFacultyRegister;

    /**
     * Set only by show(fm, listener); the register callbacks check it for null.
     */
    private RegisterResultListener listener;
    private SharedPreferences prefs;

    private ProgressDialogFragment registerModel;

    private TranslationHelper formHelper;
    @BindView(R.id.country_code_picker)
    CountryCodePicker countryCodePicker;
    /**
     * Filled from the picker on each submit; init uses a local variable of the same name, so init
     * does not set this field.
     */
    String countryCode;
    @BindView(R.id.edt_email_id)
    EditText edtEmailId;


    public FacultyRegisterDialogFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_faculty_register, container,
                false);
        // Preferences are read before init so that submitRegistration can later take the school id
        // from them.
        prefs = getActivity().getSharedPreferences("SP_USER_INFO", getActivity().MODE_PRIVATE);
        init(rootView);

        return rootView;
    }

    private void init(View rootView) {
        // Binding comes first, because every step below uses the bound views.
        ButterKnife.bind(this, rootView);
        formHelper = new TranslationHelper(getActivity(), null);
        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM's ISO country code is uppercased before the picker is preset with it, so "us"
        // becomes "US".
        String countryCode = tm.getSimCountryIso().toUpperCase();
        Log.v("Country", countryCode);
        countryCodePicker.setCountryForNameCode(countryCode);
        registerModel = new ProgressDialogFragment();
        formHelper.translateText(getString(R.string.title_activity_faculty_registration),
                tvTitleFacultyRegister);
        formHelper.translateText(getString(R.string.title_add), tvAddFacultyRegister);
        formHelper.translateText(getString(R.string.title_dismiss), tvDismissFacultyRegister);

        formHelper.translateEditHint(getString(R.string.title_first_name), edtFacultyName);
        formHelper.translateEditHint(getString(R.string.title_last_name), edtFacultyLastName);
        formHelper.translateEditHint(getString(R.string.title_mobile_no), edtMobileNo);
        formHelper.translateEditHint(getString(R.string.title_email_address), edtEmailId);

        tvAddFacultyRegister.setOnClickListener(this);
        tvDismissFacultyRegister.setOnClickListener(this);
    }

    @Override
    public void showProgress() {
        if (registerModel != null) {
            // The progress dialog is shown under the tag "facultyRegistration" and closed again by
            // hideProgress.
            registerModel.show(getFragmentManager(), "facultyRegistration");
        }
    }

    @Override
    public void hideProgress() {
        if (registerModel != null) {
            registerModel.dismiss();
        }
    }

    @Override
    public void onRegisterSuccess(String message) {
        if (listener != null) {
            // The message is ignored; success is reported as the code 1.
            listener.onResult(1);
        }
    }

    @Override
    public void onRegisterFailure(String message) {
        if (listener != null) {
            // The message is ignored; failure is reported as the code 2.
            listener.onResult(2);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_faculty_register:
                submitRegistration();
                break;
            case R.id.tv_dismiss_faculty_register:
                dismiss();
                break;
        }
    }

    /**
     * Checks the fields in this order: first name, mobile, last name, email. Only the first field
     * that fails gets an error. The mobile and last-name branches focus their field and return at
     * once, while the first-name and email branches store it in focus for the final requestFocus.
     * For example, a four-digit mobile number fails the length check of 5 even when the first name
     * is filled in.
     */
    public void submitRegistration() {
        View focus = null;

        // The part before "@" needs at least one character, and the address must end in a
        // top-level label of two or more letters.
        Pattern pattern = Pattern.compile("([\\w\\-]([\\.\\w]*[\\w])?@([\\w\\-]+\\.)+[A-Za-z]{2,})");
        // The email text is not trimmed, and matches() needs the whole string to fit the pattern,
        // so leading or trailing spaces fail validation.
        String strEmail = edtEmailId.getText().toString();
        Matcher matcher = pattern.matcher(strEmail);

        String facultyName = edtFacultyName.getText().toString().trim();
        String faculty_lastName = edtFacultyLastName.getText().toString().trim();
        // The lowercased mobile number is used only for the length check; the value actually sent
        // is read again from the field.
        String mobileNo = edtMobileNo.getText().toString().toLowerCase();
        countryCode = countryCodePicker.getSelectedCountryCode();
        if (facultyName.length() <= 0) {
            focus = edtFacultyName;
            edtFacultyName.setError("Please enter faculty name");
        } else if (mobileNo.length() < 5) {
            edtMobileNo.requestFocus();
            edtMobileNo.setSelection(mobileNo.length());
            edtMobileNo.setError("Please enter faculty valid mobile number");
            return;

        }else if (faculty_lastName.length() <= 0) {
            edtFacultyLastName.requestFocus();
            edtFacultyLastName.setError("Please enter faculty last name");
            edtFacultyLastName.setSelection(faculty_lastName.length());
            return;

        }else if (!(strEmail.length() >= 0) || !matcher.matches()) {
            focus = edtEmailId;
            edtEmailId.setError(getContext().getString(R.string.error_email_id));
        }
        else {
            FacultyRegistration faculty = new FacultyRegistration();
            // The full name joins the untrimmed first and last names with one space, while the
            // first name is also stored on its own. The faculty id is 0 and the school id defaults
            // to 0.
            faculty.setFacultyName(edtFacultyName.getText().toString() +" " + edtFacultyLastName.getText().toString());
            faculty.setCountryCode(countryCode);
            faculty.setFacultyId(0);
            faculty.setMobileNumber(edtMobileNo.getText().toString());
            faculty.setEmailAddress(edtEmailId.getText().toString());
            faculty.setSchoolId(prefs.getInt("SP_SCHOOL_ID", 0));
            faculty.setFirstName(edtFacultyName.getText().toString());
            RegisterPresenter registerPresenter = new RegisterPresenter
                    (FacultyRegisterDialogFragment.this);
            // The result comes back through onRegisterSuccess or onRegisterFailure, and the return
            // skips the focus call below.
            registerPresenter.register(faculty);
            return;
        }
        // Only the first-name and email branches reach this point, and both have set focus, so it
        // is not null here.
        focus.requestFocus();

    }

    /**
     * The listener is set here before the sheet is shown; the register callbacks skip it when it is
     * absent, as after the system recreates the sheet.
     */
    public void show(FragmentManager fm, RegisterResultListener listener2) {
        listener = listener2;
        super.show(fm, "faculty");
    }
}
