/*
 * Submits a forgotten password request for an email address and a user type chosen from a
 * two-entry spinner. Submitting hides the keyboard, maps the selected label to its numeric type,
 * and checks the email against a pattern only when it is not empty. When online, it then passes
 * email and type to StatusResponseHandler.sendWithCode. Results arrive through the StatusListener
 * callbacks: showStatusA shows a short snackbar, while showStatusB shows an indefinite snackbar
 * whose OK action opens LoginActivity and closes this screen. showLoading dismisses the progress
 * dialog and onDismiss shows it.
 */
package viewImpl.activity;

import app.api.StatusResponseHandler;
import app.callbacks.StatusListener;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.des_atcovation.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.vo.DeviceInfo;
import model.vo.ProgressDialogFragment;
import model.vo.Status;

public class ForgotPasswordActivity extends AppCompatActivity implements StatusListener, View.OnClickListener {

    @BindView(R.id.edt_email_address)   EditText edtEmailAddress;
    @BindView(R.id.spi_ua_type)         Spinner spiUaType;
    @BindView(R.id.edt_mobile_no)       EditText edtMobileNo;
    @BindView(R.id.btn_submit_forgot_password)  Button btnSubmitForgotPassword;
    @BindView(R.id.rl_forget_password) RelativeLayout rlForgetPassword;
    @BindView(R.id.tblForget)          Toolbar tblForget;
    /**
     * Created once in onCreate with this activity as its listener and reused for every submit.
     */
    private StatusResponseHandler presenter;
    private ProgressDialogFragment progressDialog;
    /**
     * Raw map of spinner label to user type number, filled in onCreate before the spinner gets its
     * adapter.
     */
    private LinkedHashMap uaTypes;
    private DeviceInfo connectivity;

    @Override
    public void showStatusA(Status status) {
        AppUtils.showSnackbar(rlForgetPassword, status.getMessage(), Snackbar.LENGTH_SHORT);
    }

    /**
     * The snackbar stays until OK is pressed; OK dismisses it, starts the login screen and
     * finishes this one.
     */
    public void showSnackbar(String response) {
        final Snackbar snackbar = Snackbar.make(rlForgetPassword, response, Snackbar.LENGTH_INDEFINITE);
        snackbar.setActionTextColor(0xffff0000);  // For Red color
        snackbar.setAction(getString(R.string.text_ok),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        snackbar.dismiss();
                        startActivity(new Intent(ForgotPasswordActivity.this, LoginActivity.class));
                        finish();
                    }
                });
        snackbar.show();
    }

    public void submitForgotPassword() {

        try {
            // Hiding the keyboard is skipped when no view has focus.
            if (getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }

        String email = edtEmailAddress.getText().toString().trim();
        // The spinner items are this map's keys, so the lookup always finds a value; e.g. "Parent"
        // yields 3, unboxed from the raw map's Integer.
        int ua_type = (int) uaTypes.get(spiUaType.getSelectedItem());
        String regex = "([\\w\\-]([\\.\\w]*[\\w])?@([\\w\\-]+\\.)+[A-Za-z]{2,})";
        Matcher matcher = Pattern.compile(regex).matcher(email);
        // An empty email skips the pattern check and is sent as is.
        if (email.length() > 0 && !matcher.matches()) {
            AppUtils.showSnackbar(rlForgetPassword, getString(R.string.error_invalid_email), Snackbar.LENGTH_SHORT);
            // The caret goes to the end of the text so the user can correct it in place.
            edtEmailAddress.requestFocus();
            edtEmailAddress.setSelection(email.length());
        } else if (connectivity.isNetworkConnected()) {
            presenter.sendWithCode(email, ua_type);
        } else {
            AppUtils.showSnackbar(rlForgetPassword, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public void showLoading() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }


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
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit_forgot_password) {
            submitForgotPassword();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        Context context = getApplicationContext();
        connectivity = new DeviceInfo(context);
        setSupportActionBar(tblForget);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_forgot_password));
        progressDialog = new ProgressDialogFragment();
        presenter = new StatusResponseHandler(this);
        MyApplication.getInstance().trackScreenView(getString(R.string.screen_forgot_password));

        //  FOR STATUS BAR COLOR
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.parseColor("#E6000000"));

        btnSubmitForgotPassword.setOnClickListener(this);
        btnSubmitForgotPassword.setTransformationMethod(null);

        // Insertion order makes "Faculty" the first spinner item and so the default selection.
        uaTypes = new LinkedHashMap();

        uaTypes.put("Faculty", 2);
        uaTypes.put("Parent", 3);
        // Items use the app's style_listview layout, and no separate dropdown layout is set.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.style_listview, new ArrayList<String>(uaTypes.keySet()));
        spiUaType.setAdapter(adapter);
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

    /**
     * Unlike showStatusA, this result uses the indefinite snackbar that leads back to the login
     * screen.
     */
    @Override
    public void showStatusB(Status status) {
        showSnackbar(status.getMessage());
    }
}
