/*
 * Looks up a faculty registration by the code the user types and, when the server returns a
 * school, opens the faculty registration form with that data. A click on the fetch button checks
 * that the trimmed code is not empty, checks connectivity, then sends the code through a new
 * AuthResponseHandler that reports back through the RegistrationListener callbacks. A result with
 * a non-zero school id starts FacultyRegistrationActivity, while any other result or message is
 * shown in a snackbar. showLoading dismisses the progress dialog and onDismiss shows it.
 */
package viewImpl.activity;

import app.api.AuthResponseHandler;
import app.callbacks.RegistrationListener;
import app.util2.AppUtils;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

public class FetchFacultyRegistrationActivity extends AppCompatActivity implements RegistrationListener, View.OnClickListener {

    @BindView(R.id.edt_registration_id)         EditText edtRegistrationId;
    @BindView(R.id.btn_get_registration)        Button btnGetRegistration;
    @BindView(R.id.tool_bar_fetch_faculty_reg)  Toolbar toolBarFetchFacultyReg;
    @BindView(R.id.co_fetch_registration)       CoordinatorLayout coFetchRegistration;
    private DeviceInfo connectivity;
    private ProgressDialogFragment progressDialog;

    /**
     * The code is trimmed once here, and the empty check below trims the field text again.
     */
    public void submitRegistrationCode() {
        String regCode = edtRegistrationId.getText().toString().trim();

        if (edtRegistrationId.getText().toString().trim().length() <= 0)
            edtRegistrationId.setError("Please enter registration code");
        else if (connectivity.isNetworkConnected()) {
            // A new handler is created on every submit, with this activity as its listener.
            AuthResponseHandler registration_presenter = new AuthResponseHandler(this);
            registration_presenter.onWarning(regCode);
        } else {
            AppUtils.showSnackbar(coFetchRegistration, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
        }

    }

    @Override
    public void showRegistration(Registration registration) {
        // A school id of 0 counts as no registration found.
        if (registration != null && registration.getSchool().getSchoolId() != 0) {
            Intent i = new Intent(getApplicationContext(), FacultyRegistrationActivity.class);
            // Passed as an extra, so Registration must be Parcelable or Serializable; this screen
            // stays open under the started one.
            i.putExtra("Registration", registration);
            startActivity(i);
        } else
            AppUtils.showSnackbar(coFetchRegistration, getString(R.string.error_faculty_registration), Snackbar.LENGTH_SHORT);
    }

    /**
     * Only dismisses the progress dialog; showing it happens in onDismiss.
     */
    @Override
    public void showLoading() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Dismisses any current showing first, then shows the dialog again with the tag "show".
     */
    @Override
    public void onDismiss() {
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
    public void showMessage(String msg) {
        AppUtils.showSnackbar(coFetchRegistration, msg, Snackbar.LENGTH_SHORT);
    }

    @Override
    public void onClick(View v) {
        // The button is the only view registered with this listener in onCreate.
        if (v.getId() == R.id.btn_get_registration) {
            submitRegistrationCode();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetch_faculty_registration_info);
        ButterKnife.bind(this);
        setSupportActionBar(toolBarFetchFacultyReg);
        MyApplication.getInstance().trackScreenView(getString(R.string.screen_faculty_registration_code));
        connectivity = new DeviceInfo(getApplicationContext());
        progressDialog = new ProgressDialogFragment();
        // A null transformation method turns off the button's default all-caps text.
        btnGetRegistration.setTransformationMethod(null);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //  FOR STATUS BAR COLOR
        Window window = getWindow();
        // Drawing system bar backgrounds and clearing the translucent flag are both needed for
        // setStatusBarColor on the next lines to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.parseColor("#E6000000"));
        btnGetRegistration.setOnClickListener(this);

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
