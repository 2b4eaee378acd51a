/*
 * Fetches a student registration by the code the user enters and opens the student registration
 * form when that student is not yet registered. Submitting hides the soft keyboard, checks that
 * the trimmed code is not empty and that the device is online, then sends the code through a new
 * RegistrationResponseHandler that reports back through the RegistrationViewListener callbacks. A
 * result carrying a school id either starts StudentRegistrationActivity and closes this screen, or
 * reports that the student is already registered. A result without a school id shows an error
 * snackbar.
 */
package viewImpl.activity;

import app.api.RegistrationResponseHandler;
import app.callbacks.RegistrationViewListener;
import app.util2.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.des_atcovation.R;

import model.vo.DeviceInfo;
import model.vo.ProgressDialogFragment;
import model.vo.Registration;

public class FetchStudentRegistrationActivity extends AppCompatActivity implements View.OnClickListener, RegistrationViewListener {

    @BindView(R.id.edt_registration_id)     EditText edtRegistrationId;
    @BindView(R.id.btn_get_registration)    Button btnGetRegistration;
    @BindView(R.id.tbl_registration)        Toolbar tblRegistration;
    @BindView(R.id.co_fetch_registration)   CoordinatorLayout coFetchRegistration;
    private DeviceInfo connectivity;
    private ProgressDialogFragment progressDialog;


    /**
     * The keyboard is hidden before validation, so any error or snackbar is visible.
     */
    public void submitRegistrationCode() {
        try {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // With no focused view, getCurrentFocus() is null; the resulting NullPointerException
            // is caught so submitting still goes on.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
        if (edtRegistrationId.getText().toString().trim().length() <= 0)
            edtRegistrationId.setError("Please enter registration code");
        else if (connectivity.isNetworkConnected()) {
            RegistrationResponseHandler registration_presenter = new RegistrationResponseHandler(this);
            // A new handler per submit; the field text is read and trimmed again here.
            registration_presenter.onWarning(edtRegistrationId.getText().toString().trim());
        } else {
            AppUtils.showSnackbar(coFetchRegistration, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public void showRegistration(Registration registration) {
        // A null school id in the registration info counts as no registration found.
        if (registration != null && (registration.getRegistrationInfo().getSchoolId() != null)) {
            // Only an unregistered student moves on; the intent carries the whole Registration as
            // a Parcelable or Serializable extra.
            if (!registration.getRegistrationInfo().isRegistrationStatus()) {
                Intent i = new Intent(getApplicationContext(), StudentRegistrationActivity.class);
                i.putExtra("Registration", registration);
                startActivity(i);
                // This screen closes, so going back from the form skips the code entry.
                finish();
            } else
                AppUtils.showSnackbar(coFetchRegistration, getString(R.string.error_already_register), Snackbar.LENGTH_LONG);
        } else {
            AppUtils.showSnackbar(coFetchRegistration, getString(R.string.error_student_registration), Snackbar.LENGTH_SHORT);
        }

    }

    @Override
    public void showLoading() {
        // Only dismisses the progress dialog; onDismiss is what shows it.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onDismiss() {

        // Dismiss failures are printed and swallowed, then the dialog is shown again with the tag
        // "show".
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (progressDialog != null)
            progressDialog.show(getSupportFragmentManager(), "show");
    }

    @Override
    public void onClick(View v) {
        // Only the fetch button is registered with this listener, in onCreate.
        if (v.getId() == R.id.btn_get_registration) {
            submitRegistrationCode();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetch_student_registration_info);
        ButterKnife.bind(this);

        setSupportActionBar(tblRegistration);
        // A null transformation method turns off the button's default all-caps text.
        btnGetRegistration.setTransformationMethod(null);
        Context context = getApplicationContext();
        connectivity = new DeviceInfo(context);
        MyApplication.getInstance().trackScreenView(getString(R.string.screen_student_code));
        progressDialog = new ProgressDialogFragment();
        btnGetRegistration.setOnClickListener(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //  FOR STATUS BAR COLOR
        Window window = getWindow();
        // These two flag changes are needed for setStatusBarColor on the next line to apply.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.parseColor("#E6000000"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The Up arrow closes the screen, and the event is still passed to super.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
