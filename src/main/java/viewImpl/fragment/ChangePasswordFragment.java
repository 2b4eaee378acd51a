/*
 * Runs a password-change screen as an activity: it inflates the form, binds its views through
 * ButterKnife, and reads the user's registration id from the login response passed in the starting
 * intent. A click on the button runs client-side checks in a fixed order and, only when they pass
 * and the device reports a network connection, hands the registration id and both passwords to the
 * presenter. The presenter is built with this activity as its ChangePasswordView, so loading and
 * status callbacks arrive through showLoading, hideLoading and showStatus. Every status shown
 * sends the user to the login screen and closes this task's activities.
 */
package viewImpl.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import app.callback2.SimpleStatusCallback;

import app.view.ChangePasswordView;

import model.vo.InitialResponse;
import model.vo.ProgressDialogFragment;
import model.vo.Status;
import model.vo.DeviceInfo;

import viewImpl.activity.LoginActivity;
import viewImpl.activity.MyApplication;

public class ChangePasswordFragment extends AppCompatActivity implements ChangePasswordView, View.OnClickListener {

    private SimpleStatusCallback presenter;
    private TranslationHelper uiHelper;
    private DeviceInfo networkChecker;
    private ProgressDialogFragment loadingDialog;

    @BindView(R.id.ll_change_password)
    LinearLayout llChangePassword;
    @BindView(R.id.edt_current_password)
    EditText edtCurrentPassword;
    @BindView(R.id.edt_new_password)
    EditText edtNewPassword;
    @BindView(R.id.edt_confirm_password)
    EditText edtConfirmPassword;
    @BindView(R.id.btn_change_password)
    Button btnChangePassword;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Kept after onCreate because the Up button reads its first-login flag on every press.
     */
    InitialResponse initialResponse;
    /**
     * Copied from the login response in onCreate and passed unchanged to each password-change
     * request.
     */
    private int regId;

    private void setupHints(){
        uiHelper.translateEditHint(getString(R.string.title_new_password), edtNewPassword);
        uiHelper.translateEditHint(getString(R.string.title_current_password), edtCurrentPassword);
        uiHelper.translateEditHint(getString(R.string.title_confirm_password), edtConfirmPassword);
        uiHelper.translateText(getString(R.string.title_change_password), btnChangePassword);
    }

    @Override
    public void showStatus(Status status) {
        uiHelper.translateSnackbar(llChangePassword, status.getMessage());
        Snackbar.make(llChangePassword, status.getMessage(), Snackbar.LENGTH_INDEFINITE);
        startActivity(new Intent(ChangePasswordFragment.this, LoginActivity.class));
        finish();
        finishAffinity();
    }

    public void validateAndSubmit() {
        // Each input is trimmed first, so " abc123 " is checked and sent as "abc123".
        String current = edtCurrentPassword.getText().toString().trim();
        String changePassword = edtNewPassword.getText().toString().trim();
        String confirm = edtConfirmPassword.getText().toString().trim();
        View focusView = null;
        try {
            if (getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Checks run in order: empty current, empty new, empty confirm, length, same as current,
        // then confirm match. Only the empty checks and the same-as-current check reach the final
        // requestFocus, so focusView is never null there.
        if (current.isEmpty()) {
            uiHelper.translateSnackbar(llChangePassword, getString(R.string.error_current_password));
            focusView = edtCurrentPassword;
        } else if (changePassword.isEmpty()) {
            uiHelper.translateSnackbar(llChangePassword, getString(R.string.error_new_password));
            focusView = edtNewPassword;
        } else if (confirm.isEmpty()) {
            uiHelper.translateSnackbar(llChangePassword, getString(R.string.error_conform_password));
            focusView = edtConfirmPassword;
        } else {
            // A five-character new password such as "abcde" stops here; "abcdef" goes on.
            if (changePassword.length() < 6) {
                uiHelper.translateSnackbar(llChangePassword, getString(R.string.error_password_limit));
                edtNewPassword.requestFocus(changePassword.length());
                return;
            }

            // With current "abc123" and new "abc123", both new fields are cleared and focus moves
            // back to the new-password field.
            if (changePassword.equals(current)) {
                uiHelper.translateSnackbar(llChangePassword, getString(R.string.error_change_current_with_newPassword));
                edtNewPassword.setText("");
                edtConfirmPassword.setText("");
                focusView = edtNewPassword;
            } else {
                // With new "abcdef" and confirm "abcdeg" only the mismatch message appears; the
                // early return leaves focus where it is.
                if (changePassword.equals(confirm)) {
                    if (networkChecker.isNetworkConnected()) {
                        presenter.requestPasswordChange(regId, current, changePassword);
                    } else {
                        uiHelper.translateSnackbar(llChangePassword, getString(R.string.error_internet));
                    }
                } else {
                    uiHelper.translateSnackbar(llChangePassword, getString(R.string.error_same_conform_newPassword));
                }
                return;
            }
        }
        focusView.requestFocus();
    }

    @Override
    public void hideLoading() {
        try{
        // Exceptions from dismiss are discarded, so this can be called whether or not the dialog
        // is showing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        }catch (Exception e){

        }
    }

    @Override
    public void showLoading() {
        try{
        // Dismisses the same dialog instance before showing it again under the tag "show"; any
        // exception from that dismiss is ignored.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        }catch (Exception e){}

        if (loadingDialog != null) {
            loadingDialog.show(super.getSupportFragmentManager(), "show");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the change-password button is registered with this listener, so other ids fall
        // through and nothing happens.
        switch (v.getId()) {
            case R.id.btn_change_password:
                validateAndSubmit();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it.
        setContentView(R.layout.fragment_change_password);
        ButterKnife.bind(this);
        uiHelper = new TranslationHelper(this, null);
        setSupportActionBar(toolbar);
        networkChecker = new DeviceInfo(getApplicationContext());
        loadingDialog = new ProgressDialogFragment();
        presenter = new SimpleStatusCallback(this);
        // Clearing the transformation method shows the button label in its own casing instead of
        // the all-caps style.
        btnChangePassword.setTransformationMethod(null);
        btnChangePassword.setOnClickListener(this);
        // Requires an extra under "BUNDLE_LOGIN_RESPONSE"; if the intent has no extras, getExtras
        // returns null and this line throws.
        initialResponse = (InitialResponse) getIntent().getExtras().getSerializable("BUNDLE_LOGIN_RESPONSE");
        MyApplication.getInstance().trackScreenView(getString(R.string.title_change_password));
        uiHelper.translateToolbarTitle(getString(R.string.title_change_password), getSupportActionBar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Each field gets the default typeface set explicitly, then masks its characters with its
        // own password transformation.
        edtCurrentPassword.setTypeface(Typeface.DEFAULT);
        edtNewPassword.setTypeface(Typeface.DEFAULT);
        edtConfirmPassword.setTypeface(Typeface.DEFAULT);

        edtCurrentPassword.setTransformationMethod(new PasswordTransformationMethod());
        edtNewPassword.setTransformationMethod(new PasswordTransformationMethod());
        edtConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());

        regId = initialResponse.getUserInfo().getRegId();
        // Hints are translated last, after uiHelper exists and the fields are bound.
        setupHints();

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {

            case android.R.id.home:
                // When isFirstLog is false the activity just finishes; otherwise it goes through
                // onBackPressed. The superclass result is returned in both cases.
                if (!initialResponse.getUserInfo().isFirstLog()) {
                    finish();
                } else {
                    onBackPressed();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
