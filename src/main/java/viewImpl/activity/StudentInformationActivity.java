/*
 * Shows a student's profile screen: it loads the student's details and photo through response
 * handlers, sets the menu labels through a translation helper, and lets the user replace the
 * photo. The intent extra "FROM" picks the mode. A value of 1 reads the selected child from the
 * SP_SELECTED_CHILD preferences and shows the sub-menu and edit button, while any other value
 * reads a StudentUniqueCode from the "STUD" extra and shows the add-photo button. The listener
 * callbacks it implements store the loaded StudentInformation and the decoded photo, and that
 * stored object decides whether the three detail rows open. Replacing the photo runs in this
 * order: checkPermissions, PermissionsListener, pickImage, the picker activity, onActivityResult,
 * then uploadProfilePhoto with a Base64 JPEG.
 */
package viewImpl.activity;

import com.google.android.material.snackbar.Snackbar;
import app.callbacks.ClassDetailListener;
import app.callbacks.StudentInfoListener;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dialog.DialogCallback;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;
import com.karumi.dexter.Dexter;

import app.api.ProfileResponseHandler;
import app.api.StudentInfoResponseHandler;
import app.callback.ReportListener;
import app.util2.AppUtils;
import app.util2.FileUtils;

import session.LogoutHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;

import model.vo.InitialResponse;
import model.vo.ProgressDialogFragment;
import model.vo.ProfileImageModel;
import model.vo.Status;
import model.vo.StudentInformation;
import model.vo.StudentUniqueCode;

import viewImpl.fragment.ChangePasswordFragment;
import viewImpl.fragment.ContactInfoFragment;
import viewImpl.fragment.PersonalInfoFragment;
import viewImpl.fragment.PostalInfoFragment;

public class StudentInformationActivity extends AppCompatActivity implements ClassDetailListener, StudentInfoListener {


