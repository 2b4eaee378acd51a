/*
 * Login screen of the app. onCreate binds views, applies any stored language code, prompts for
 * missing runtime permissions and refills remembered credentials. Tapping Log In validates the two
 * fields and, when the device is online, passes them to loginPresenter. The activity implements
 * the listener callbacks, and a login response arrives at showInitial, which saves credentials,
 * user ids and school branding to SharedPreferences, then either offers an app update or opens
 * WelcomeActivity. Opening WelcomeActivity also fetches the Firebase messaging token and posts it
 * to the server, and a bottom-sheet language picker saves the choice and restarts this screen so
 * the labels reload in the new language.
 */
package viewImpl.activity;

import app.adapter.LanguageAdapter2;
import app.callbacks.InitialListener;
import app.callbacks.MessageListener;
import app.callbacks.PaymentListener;
import dialog.DialogCallback;
import app.callback.ResultListener;
import app.api.InitialResponseHandler;
import app.util2.AppUtils;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.melmetra.des_atcovation.AppLanguage;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;
import com.melmetra.des_atcovation.LanguagePreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.IntStream;

import model.vo.AppUpdate;
import model.vo.DeviceInfo;
import model.vo.InitialResponse;
import model.vo.LanguageItem;
import model.vo.ProgressDialogFragment;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;
import model.vo.SessionHolder;
import model.vo.UpdateStatus;
import model.vo.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import viewImpl.dialogFragment.UpdateDialogFragment;

