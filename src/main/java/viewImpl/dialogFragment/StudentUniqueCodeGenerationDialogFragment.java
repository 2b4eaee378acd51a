/*
 * Shows a form that edits a StudentUniqueCode's first name, last name, mobile number and country
 * code, and reports the result to a BooleanCallback. Callers use show(FragmentManager,
 * StudentUniqueCode, BooleanCallback), which stores the object and the callback before showing the
 * dialog. onCreateView fills the form from the object and preselects the country from the SIM. On
 * submit, submitForm validates the input, writes the trimmed values back into that same object,
 * dismisses the dialog and calls back with true. Dismissing calls back with false. Because the
 * object is changed in place, the caller reads the results from its own reference.
 */
package viewImpl.dialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;
import com.rilixtech.CountryCodePicker;

import cb.BooleanCallback;

import model.vo.StudentUniqueCode;

public class StudentUniqueCodeGenerationDialogFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.edt_first_name)
    EditText edtFirstName;
    @BindView(R.id.edt_last_name)
    EditText edtLastName;
    @BindView(R.id.edt_mobile_no)
    EditText edtMobileNo;
    @BindView(R.id.tv_dismiss_unique_code_generation)
    TextView tvDismiss;
    @BindView(R.id.tv_submit_unique_code_generation)
    TextView tvSubmit;
    @BindView(R.id.country_code_picker)
    CountryCodePicker countryCode;
    /**
     * Both are set only in show(). A dialog the system opens again after a restore has neither,
     * and closes itself.
     */
    private BooleanCallback resultListener;
    private StudentUniqueCode uniqueCode;
    /**
     * Read from the picker on each submit and copied into the code object when validation passes.
     */
    String selectedCountryCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_student_unique_code_generation, container, false);
        if (uniqueCode == null) {
            dismiss();
            return root;
        }
        // Binding happens only after the null check, so a dialog restored without data never wires
        // its views or listeners.
        ButterKnife.bind(this, root);
        tvDismiss.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        // Preselect the country picker from the SIM's country
        TelephonyManager manager = (TelephonyManager) getActivity().
                getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM gives a lowercase two-letter country code, and upper-casing it (for example "in"
        // to "IN") matches the name-code form the picker is set with.
        String countryCodeValue = manager.getSimCountryIso().toUpperCase();
        Log.v("Country",countryCodeValue);

       countryCode.setCountryForNameCode(countryCodeValue);

        if (uniqueCode.getStudentFirstName() != null) {
            edtFirstName.setText(uniqueCode.getStudentFirstName());
            // Moves the cursor to the end of the prefilled text, so typing adds to the text and
            // does not insert at the start.
            edtFirstName.setSelection(uniqueCode.getStudentFirstName().length());
        }
        if (uniqueCode.getStudentLastName() != null) {
            edtLastName.setText(uniqueCode.getStudentLastName());
        }
        if (uniqueCode.getMobileNo() != null) {
            edtMobileNo.setText(uniqueCode.getMobileNo());
            edtMobileNo.setSelection(uniqueCode.getMobileNo().length());
        }

        // Removes the dialog's title bar so that only the inflated layout shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return root;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dismiss_unique_code_generation:
                dismiss();
                // The callback runs after dismiss(), so the listener acts when this dialog is
                // already closing.
                resultListener.onResult(false);
                break;
            case R.id.tv_submit_unique_code_generation:
                submitForm();
                break;
        }
    }

    private void submitForm() {
        String firstName = edtFirstName.getText().toString().trim();
        String lastName = edtLastName.getText().toString().trim();
        String mobileNo = edtMobileNo.getText().toString().trim();
   selectedCountryCode=countryCode.getSelectedCountryCode();
        // The checks run in order and return at the first failure, so only one field shows an
        // error at a time and that field gets focus.
        if (firstName.length() < 1) {
            edtFirstName.setError(requireContext().getString(R.string.error_first_name));
            edtFirstName.requestFocus();
            return;
        } else if (lastName.length() < 1) {
            edtLastName.setError(requireContext().getString(R.string.error_last_name));
            edtLastName.requestFocus();
            return;
        } else if (mobileNo.length() < 10) {
            edtMobileNo.setError(requireContext().getString(R.string.error_mobile_no));
            edtMobileNo.requestFocus();
            edtMobileNo.setSelection(mobileNo.length());
            return;
        }
        // A changed mobile number needs the SMS to be sent again
        if (uniqueCode.getMobileNo() != null && !uniqueCode.getMobileNo().equals(mobileNo)) {
            uniqueCode.setSmsStatus(false);
        }
        // The values are written only after every check passes, so a rejected form leaves the
        // object unchanged.
        uniqueCode.setStudentFirstName(firstName);
        uniqueCode.setStudentLastName(lastName);
        uniqueCode.setMobileNo(mobileNo);
        uniqueCode.setCountryCode(selectedCountryCode);
        dismiss();
        resultListener.onResult(true);
    }

    /**
     * The fields must be set before show(), because onCreateView reads them and closes the dialog
     * if the code object is missing.
     */
    public void show(FragmentManager fragmentManager, StudentUniqueCode uniqueCode, BooleanCallback listener) {
        this.resultListener = listener;
        this.uniqueCode = uniqueCode;
        show(fragmentManager, "newUniqueCode");
    }
}