    @BindView(R.id.tbl_common_fragment)
    Toolbar tblCommonFragment;
    @BindView(R.id.ll_student_information)
    LinearLayout llStudentInformation;
    @BindView(R.id.iv_user_profile)
    ImageView ivUserProfile;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_add_photo)
    ImageView ivAddProfilePhoto;
    @BindView(R.id.tv_personal_info)
    TextView tvPersonalInfo;
    @BindView(R.id.tv_pre_info_desc)
    TextView tvPersonalInfoDesc;
    @BindView(R.id.tv_contact_info)
    TextView tvContactInfo;
    @BindView(R.id.tv_contact_info_desc)
    TextView tvContactInfoDesc;
    @BindView(R.id.tv_postal_info)
    TextView tvPostalInfo;
    @BindView(R.id.tv_postal_info_desc)
    TextView tvPostalInfoDesc;
    @BindView(R.id.tv_change_pass)
    TextView tvChangePass;
    @BindView(R.id.tv_change_pass_desc)
    TextView tvChangePassDesc;
    @BindView(R.id.tv_share_app)
    TextView tvShareApp;
    @BindView(R.id.tv_share_app_desc)
    TextView tvShareAppDesc;
    @BindView(R.id.tv_rate_app)
    TextView tvRateApp;
    @BindView(R.id.tv_rate_app_desc)
    TextView tvRateAppDesc;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_logout_desc)
    TextView tvLogoutDesc;
    @BindView(R.id.fab_edit_profile)
    FloatingActionButton fabEditProfile;
    @BindView(R.id.ll_personal_details)
    LinearLayout llPersonalDetails;
    @BindView(R.id.ll_contact_details)
    LinearLayout llContactDetails;
    @BindView(R.id.ll_postal_details)
    LinearLayout llPostalDetails;
    @BindView(R.id.ll_transport_details)
    LinearLayout llTransportDetails;
    @BindView(R.id.ll_sub_menu)
    LinearLayout llSubMenu;
    /**
     * Set only by showStudentInfo when at least one of its lists is non-null. It stays null until
     * then, so the detail rows show a toast instead of opening a screen.
     */
    private StudentInformation studentInformation;
    /**
     * Sends the photo upload. Its type is app.callback.StudentInfoListener, not the
     * app.callbacks.StudentInfoListener interface this class implements.
     */
    private app.callback.StudentInfoListener studentInfoListener;
    /**
     * Receives the three values logged from onCreate.
     */
    private ReportListener reportListener;
    /**
     * Created once in onCreate. It is shown from onDismiss and dismissed from showLoading,
     * showFailure and showStatusError.
     */
    private ProgressDialogFragment progressDialog;
    private SharedPreferences credentialsPrefs,userInfoPrefs;
    /**
     * Holds the selected child's SP_SEL_UA_ID, SP_SEL_REG_ID and SP_SEL_STUD_NAME, which are read
     * only when FROM is 1.
     */
    private SharedPreferences sharedPreferencesChild;
    /**
     * Parsed from the SP_INITIAL_RESPONSE JSON in credentialsPrefs. Only its school id is read,
     * and only in the FROM == 1 branch.
     */
    private InitialResponse initialResponse;
    private TranslationHelper stringsHelper;

    /**
     * Sets each menu title and subtitle from English source text through the translation helper,
     * then wires the add-photo image to the permission check. It touches bound views, so it must
     * run after ButterKnife.bind; onCreate calls it last.
     */
    private void setupMenuLabels() {
        stringsHelper.translateText("Personal Details",tvPersonalInfo);
        stringsHelper.translateText("View your personal details",tvPersonalInfoDesc);
        stringsHelper.translateText("Contact Details",tvContactInfo);
        stringsHelper.translateText("View your contact details",tvContactInfoDesc);
        stringsHelper.translateText("Postal Details",tvPostalInfo);
        stringsHelper.translateText("View your postal details",tvPostalInfoDesc);
        stringsHelper.translateText("Change Password",tvChangePass);
        stringsHelper.translateText("Manage your password",tvChangePassDesc);
        stringsHelper.translateText("Share App",tvShareApp);
        stringsHelper.translateText("Share via link",tvShareAppDesc);
        stringsHelper.translateText("Rate App",tvRateApp);
        stringsHelper.translateText("We would love your feedback",tvRateAppDesc);
        stringsHelper.translateText("Log out",tvLogout);
        stringsHelper.translateText("You need to be logged in to log out",tvLogoutDesc);

        ivAddProfilePhoto.setOnClickListener((View v) -> checkPermissions(v));
    }


    /**
     * Compresses the bitmap to JPEG at quality 100 and returns the bytes as Base64 text. A null
     * bitmap returns the empty string, which onActivityResult treats as nothing to upload.
     * Base64.DEFAULT adds line breaks, so long results span several lines.
     */
    public static String encodeBitmapToBase64(Bitmap image) {
        String encImage = "";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        if(image!=null) {
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] b_array = baos.toByteArray();
            encImage = Base64.encodeToString(b_array, Base64.DEFAULT);
        }
        return encImage;
    }

    /**
     * Asks Dexter for camera and write-storage access in one request, and a new
     * PermissionsListener bound to this activity gets the outcome. The view argument is not read.
     */
    private void checkPermissions(View view) {
            Dexter.withActivity(this)
                    .withPermissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new PermissionsListener(this))
                    .check();
    }

    /**
     * Positive button of the denied-permission dialog. It closes the dialog first, then opens this
     * app's system settings page.
     */
    private void onOpenSettingsClicked(DialogInterface dialog, int which) {
        dialog.cancel();
        openAppSettings();
    }

    /**
     * Negative button. It only closes the dialog, so the photo flow ends there.
     */
    private static void onCancelClicked(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Starts ImagePickerActivity with option 0 (camera) and the aspect ratio locked to x by y. The
     * result comes back to onActivityResult under the given request code.
     */
    private void launchCameraPicker(int x, int y, int code) {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 0);
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", x);
        intent.putExtra("aspect_ratio_Y", y);
        startActivityForResult(intent, code);
    }

    /**
     * Same as launchCameraPicker except that option 1 selects the gallery.
     */
    private void launchGalleryPicker(int x, int y, int code) {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 1);
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", x);
        intent.putExtra("aspect_ratio_Y", y);
        startActivityForResult(intent, code);
    }

    /**
     * Opens the system app-details screen for this package, where the user can grant a permanently
     * denied permission. Request code 101 is not matched in onActivityResult, so returning from
     * settings changes nothing on this screen.
     */
    private void openAppSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Chooses which id the upload is made against, based on the mode. With FROM 1 it uses the
     * selected child's SP_SEL_UA_ID, or 0 if none is stored. Otherwise it uses the unique code id
     * from the STUD extra. Both paths call onTriple with "3" first and the Base64 image last.
     */
    private void uploadProfilePhoto(String encImage) {
        if(getIntent().getIntExtra("FROM",0) == 1){
            studentInfoListener.onTriple("3",String.valueOf(sharedPreferencesChild.getInt("SP_SEL_UA_ID",0)),encImage);
        }else {

            StudentUniqueCode studentUniqueCode;
            studentUniqueCode = (StudentUniqueCode) getIntent().getSerializableExtra("STUD");

            studentInfoListener.onTriple("3", String.valueOf(studentUniqueCode.getUniqueCodeId()),encImage);
        }


    }

    /**
     * Passes the three values unchanged, in the same order, to the ProfileResponseHandler created
     * in onCreate.
     */
    private void logDataLoad(String registrationId,String accessCode,String schoolId) {
        reportListener.onTriple(registrationId,accessCode,schoolId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind on the next lines, because every bound
        // view is looked up in it. A missing id throws there.
        setContentView(R.layout.activity_student_information);
        progressDialog = new ProgressDialogFragment();
        ButterKnife.bind(this);
        stringsHelper = new TranslationHelper(this, null);
        setSupportActionBar(tblCommonFragment);
        // Returns the toolbar just set as the action bar. The null check below guards only the
        // up-button and title setup.
        ActionBar actionBar = getSupportActionBar();
        // Both handlers are created before the mode branch, because logDataLoad inside each branch
        // uses reportListener.
        reportListener = new ProfileResponseHandler(this);
        studentInfoListener = new StudentInfoResponseHandler(this);
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            stringsHelper.translateToolbarTitle("My Profile", actionBar);
        }

        credentialsPrefs  = getSharedPreferences("SP_CREDENTIALS",MODE_PRIVATE);
        userInfoPrefs  = getSharedPreferences("SP_USER_INFO",MODE_PRIVATE);
        sharedPreferencesChild = getSharedPreferences("SP_SELECTED_CHILD", MODE_PRIVATE);

        // Parsed on every create. Its school id feeds logDataLoad when FROM is 1.
        initialResponse = new Gson().fromJson(credentialsPrefs.getString("SP_INITIAL_RESPONSE",""),InitialResponse.class);


        // A missing FROM extra defaults to 0 and takes the else branch, which needs the STUD
        // extra.
        if(getIntent().getIntExtra("FROM",0) == 1){
            ivAddProfilePhoto.setVisibility(View.GONE);
            llSubMenu.setVisibility(View.VISIBLE);
            fabEditProfile.setOnClickListener(v -> startActivity(new Intent(this, EditStudentActivity.class)));
            // Calls onCode on a new StudentInfoResponseHandler with the stored child id, or 0 if
            // absent. The studentInfoListener field is a separate instance.
            new StudentInfoResponseHandler(this).onCode(sharedPreferencesChild.getInt("SP_SEL_UA_ID", 0));
            // Shows the stored child name, or the text "0" when none is stored.
            tvUserName.setText(sharedPreferencesChild.getString("SP_SEL_STUD_NAME","0"));
            // The middle argument is the constant "3" in both branches. The school id comes from
            // the parsed initial response.
            logDataLoad(String.valueOf(sharedPreferencesChild.getInt("SP_SEL_REG_ID", 0)),String.valueOf(3),String.valueOf(initialResponse.getUserInfo().getSchoolId()));
        }else {
            ivAddProfilePhoto.setVisibility(View.VISIBLE);
            // Replaces the "My Profile" title set earlier with "Profile" in this mode.
            stringsHelper.translateToolbarTitle("Profile", actionBar);
            llSubMenu.setVisibility(View.GONE);
            // This mode needs a StudentUniqueCode in the STUD extra. It is dereferenced below
            // without a null check.
            StudentUniqueCode studentUniqueCode = (StudentUniqueCode) getIntent().getSerializableExtra("STUD");
            new StudentInfoResponseHandler(this).onCode(studentUniqueCode.getUniqueCodeId());
            // Builds the display name as first name, a space, then last name, for example "Ana
            // Diaz".
            tvUserName.setText(studentUniqueCode.getStudentFirstName() + " " + studentUniqueCode.getStudentLastName());
            logDataLoad(String.valueOf(studentUniqueCode.getRegId()),String.valueOf(3),String.valueOf(studentUniqueCode.getSchoolId()));
        }
        // Runs last, so the labels and the add-photo listener are set after both branches.
        setupMenuLabels();
    }

    /**
     * Opens the personal screen only when StudentInformation has arrived with a non-empty student
     * info list. The whole object is passed under "student_info"; otherwise a toast is shown. The
     * contact and postal rows follow the same pattern, each checking its own list.
     */
    @OnClick(R.id.ll_personal_details)
    void clickPersonalDetails(View view) {
        if (studentInformation != null && studentInformation.getStudentInfo() != null && studentInformation.getStudentInfo().size() > 0) {
            Intent intent = new Intent(this, PersonalInfoFragment.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("student_info", studentInformation);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Toast.makeText(this, "Service not avaialble", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The gate here is the contact info list, but the full StudentInformation is still passed on.
     */
    @OnClick(R.id.ll_contact_details)
    void clickContactDetails(View view) {
        if (studentInformation != null && studentInformation.getContactInfo() != null && studentInformation.getContactInfo().size() > 0) {
            Intent intent = new Intent(this, ContactInfoFragment.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("student_info", studentInformation);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Toast.makeText(this, "Service not avaialble", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * The gate here is the postal info list, and the screen again receives the full object.
     */
    @OnClick(R.id.ll_postal_details)
    void clickPostalDetails(View view) {
        if (studentInformation != null && studentInformation.getPostalInfo() != null && studentInformation.getPostalInfo().size() > 0) {
            Intent intent = new Intent(this, PostalInfoFragment.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("student_info", studentInformation);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Toast.makeText(this, "Service not avaialble", Toast.LENGTH_LONG).show();
        }

    }

    @OnClick(R.id.ll_transport_details)
    void clickTransportDetails(View view) {
        // No action for transport details.
    }

    /**
     * Copies every extra of this activity's intent, including FROM or STUD, onto the password
     * screen's intent.
     */
    @OnClick(R.id.ll_change_password)
    void clickChangePassword(View view) {
        Intent intent = new Intent(this, ChangePasswordFragment.class);
        intent.putExtras(getIntent().getExtras());
        startActivity(intent);
    }

    /**
     * Only constructs a LogoutHelper with this activity; nothing else in this class runs
     * afterwards.
     */
    @OnClick(R.id.ll_log_out)
    void clickLogout(View view) {
        new LogoutHelper(this);
    }

    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Treats the result as empty only when all three lists are null, and then shows an alert that
     * closes the screen once acknowledged. If any list is non-null, even an empty one, the object
     * is stored, and the click handlers then check each list's size.
     */
    @Override
    public void showStudentInfo(StudentInformation studentInformation) {
        if (studentInformation.getStudentInfo() == null && studentInformation.getContactInfo() == null &&
                studentInformation.getPostalInfo() == null) {
            AppUtils.showAlertDialog(this, "", getResources().getString(R.string.error_info_not_avail), true, new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                    finish();
                }
            });
        } else {
            this.studentInformation = studentInformation;
        }
    }

    /**
     * Showing a DialogFragment can throw once the activity state is saved. The exception is
     * reported through MyApplication tracking instead of ending the app.
     */
    @Override
    public void onDismiss() {
        try {
            if (progressDialog != null) {
                progressDialog.show(getSupportFragmentManager(), "Student");
            }
        } catch (Exception e) {
            MyApplication.getInstance().trackException(e);
            MyApplication.getInstance().trackEvent("Exception", "Illegal State", "Student Information");
        }
    }

    /**
     * A null status is ignored, so no snackbar appears and the progress dialog is left as it is.
     */
    @Override
    public void showFailure(Status status) {
        if (status != null) {
            AppUtils.showSnackbar(llStudentInformation, status.getMessage(), Snackbar.LENGTH_SHORT);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Called by PermissionsListener after a full grant. It shows the camera or gallery choice, and
     * both callbacks pass the same aspect ratio and request code to their launcher.
     */
    final void pickImage(int aspectX, int aspectY, int reqCode){
        ImagePickerActivity.showImagePickerOptions(this, new ImagePickerActivity.ImagePickerCallback() {
            @Override
            public void onCameraSelected() {
                launchCameraPicker(aspectX, aspectY, reqCode);
            }

            @Override
            public void onGallerySelected() {
                launchGalleryPicker(aspectX, aspectY, reqCode);
            }
        });
    }

    /**
     * Called by PermissionsListener on a permanent denial. The system prompt no longer appears in
     * that state, so the only route offered is the settings page.
     */
    final void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_permission_title));
        builder.setMessage(getString(R.string.dialog_permission_message));
        builder.setPositiveButton(getString(R.string.go_to_settings), (dialog, which) -> onOpenSettingsClicked(dialog, which));
        builder.setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> onCancelClicked(dialog, which));
        builder.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this activity. The event still goes on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Tries the market URI first. If no app handles it, ActivityNotFoundException triggers the
     * same request as a web page.
     */
    @OnClick(R.id.ll_rate_us)
    void clickRateUs(View view){
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
    /**
     * Builds a plain-text share message with an app name and a store link, then lets the user pick
     * the target app from a chooser.
     */
    @OnClick(R.id.ll_share_app)
    void clickShareApp(View v){
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");

            String shareBody = "\nCheck out the App :\n\n" + getResources().getString(com.karumi.dexter.R.string.app_name);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + ":\n https://play.google.com/store/apps/details?id=com.example.schoolapp\n\n");
            startActivity(Intent.createChooser(sharingIntent, "choose one"));
        } catch (Exception e) {
        }
    }

    /**
     * Same as showFailure except that status is read without a null check.
     */
    @Override
    public void showStatusError(Status status) {
        AppUtils.showSnackbar(llStudentInformation, status.getMessage(), Snackbar.LENGTH_SHORT);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows the profile photo from the response's Base64 string; a null string leaves the current
     * image in place. The decoding runs in a Runnable posted to a Handler on the current thread's
     * looper, so it happens after the current message finishes.
     */
    @Override
    public void showClassDetail(ProfileImageModel profileImageModel) {
        String encoded_string = profileImageModel.getPhotos();
        if(encoded_string != null){
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Flag 0 is Base64.DEFAULT, which accepts the line breaks that
                        // encodeBitmapToBase64 produces.
                        byte[] decodedByte = Base64.decode(encoded_string, 0);
                        // If the bytes are not an image, decodeByteArray returns null. The view is
                        // then cleared rather than an exception being thrown.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);

                        ivUserProfile.setImageBitmap(bitmap);
                        // In FROM 1 mode, the decoded bitmap is also kept in
                        // AppUtils.cachedBitmap, where other code can read it.
                        if(getIntent().getIntExtra("FROM",0) == 1) {
                            AppUtils.cachedBitmap = bitmap;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            handler.post(runnable);
        }
    }

    /**
     * Acts only on request 105 with RESULT_OK. It reads the picker's Uri from the "path" extra,
     * loads the file as a bitmap, shows it, and uploads it. Cancelled results and other codes,
     * such as 101 from settings, are ignored. Any exception, such as a null data intent or a
     * missing file, is printed and the upload is skipped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 105 && resultCode == RESULT_OK) {
            try {
                Uri imageUri = data.getParcelableExtra("path");
                File file = FileUtils.getFileFromUri(this, imageUri);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Default options decode the image at full size, and the whole image is then
                // re-encoded at quality 100.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                ivUserProfile.setImageBitmap(bitmap);
                String encImage = encodeBitmapToBase64(bitmap);
                // An empty string means the file did not decode to a bitmap, so nothing is
                // uploaded.
                if (!encImage.isEmpty()) {
                    uploadProfilePhoto(encImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