public class LoginActivity extends AppCompatActivity implements InitialListener,
        View.OnClickListener, MessageListener {

    /**
     * These view fields are assigned by ButterKnife.bind, which is called in onCreate and again in
     * showMessage; they stay null until then, so code that touches them must run after binding.
     */
    @BindView(R.id.btn_log_in)
    Button btnLogIn;
    @BindView(R.id.edt_login_username)
    EditText edtLoginUsername;
    @BindView(R.id.edt_login_password)
    EditText edtLoginPassword;
    @BindView(R.id.chk_remember_password)
    CheckBox chkRememberPassword;
    @BindView(R.id.tv_get_username_password)
    TextView tvGetUsernamePassword;
    @BindView(R.id.tv_remember_pass)
    TextView tvRememberPass;
    @BindView(R.id.tv_lbl_sign_in)
    TextView tvLblSignIn;
    @BindView(R.id.img_language)
    ImageView imgLanguage;
    private TranslationHelper viewHelper;
    private ProgressDialogFragment progressDialog;
    /**
     * Receives onPair(username, password) from validateAndLogin; created in onCreate with this
     * activity as its listener.
     */
    private ResultListener loginPresenter;
    /**
     * SP_CREDENTIALS store: remembered username and password, the serialized login response and
     * the CONFIGURE_STATUS flag.
     */
    private SharedPreferences credentialPrefs;
    /**
     * Checked before each login attempt so no request is sent while offline.
     */
    private DeviceInfo networkChecker;
    /**
     * JSON built by sendDeviceToken and then sent as the gcminfo request parameter.
     */
    private String gcmInfo;
    private SharedPreferences languagePrefs;
    /**
     * COLLEGE_LOGO store; showInitial writes the school logo and school name here.
     */
    private SharedPreferences collegeLogoPrefs;
    private GoogleSignInClient googleSignInClient;
    private SharedPreferences logDataPrefs;

    /**
     * Runs the static labels through TranslationHelper so they show in the selected language; it
     * writes into bound views, so it must come after ButterKnife.bind.
     */
    private void initLabels() {

        viewHelper.translateText("Remember Password", tvRememberPass);
        viewHelper.translateText("Sign In", tvLblSignIn);
        viewHelper.translateText("Log In", btnLogIn);
        viewHelper.translateText(getResources().getString(R.string.title_get_usrname_password), tvGetUsernamePassword);

    }

    /**
     * Only logs the "message" extra of a received broadcast; onDestroy unregisters it.
     */
    private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("Message", intent.getExtras().getString("message") + " msg");
        }
    };
    private int requestCode = 199;

    /**
     * Checks five permissions, collects each one not yet granted and asks for all of them in a
     * single system prompt. Returns false when a prompt was raised and true only when nothing was
     * missing. Example: on API 30 with camera and location denied, the request holds [CAMERA,
     * ACCESS_FINE_LOCATION] and the method returns false.
     */
    private boolean checkPermissions() {

        int result3 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result4 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int result5 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        int result6 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
       int result7 = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (result3 != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result4 != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.CAMERA);

        if (result5 != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);

        if (result6 != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);


        // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older versions it is
        // never requested even though its status was read above.
        if (Build.VERSION.SDK_INT >= 33) {
            if (result7 != PackageManager.PERMISSION_GRANTED)
                listPermissionsNeeded.add(Manifest.permission.POST_NOTIFICATIONS);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // Request code 1 is the case onRequestPermissionsResult switches on.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
            return false;
        }
        return true;

    }

    /**
     * Fetches the Firebase messaging token asynchronously and forwards it with the user's ids to
     * sendDeviceToken; a failed fetch is dropped without a retry. The callback can fire after
     * navigateToWelcome has already finished this activity.
     */
    private void registerFcmToken(UserInfo userInfo) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {

            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    return;
                }
                Log.v("TOKEN", task.getResult());
                sendDeviceToken(task.getResult(), userInfo);
            }
        });
    }

    /**
     * Both values must be present for the form to be refilled and the checkbox ticked; if either
     * is missing the checkbox is cleared and the fields are left untouched.
     */
    private void loadSavedCredentials() {
        String savedUsername = credentialPrefs.getString("SP_KEY_USER_NAME", null);
        String savedPassword = credentialPrefs.getString("SP_KEY_PASSWORD", null);

        if (savedUsername != null && savedPassword != null) {
            chkRememberPassword.setChecked(true);
            edtLoginUsername.setText(savedUsername);
            edtLoginPassword.setText(savedPassword);
            // Puts the cursor at the end of the restored username.
            edtLoginUsername.setSelection(savedUsername.length());

        } else {
            chkRememberPassword.setChecked(false);
        }
    }

    /**
     * A null response skips token registration but still opens the welcome screen. The response is
     * handed over both as the BUNDLE_LOGIN_RESPONSE extra and through the static SessionHolder
     * field, and finish removes the login screen so Back from the welcome screen does not return
     * here.
     */
    private void navigateToWelcome(InitialResponse response) {

        if (response != null) {
            registerFcmToken(response.getUserInfo());
        }

        // navigate to the welcome screen
        Intent intent = new Intent(getApplicationContext(), WelcomeActivity.class);
        intent.putExtra("BUNDLE_LOGIN_RESPONSE", response);
        SessionHolder.initialResponse = response;
        startActivity(intent);
        finish();

    }

    private void openPlayStore() {
        String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Stores the server ids in SP_USER_INFO. SP_UA_NAME is the trimmed text typed in the username
     * field, while LOGGED_IN_USERNAME is the name the server returned. apply updates the in-memory
     * values at once and writes to disk in the background.
     */
    private void saveUserInfo(UserInfo userInfo) {
        SharedPreferences.Editor editor = getSharedPreferences("SP_USER_INFO", MODE_PRIVATE).edit();
        editor.putInt("SP_UA_ID", userInfo.getUaId());
        editor.putInt("SP_REG_ID", userInfo.getRegId());
        editor.putInt("SP_SCHOOL_ID", userInfo.getSchoolId());
        editor.putInt("SP_SESSION_ID", userInfo.getSessionId());
        editor.putString("SP_UA_NAME", edtLoginUsername.getText().toString().trim());
        editor.putInt("SP_UA_TYPE", userInfo.getUaType());
        editor.putString("SP_SCHOOL_CODE", userInfo.getSchoolShortName());
        editor.putString("LOGGED_IN_USERNAME", userInfo.getUserName());
        editor.apply();
    }

    /**
     * Shows the progress dialog, first dismissing it in case it is already displayed; any
     * exception from that dismiss is swallowed so the show still runs.
     */
    @Override
    public void onEmpty() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception ignored) {

            }
        }
        progressDialog.show(getSupportFragmentManager(), "show");
    }

    /**
     * The alert text depends only on warningCode: 401 shows the invalid username/password message,
     * any other code the generic service-error message.
     */
    @Override
    public void showCodeMessage(short warningCode, String errorMsg) {

        AppUtils.showTimedAlert(this, warningCode == 401 ? getString(R.string.invali_username_password) : getString(R.string.error_service_issue), true);

    }

    /**
     * Checks the username first and the password only when the username is non-empty, so at most
     * one field error is set per attempt. Values are compared with "" exactly as passed, so with
     * onClick's untrimmed text spaces count as input. Example: ("", "x") flags the username, ("a",
     * "") flags the password, and ("a", "x") while offline shows the no-internet dialog and sends
     * nothing.
     */
    public void validateAndLogin(String userName, String password) {

        View focusView = null;

        if (userName.equals("")) {
            edtLoginUsername.setError(getResources().getString(R.string.error_username));
            focusView = edtLoginUsername;
        } else if (password.equals("")) {
            edtLoginPassword.setError(getResources().getString(R.string.error_password));
            focusView = edtLoginPassword;
        } else {
            if (networkChecker.isNetworkConnected()) {
                loginPresenter.onPair(userName, password);
            } else {
                AppUtils.showNoInternetDialog(this,
                        getString(R.string.no_internet_connection_title),
                        getString(R.string.no_internet_connection_message),
                        true,
                        new DialogCallback() {
                            @Override
                            public void onAction(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });

            }
        }

        // Moves focus to the field that failed so its error message is shown.
        if (focusView != null) {
            focusView.requestFocus();
        }
    }

    /**
     * Hides the progress dialog that onEmpty shows.
     */
    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds the three language options, marks the one matching the stored language name and lists
     * them in a bottom sheet. Picking an item saves its numeric value and name to
     * LanguagePreferences and relaunches LoginActivity so the labels are translated anew.
     */
    public void showLanguageDialog() {


        List<LanguageItem> languageItems = new ArrayList<>();


        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_list_language_change);

        languageItems.add(new LanguageItem(String.valueOf(AppLanguage.ENGLISH_LANGUAGE.getValue()), "English"));
        languageItems.add(new LanguageItem(String.valueOf(AppLanguage.MARATHI_LANGUAGE.getValue()), "मराठी"));
        languageItems.add(new LanguageItem(String.valueOf(AppLanguage.HINDI_LANGUAGE.getValue()), "हिंदी"));

        // The first stream only tests whether any item's name equals the stored name, and the
        // second repeats the same test to get that index; the isPresent check keeps getAsInt from
        // running on an empty result. When nothing matches, no item is marked. Example: a stored
        // name of "हिंदी" matches index 2, so the Hindi row is selected.
        if (IntStream.range(0, languageItems.size())
                .filter(i -> isCurrentLanguage(languageItems, i))
                .findFirst()
                .isPresent()) {
            languageItems.get(
                    IntStream.range(0, languageItems.size())
                            .filter(i -> isCurrentLanguageItem(languageItems, i))
                            .findFirst()
                            .getAsInt()
            ).setSelected(true);
        }

        RecyclerView rvSelectLanguage = dialog.findViewById(R.id.rv_select_language);

        rvSelectLanguage.setLayoutManager(new LinearLayoutManager(this));

        // showPaymentDetail is the adapter's item-tap callback here and receives the tapped
        // LanguageItem.
        LanguageAdapter2 adapter = new LanguageAdapter2(languageItems, new PaymentListener() {
            @Override
            public void showPaymentDetail(LanguageItem languageItem) {
                LanguagePreferences lp = new LanguagePreferences(LoginActivity.this);
                // The value was built with String.valueOf from AppLanguage.getValue, so parseInt
                // restores that number.
                lp.setLanguageValue(Integer.parseInt(languageItem.getValue()));
                lp.setLanguageName(languageItem.getName());
                new TranslationHelper(getApplicationContext(), LoginActivity.this);

                dialog.dismiss();

                // Starts a fresh LoginActivity, whose onCreate re-reads the saved language, then
                // finishAffinity closes this activity and those below it with the same affinity,
                // leaving the new instance on top.
                Intent intent=new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
                finish();
                finishAffinity();
            }
        });

        rvSelectLanguage.setAdapter(adapter);

        dialog.show();

    }

    /**
     * Compares an item's display name with the name stored in LanguagePreferences, read anew on
     * each call.
     */
    private boolean isCurrentLanguage(List<LanguageItem> languageItems, int index) {
        return languageItems.get(index).getName().equals(new LanguagePreferences(this).getLanguageName());
    }

    /**
     * Same test as isCurrentLanguage; showLanguageDialog uses it to fetch the index of the
     * matching item.
     */
    private boolean isCurrentLanguageItem(List<LanguageItem> languageItems, int index) {
        return languageItems.get(index).getName().equals(new LanguagePreferences(this).getLanguageName());
    }

    /**
     * Builds the device-registration JSON (StudentId and UserId both take regId, CollegeId the
     * school id, plus UaType, the FCM token and DeviceType "Android") and posts it as the single
     * gcminfo parameter to noticeRegisterUrl. The response callbacks are empty, so success or
     * failure does not affect the screen.
     */
    public void sendDeviceToken(String newToken, UserInfo userInfo) {
        JSONObject deviceToken = new JSONObject();
        try {
            if (userInfo.getUaType() == 3) {
                deviceToken.put("StudentId", userInfo.getRegId());
            } else {
                deviceToken.put("StudentId", userInfo.getRegId());
            }
            deviceToken.put("UserId", userInfo.getRegId());
            deviceToken.put("CollegeId", userInfo.getSchoolId());
            deviceToken.put("UaType", userInfo.getUaType());
            deviceToken.put("FCMId", newToken);
            deviceToken.put("DeviceType", "Android");
            gcmInfo = deviceToken.toString();
            Log.e("Format", gcmInfo + " ");
        } catch (JSONException e) {
        }

        // LinkedHashMap keeps the parameters in insertion order.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("gcminfo", gcmInfo);
        ServiceUrl serviceUrl = new ServiceUrl();
        ServiceRequestTask serviceRequestTask = new ServiceRequestTask(
                serviceUrl.noticeRegisterUrl(), params, null, "POST",
                new ServiceRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String data) {

                    }

                    @Override
                    public void onError(short type, String errorMsg) {
                    }
                });
        serviceRequestTask.execute();
    }

    /**
     * Routes clicks from the two views registered in onCreate; the login branch passes the raw,
     * untrimmed field text.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_log_in:
                validateAndLogin(edtLoginUsername.getText().toString(), edtLoginPassword.getText().toString());
                break;
            case R.id.tv_get_username_password:
                startActivity(new Intent(this, GetUsernameAndPasswordActivity.class));
        }
    }

    /**
     * Order matters: the window flags come before setStatusBarColor because the color only shows
     * when the window draws system-bar backgrounds and the status bar is not translucent, and
     * setContentView must precede ButterKnife.bind.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.parseColor("#F2F0F1"));
        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);

        viewHelper = new TranslationHelper(this, null);

        collegeLogoPrefs = getSharedPreferences("COLLEGE_LOGO", MODE_PRIVATE);
        logDataPrefs=getSharedPreferences("LOG_DATA", MODE_PRIVATE);
          collegeLogoPrefs.getString("KEY_COL_LOGO", "");

          collegeLogoPrefs.getString("SP_KEY_SCHOOL_NAME", "");
          languagePrefs = getSharedPreferences("CHANGE_LANGUAGE", MODE_PRIVATE);
         collegeLogoPrefs = getSharedPreferences("COLLEGE_LOGO",MODE_PRIVATE);

        // An empty KEY_LANGUAGE_CODE means no locale override. Otherwise showMessage switches the
        // locale and re-inflates and rebinds the layout; this runs before the click listeners and
        // saved credentials are applied below, so those land on the final views rather than on
        // discarded ones.
        if(!languagePrefs.getString("KEY_LANGUAGE_CODE", "").equals("")){
            showMessage(languagePrefs.getString("KEY_LANGUAGE_CODE", ""));
        }

        // These helpers must exist before any click can reach validateAndLogin or a login callback
        // arrives.
        networkChecker = new DeviceInfo(getApplicationContext());
        progressDialog = new ProgressDialogFragment();
        loginPresenter = new InitialResponseHandler(this);
        credentialPrefs = getSharedPreferences("SP_CREDENTIALS", MODE_PRIVATE);
        btnLogIn.setOnClickListener(this);
        tvGetUsernamePassword.setOnClickListener(this);
        // Clearing the transformation method stops the button text from being shown in all caps.
        btnLogIn.setTransformationMethod(null);
        MyApplication.getInstance().trackScreenView(getString(R.string.screen_login));
        // Password input types can switch the field to a monospace typeface, so the default
        // typeface is restored and the text is masked with dots.
        edtLoginPassword.setTypeface(Typeface.DEFAULT);
        edtLoginPassword.setTransformationMethod(new PasswordTransformationMethod());

        // Asks for missing permissions on launch; the screen does not wait for the answer.
        checkPermissions();
        loadSavedCredentials();

        // Builds a Google Sign-In client that requests the account email and keeps it in
        // googleSignInClient.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);
        GoogleSignIn.getLastSignedInAccount(this);

        // The language icon opens the bottom-sheet picker.
        imgLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLanguageDialog();
            }
        });

        // Runs after any re-inflation in showMessage, so the translated text goes onto the views
        // actually on screen.
        initLabels();

    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * catching RuntimeException keeps onDestroy from crashing in that case.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(messageReceiver);
            LocalBroadcastManager.getInstance(getApplicationContext());
        } catch (RuntimeException e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case 1: {

                if (grantResults.length > 0) {
                    int firstResult = grantResults[0];
                }

                break;

            }
        }
    }

    /**
     * Does nothing for a null response. Otherwise it saves the serialized response and the school
     * logo and name, the configuration flag when present, and, depending on the checkbox, stores
     * or removes the trimmed credentials, then saves user ids via saveUserInfo. Last it shows the
     * update dialog when the response carries an update whose version code is above 26 (27 shows
     * it, 26 goes straight on), and otherwise opens the welcome screen.
     */
    @Override
    public void showInitial(InitialResponse initialResponse, String message) {
        if (initialResponse != null) {
            String json = new Gson().toJson(initialResponse.getUserInfo());
            SharedPreferences.Editor editor = credentialPrefs.edit();
            SharedPreferences.Editor editor1 = collegeLogoPrefs.edit();
            editor.putString("SP_INITIAL_RESPONSE", json);
            editor.apply();

            editor1.putString("KEY_COL_LOGO", initialResponse.getUserInfo().getSchoolLogo());
            editor1.putString("SP_KEY_SCHOOL_NAME", initialResponse.getUserInfo().getSchoolName());
            editor1.apply();

              editor.commit();

            // Replaces the user-info JSON put above under the same key, so SP_INITIAL_RESPONSE
            // ends up holding the whole serialized response.
            editor.putString("SP_INITIAL_RESPONSE",new Gson().toJson(initialResponse));
            editor.apply();

            editor.commit();

            // CONFIGURE_STATUS is only written when the response has a config status; otherwise
            // any earlier value is kept.
            if (initialResponse.getConfigStatus() != null) {
                editor.putBoolean("CONFIGURE_STATUS", initialResponse.getConfigStatus().isAllConfigured());
                editor.apply();
            }

            // When unticked, both keys are removed only if a username is stored, so logging in
            // without the box clears previously remembered credentials.
            if (chkRememberPassword.isChecked()) {
                editor.putString("SP_KEY_USER_NAME", edtLoginUsername.getText().toString().trim());
                editor.putString("SP_KEY_PASSWORD", edtLoginPassword.getText().toString().trim());
                editor.apply();
            } else {
                if (credentialPrefs.getString("SP_KEY_USER_NAME", null) != null) {
                    editor.remove("SP_KEY_USER_NAME");
                    editor.remove("SP_KEY_PASSWORD");
                    editor.apply();
                }
            }

            saveUserInfo(initialResponse.getUserInfo());

            AppUpdate appUpdate = initialResponse.getAppUpdate();

            if (initialResponse.getAppUpdate() != null && 26 < appUpdate.getVersionCode()) {

                UpdateDialogFragment dialogFragment = new UpdateDialogFragment();
                // UPDATE opens the store and leaves this screen open, CANCEL continues to the
                // welcome screen, and CLOSE finishes the activity without going further.
                dialogFragment.show(getSupportFragmentManager(), initialResponse.getAppUpdate(), new UpdateDialogFragment.UpdateListener() {
                    @Override
                    public void onStatusSelected(UpdateStatus status) {
                        switch (status) {
                            case UPDATE:
                                openPlayStore();
                                break;
                            case CANCEL:
                                navigateToWelcome(initialResponse);
                                break;
                            case CLOSE:
                                finish();
                                break;
                        }
                    }
                });
            } else {
                navigateToWelcome(initialResponse);
            }
        }
    }
    /**
     * Turns a language code into a Locale, makes it the default and applies it to the base
     * context's resources, then re-inflates the layout and rebinds the views so strings load in
     * that language. Listeners or text set on the previous views are lost, so callers must set
     * them afterwards.
     */
    @Override
    public void showMessage(String value) {
        String languageToLoad  = value;
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

}
