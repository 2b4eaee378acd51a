/*
 * Lets a user ask for their username and password by giving either a mobile number or an e-mail
 * address, along with a user type picked from a list. onCreate binds the views, translates the
 * labels, styles the status bar, wires the listeners and fills a three-entry map from type label
 * to code. The submit button runs submitForm, which first checks network access, then validates
 * the input for the mode the radio group selects, and then passes the value, a mode code and the
 * type code to the presenter's onTriple. showStatusA and showStatusB both display a Status
 * message; only the dialog from showStatusA also leaves the screen.
 */
package viewImpl.activity;

import app.callbacks.StatusActionListener;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import dialog.DialogCallback;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util2.AppUtils;
import app.api.ActionResponseHandler;
import app.callback.CodeListener;
import dialog.SubjectPickerDialog;

import model.vo.Status;
import model.vo.ProgressDialogFragment;
import model.vo.DeviceInfo;

import listener.ProgressView;

public class GetUsernameAndPasswordActivity extends AppCompatActivity implements
    ProgressView, View.OnClickListener, StatusActionListener {

  private ProgressDialogFragment loadingDialog;
  /**
   * Receives each validated request through onTriple.
   */
  private CodeListener presenter;
  @BindView(R.id.btn_submit_forgot_password)
  Button btnSubmitForgotPassword;
  @BindView(R.id.tblForget)
  Toolbar tblForget;
  @BindView(R.id.edt_mobile_no)
  EditText edtMobileNo;
  @BindView(R.id.edt_email_address)
  EditText edtEmailAddress;
  @BindView(R.id.radioGroup)
  RadioGroup radioGroup;
  @BindView(R.id.rb_mobile)
  RadioButton rbMobile;
  @BindView(R.id.rb_email)
  RadioButton rbEmail;
  @BindView(R.id.tv_forgot_message)
  TextView tvMsg;
  @BindView(R.id.tv_user_type_list)
  TextView tvUserTypeList;
  /**
   * Ordered map from user-type label to code; its insertion order sets the order of the picker
   * list.
   */
  private LinkedHashMap userTypes;
  private DeviceInfo connectionChecker;
  private TranslationHelper uiHelper;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_get_username_and_password);
    // Must run after setContentView so that the bound views exist; every listener and text set
    // below relies on them.
    ButterKnife.bind(this);
    connectionChecker = new DeviceInfo(getApplicationContext());
    uiHelper = new TranslationHelper(this, null);
    setSupportActionBar(tblForget);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    uiHelper.translateToolbarTitle(getString(R.string.title_get_usrname_password),
        getSupportActionBar());
    loadingDialog = new ProgressDialogFragment();
    presenter = new ActionResponseHandler(this);
    MyApplication.getInstance().trackScreenView(getString(R.string.screen_forgot_password));

    Window window = this.getWindow();
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect, and the
    // translucent-status flag is cleared so that it cannot override the colour.
    window.setStatusBarColor(Color.parseColor("#E6000000"));

    btnSubmitForgotPassword.setOnClickListener(this);
    tvUserTypeList.setOnClickListener(this);
    // A null transformation method shows the button label exactly as translated, instead of the
    // theme's all-caps form.
    btnSubmitForgotPassword.setTransformationMethod(null);

    uiHelper.translateEditHint("Enter Mobile No", edtMobileNo);
    uiHelper.translateText("Mobile", rbMobile);
    uiHelper.translateText("Email", rbEmail);
    uiHelper.translateText(getString(R.string.msg_get_password), tvMsg);
    uiHelper.translateText(getString(R.string.title_submit), btnSubmitForgotPassword);

    // Starts the field as numeric to match the mobile hint set above; the listener below switches
    // it when the mode changes.
    edtMobileNo.setInputType(InputType.TYPE_CLASS_NUMBER);

    // The same input field takes either a mobile number or an e-mail address
    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The text is cleared on every switch, so input typed in one mode is never validated under
        // the other mode's rules.
        if (checkedId == R.id.rb_mobile) {
          edtMobileNo.setText("");
          edtMobileNo.setInputType(InputType.TYPE_CLASS_NUMBER);
          uiHelper.translateEditHint("Enter Mobile No", edtMobileNo);
        } else {
          edtMobileNo.setInputType(
              InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
          edtMobileNo.setText("");
          uiHelper.translateEditHint("Enter Email Id", edtMobileNo);
        }
      }
    });
    // These labels are what the picker lists and what onOptionSelected writes into tvUserTypeList;
    // submitForm looks that text up again in this map.
    userTypes = new LinkedHashMap();
    userTypes.put("Admin", 1);
    userTypes.put("Faculty", 2);
    userTypes.put("Student", 3);

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int i = item.getItemId();
    if (i == android.R.id.home) {
      // The toolbar's up arrow closes this screen.
      this.finish();
    }
    return super.onOptionsItemSelected(item);
  }

  private void submitForm() {
    // Both values read the same field, which holds whichever kind of input the radio group
    // selects.
    String emailAddress = edtMobileNo.getText().toString();
    String mobileNo = edtMobileNo.getText().toString();
    Pattern emailPattern = Pattern.compile("^[a-zA-Z0-9+_.-]+@[a-zA-Z0-9.-]+$");
    // With no network, no validation runs and nothing is sent; the dialog only dismisses itself.
    if (!connectionChecker.isNetworkConnected()) {
      AppUtils.showNoInternetDialog(GetUsernameAndPasswordActivity.this,
          getString(
              R.string.no_internet_connection_title),
          getString(
              R.string.no_internet_connection_message),
          true,
          new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
              dialog.dismiss();
            }
          });
    } else if (radioGroup.getCheckedRadioButtonId()
        == R.id.rb_mobile) {
      // In mobile mode a user type must be picked before the number is checked.
      if (tvUserTypeList.getText().length() == 0) {
        AppUtils.showAlertDialog(GetUsernameAndPasswordActivity.this, "",
            getString(R.string
                .pleas_select_user_type),
            true, new DialogCallback() {
              @Override
              public void onAction(Dialog dialog) {
                dialog.dismiss();
              }
            });
      } else if (mobileNo.length() == 10) {
        // Only input that is exactly 10 characters long is sent, such as 0123456789; five digits
        // or eleven digits get the invalid-number dialog instead. Mode code "1" marks a mobile
        // request.
        Log.d("TAG", "getUserNamePassword: 1");
        presenter
            .onTriple(mobileNo, "1",
                String.valueOf(
                    userTypes.get(tvUserTypeList.getText()))
            );
      } else {
        AppUtils.showAlertDialog(GetUsernameAndPasswordActivity.this, "",
            getString(R.string
                .enter_valid_mobile_no),
            true, new DialogCallback() {
              @Override
              public void onAction(Dialog dialog) {
                dialog.dismiss();
              }
            });
      }
    } else {
      // The pattern needs one or more letters, digits or + _ . - before a single @, and letters,
      // digits, dots or hyphens after it. Text with a space or a second @ fails.
      Matcher matcher = emailPattern.matcher(emailAddress);
      if (emailAddress.length() > 0 && matcher.matches()) {
        // Mode code "2" marks an e-mail request; the type code is the map lookup of the picked
        // label, turned into text.
        Log.d("TAG", "getUserNamePassword: 2");
        presenter.onTriple(emailAddress, "2",
            String.valueOf(
                userTypes.get(tvUserTypeList.getText()))
        );
      } else {
        AppUtils.showAlertDialog(GetUsernameAndPasswordActivity.this, "",
            getString(R.string
                .enter_valid_email_address),
            true, new DialogCallback() {
              @Override
              public void onAction(Dialog dialog) {
                dialog.dismiss();
              }
            });
      }
    }

  }


  @Override
  public void showStatusA(Status status) {
    // After this dialog is dismissed, onBackPressed leaves the screen.
    AppUtils.showAlertDialog(GetUsernameAndPasswordActivity.this, "",
        status.getMessage(), status.isError(),
        new DialogCallback() {
          @Override
          public void onAction(Dialog dialog) {
            dialog.dismiss();
            GetUsernameAndPasswordActivity.this.onBackPressed();
          }
        });
  }

  @Override
  public void showStatusB(Status status) {
    AppUtils.showAlertDialog(GetUsernameAndPasswordActivity.this, "",
        status.getMessage(), status.isError(),
        new DialogCallback() {
          @Override
          public void onAction(Dialog dialog) {
            dialog.dismiss();
          }
        });
  }

  @Override
  public void onOptionSelected(String value, int pickerType) {
    // Only picker code 10, the code onClick passes for the user-type picker, updates the label;
    // any other code is ignored.
    if (pickerType == 10) {
      tvUserTypeList.setText(value);
    }
  }

  @Override
  public void showLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void onDismiss() {
    try {
      if (loadingDialog != null) {
        loadingDialog.dismiss();

      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    loadingDialog.show(getSupportFragmentManager(), "show");
  }


  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_submit_forgot_password:
        submitForm();
        break;

      case R.id.tv_user_type_list:
        // The picker shows the map keys in insertion order and reports the choice to
        // onOptionSelected with code 10.
        new SubjectPickerDialog()
            .showPicker(getSupportFragmentManager(), new ArrayList(userTypes.
                    keySet()), 10,
                getString(R.string.hint_select_user_type),
                this
            );
        break;
    }

  }
}
