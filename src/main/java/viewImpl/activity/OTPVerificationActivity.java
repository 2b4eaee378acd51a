/*
 * Lets a user confirm a password before moving on to mark entry. onCreate binds the views and
 * builds a presenter that gets this activity as its listener. It also pulls the user details out
 * of the login response in the launching intent's extras. verifyPassword sends the school id, a
 * stored registration id and the typed password through that presenter. showPasswordVerify then
 * either opens the mark-entry selection screen with the same extras and closes this one, or shows
 * a failure message; showStatusB shows that failure message too. Most of the other listener
 * callbacks are left empty.
 */
package viewImpl.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.api.MarkResponseHandler;
import app.callbacks.MarkEntryListener;
import app.util2.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dialog.DialogCallback;

import com.chaos.view.PinView;
import com.melmetra.des_atcovation.R;

import java.util.List;

import model.vo.DeviceInfo;
import model.vo.InitialResponse;
import model.vo.MarkEntry;
import model.vo.PasswordVerify;
import model.vo.ProgressDialogFragment;
import model.vo.Status;
import model.vo.UserInfo;

public class OTPVerificationActivity extends AppCompatActivity implements
        MarkEntryListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_verify_msg)
    TextView tvVerifyMsg;
    @BindView(R.id.ll_verify_otp)
    LinearLayout llVerifyOtp;
    @BindView(R.id.pinView)
    PinView pinView;

    /**
     * Single dialog instance created in onCreate and reused by hideLoading and onRetry.
     */
    private ProgressDialogFragment progressDialog;
    private DeviceInfo connectionChecker;
    private app.callback.MarkEntryListener verifyPresenter;
    private SharedPreferences otpPrefs;
    private SharedPreferences userInfoPrefs;
    private InitialResponse initialResponse;
    /**
     * Kept so the same extras can be forwarded unchanged to the next screen on success.
     */
    private Bundle intentExtras;
    /**
     * Stays null when the extras, the login response or its user info are missing; verifyPassword
     * reads the school id from it.
     */
    private UserInfo userInfo;
    @BindView(R.id.edt_password)
    EditText edtPassword;

    @Override
    public void showMarkEntry(MarkEntry markEntry) {

    }

    @Override
    public void showPasswordVerify(PasswordVerify passwordVerify) {
        // A true result shows a green success message and moves on; false shows the red failure
        // message and stays here.
        if (passwordVerify.isVerified()) {
            tvVerifyMsg.setVisibility(View.VISIBLE);
            tvVerifyMsg.setText(getResources().getString(R.string.title_verify_success));
            tvVerifyMsg.setTextColor(getResources().getColor(R.color.color_green));
            Drawable drawable = getResources().getDrawable(R.drawable.ic_verify_success);
            // setCompoundDrawables draws nothing for a drawable without bounds, so a 60 by 60
            // pixel box is set first.
            drawable.setBounds(0, 0, 60, 60);
            tvVerifyMsg.setCompoundDrawables(drawable, null, null, null);

            // Forwarding intentExtras passes the login response on, and finish removes this screen
            // so Back does not return to it.
            Intent intent = new Intent(OTPVerificationActivity.this, SelectDataForMArkEntryActivity.class);
            intent.putExtras(intentExtras);
            startActivity(intent);
            finish();
        } else {
            tvVerifyMsg.setVisibility(View.VISIBLE);
            tvVerifyMsg.setText(getResources().getString(R.string.title_verify_fail));
            tvVerifyMsg.setTextColor(getResources().getColor(R.color.color_error));
            Drawable drawable = getResources().getDrawable(R.drawable.ic_verify_fail);
            drawable.setBounds(0, 0, 60, 60);
            tvVerifyMsg.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    public void showListA(List list) {

    }

    @Override
    public void showListB(List list) {

    }

    @Override
    public void showStatusA(Status status) {

    }

    @Override
    public void showStatusB(Status status) {
        // Shows the same failure message as a false verify result.
        tvVerifyMsg.setVisibility(View.VISIBLE);
        tvVerifyMsg.setText(getResources().getString(R.string.title_verify_fail));
        tvVerifyMsg.setTextColor(getResources().getColor(R.color.color_error));
        Drawable drawable = getResources().getDrawable(R.drawable.ic_verify_fail);
        drawable.setBounds(0, 0, 60, 60);
        tvVerifyMsg.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void hideLoading() {
        // The null check covers calls made before onCreate has created the dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRetry() {
        // dismiss a dialog that may still be shown before showing it again
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (progressDialog != null) {
            // The fragment is shown with an empty tag, so it cannot later be found by tag.
            progressDialog.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void showMarkEntryB(MarkEntry markEntry) {

    }

    @Override
    public void showFailure(Status status) {

    }

    @Override
    public void showMarkEntryC(MarkEntry markEntry) {

    }

    /**
     * Only reveals the OTP entry section; it has the View parameter of a click handler.
     */
    public void generateOTP(View v) {
        llVerifyOtp.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);
        // Binding must follow setContentView so the annotated fields can find their views.
        ButterKnife.bind(this);
        MyApplication.getInstance().trackScreenView("OTP Verification Screen");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_otp_verification));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's up arrow acts as a system back press.
                OTPVerificationActivity.super.onBackPressed();
            }
        });

        progressDialog = new ProgressDialogFragment();
        connectionChecker = new DeviceInfo(this);
        verifyPresenter = new MarkResponseHandler(this);

        otpPrefs = getSharedPreferences("OTP", MODE_PRIVATE);
        userInfoPrefs = getSharedPreferences("SP_USER_INFO", MODE_PRIVATE);
        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            // The value stored under BUNDLE_LOGIN_RESPONSE is cast to InitialResponse, so a value
            // of another type there throws ClassCastException.
            initialResponse = (InitialResponse) intentExtras.get("BUNDLE_LOGIN_RESPONSE");
            if (initialResponse != null) {
                if (initialResponse.getUserInfo() != null) {
                    userInfo = initialResponse.getUserInfo();
                }
            }
        }
    }

    @Override
    public void showMarkEntryD(MarkEntry markEntry) {

    }

    public void verifyPassword(View view) {
        final String password = edtPassword.getText().toString();
        // An empty password does nothing and shows no message.
        if (password.length() > 0) {
            if (connectionChecker.isNetworkConnected()) {
                // Both ids are sent as strings; with no stored SP_REG_ID the registration id goes
                // as "0".
                verifyPresenter.onTriple(String.valueOf(userInfo.getSchoolId()), String.valueOf(userInfoPrefs.getInt("SP_REG_ID", 0)), password);
            } else {
                // Without a network connection only a dialog is shown, and its callback just
                // dismisses it.
                AppUtils.showNoInternetDialog(this, getString(R.string.no_internet_connection_title), getString(R.string.no_internet_connection_message), true, new DialogCallback() {
                    @Override
                    public void onAction(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        }
    }
}
