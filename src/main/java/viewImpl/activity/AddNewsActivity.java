/*
 * Builds and submits a news item made of a title, a description, an expiry date and one image.
 * onClick handles three views. The image button checks camera and storage permissions, then opens
 * an image picker whose result returns through onActivityResult under request code 105 and sets
 * imageFile. The expiry field opens a date picker limited to the next 15 days. The submit button
 * validates the form, builds a JSON body and hands it with the image to newsSubmitter.
 * newsSubmitter reports back through the NewsListener methods here, mainly showStatusB on success
 * and showFailure otherwise.
 */
package viewImpl.activity;

import app.api.NewsResponseHandler;
import app.callbacks.NewsListener;
import app.util2.AppUtils;
import app.util2.FileUtils;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import dialog.DialogCallback;

import com.melmetra.des_atcovation.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import model.vo.DeviceInfo;
import model.vo.News;
import model.vo.ProgressDialogFragment;
import model.vo.Status;
import model.vo.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class AddNewsActivity extends AppCompatActivity implements View.OnClickListener , NewsListener {

    @BindView(R.id.toolbar) Toolbar toolbar;
    Context context;
    /**
     * Read from the LOGIN_RESPONSE extra in onCreate and null when that extra is absent, in which
     * case submit does nothing.
     */
    private UserInfo userInfo;
    /**
     * Created once in onCreate; hideLoading dismisses it and onRetry shows it again.
     */
    private ProgressDialogFragment progressController;
    @BindView(R.id.edt_title) EditText edtTitle;
    @BindView(R.id.edt_description) EditText edtDescription;
    @BindView(R.id.edt_expiry) EditText edtExpiry;
    @BindView(R.id.iv_news) ImageView ivNews;
    @BindView(R.id.tv_title_counter) TextView tvTitleCounter;
    @BindView(R.id.tv_description_counter) TextView tvDescriptionCounter;
    @BindView(R.id.btn_pick_image) Button btnPickImage;
    @BindView(R.id.btn_submit) Button btnSubmit;

    /**
     * Used only to turn the day-month-year expiry text into the value sent as NewsExpiry_Date.
     */
    private AppUtils dateFormatter;
    /**
     * Queried before each upload; the upload is skipped when it reports no network.
     */
    private DeviceInfo networkHelper;
    /**
     * Built in onCreate with this activity, so upload results arrive at this activity's listener
     * methods.
     */
    private app.callback.NewsListener newsSubmitter;
    /**
     * Stays null until a picker result is converted to a file; validateInput rejects the form
     * while it is null, and clearForm sets it back to null.
     */
    private File imageFile = null;

    @Override
    public void showNews(News news) {

    }

    @Override
    public void hideLoading() {
        if (progressController != null){progressController.dismiss();}
    }

    @Override
    public void onRetry() {
        // Any exception from dismiss is printed and swallowed so that the show call below still
        // runs.
        try {
            if(progressController != null) {
                progressController.dismiss();
            }
        }catch (Exception ee){
            ee.printStackTrace();
        }
        progressController.show(getSupportFragmentManager(),"show");
    }

    @Override
    public void showFailure(Status status) {
        // Only reports the message; the form keeps its contents so the user can submit again.
        AppUtils.showAlertDialog(this, "", status.getMessage(), true, new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Checks title, description, expiry and image in that order and stops at the first gap, so at
     * most one alert is shown per tap; it returns true only when all four are present.
     */
    private boolean validateInput() {
        if (edtTitle.getText().toString().isEmpty()) {
            AppUtils.showAlertDialog(this, "", "Please Enter Title!", true, new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            });
            return false;

        }else if (edtDescription.getText().toString().isEmpty()) {
            AppUtils.showAlertDialog(this, "", "Please Enter Description!", true, new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            });
            return false;

        }else if (edtExpiry.getText().toString().isEmpty()) {
            AppUtils.showAlertDialog(this, "", "Please Select Expiry Date!", true, new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            });
            return false;

        }else if (imageFile == null){
            AppUtils.showAlertDialog(this, "", "Please Select News Image!", true, new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            });
            return false;

        }else {
            return true;
        }
    }

    /**
     * Runs on success; because imageFile is reset, a further submission needs a newly picked
     * image.
     */
    private void clearForm() {
        edtExpiry.setText("");
        edtDescription.setText("");
        edtTitle.setText("");
        imageFile = null;
        ivNews.setImageDrawable(getResources().getDrawable(R.drawable.no_image));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result under 105 is handled; a cancelled pick or a return from
        // app settings (101) leaves the current image and imageFile untouched.
        if (requestCode == 105 && resultCode ==RESULT_OK){
            try{
                // The picker returns the image as a Uri in the path extra. The preview is set
                // before conversion, so if conversion throws, the exception is printed and
                // imageFile keeps its earlier value.
                Uri uri = data.getParcelableExtra("path");
                ivNews.setImageURI(uri);
                imageFile = FileUtils.getFileFromUri(this, uri);
            }catch (Exception ee){
                ee.printStackTrace();
            }

        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_pick_image){
            Dexter.withActivity(this)
                    .withPermissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                            // Continues straight to the system permission prompt without showing
                            // any rationale of its own.
                            token.continuePermissionRequest();
                        }

                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // check if all permissions are granted
                            if (report.areAllPermissionsGranted()) {
                                // Requests a 5:3 crop; 105 must match the request code checked in
                                // onActivityResult.
                                showImageSourceChooser(5,3, 105);
                            }

                            // check for permanent denial of any permission
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                // show alert dialog navigating to Settings
                                showPermanentlyDeniedDialog();
                            }
                        }
                    }).check();

        }else if (id == R.id.edt_expiry){
            // The picker opens on the current day.
            Calendar calendar = Calendar.getInstance();
            int year, month, day;
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                    // The picker month is zero-based, so it is shifted by one and padded like the
                    // day: month index 2 gives j = 3, written 03, and day 7 is written 07.
                    int j = i1 + 1;
                    String str = j >= 10 ? String.valueOf(j) : String.valueOf("0" + j);
                    String str2 = i2 < 10 ? String.valueOf("0" + i2) : String.valueOf(i2);
                    // Produces day-month-year with dashes, the form passed to convertToIsoDate on
                    // submit.
                    edtExpiry.setText(str2 + "-" + str + "-" + i);
                }
            }, year, month, day);
            datePickerDialog.show();
            // expiry can be chosen from today up to 15 days ahead
            long currentDateTime = System.currentTimeMillis() - 1000;
            datePickerDialog.getDatePicker().setMinDate(currentDateTime);
            // 15*24*60*60 evaluates in int to 1,296,000, and multiplying by 1000L widens it to
            // 1,296,000,000 ms as a long.
            datePickerDialog.getDatePicker().setMaxDate(currentDateTime + 15*24*60*60*1000L);
        }else if (id == R.id.btn_submit){
            // A request is sent only when validation passes, userInfo is present and the network
            // check succeeds; in every other case nothing is sent from here.
            if (validateInput()){
                if (userInfo != null){
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("UserId", userInfo.getRegId());
                        jsonObject.put("News_Title",  edtTitle.getText().toString().trim());
                        jsonObject.put("News_Description",  edtDescription.getText().toString().trim());
                        jsonObject.put("NewsExpiry_Date", dateFormatter.convertToIsoDate(edtExpiry.getText().toString().trim()));
                        if (networkHelper.isNetworkConnected()) {
                            // The school id goes as a string and the image file travels beside the
                            // JSON text, not inside it.
                            newsSubmitter.onFileUploaded(jsonObject.toString(), String.valueOf(userInfo.getSchoolId()), imageFile);
                        }
                    } catch (JSONException ee) {
                        // A JSON error is printed and no upload is attempted.
                        ee.printStackTrace();
                    }

                }

            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_news);
        // Must run before any bound view is touched, because the listener setup below uses those
        // fields.
        ButterKnife.bind(this);
        context = getApplicationContext();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.ll_add_news));
        progressController = new ProgressDialogFragment();
        dateFormatter = new AppUtils();
        networkHelper = new DeviceInfo(getApplicationContext());
        newsSubmitter = new NewsResponseHandler(this);
        this.userInfo = (UserInfo) getIntent().getSerializableExtra("LOGIN_RESPONSE");
        btnPickImage.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // The expiry field is wired as a click target, so its date comes from the date picker
        // dialog.
        edtExpiry.setOnClickListener(this);
        edtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Shows the current length against a fixed maximum, so typing Hello shows 5 / 70;
                // null or empty text shows 0 / 70. The counter does not limit input itself.
                if (s != null && !s.toString().isEmpty()) {
                    int length = s.toString().length();
                    tvTitleCounter.setText(length + " / 70");
                } else {
                    tvTitleCounter.setText("0 / 70");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (s != null && !s.toString().isEmpty()) {
                    int length = s.toString().length();
                    // Same counter rule as the title, with a maximum of 500 shown.
                    tvDescriptionCounter.setText(length + " / 500");
                } else {
                    tvDescriptionCounter.setText("0 / 500");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity but still falls through to the superclass handler.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showStatusB(Status statusMessage) {
        // The form is cleared before the dialog appears. Its action returns RESULT_OK with RESULT
        // set to RELOAD so the caller can refresh, then closes this screen.
        clearForm();
        AppUtils.showAlertDialog(this, "", statusMessage.getMessage(), true, new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                Intent output = new Intent();
                output.putExtra("RESULT", "RELOAD");
                setResult(RESULT_OK, output);
                finish();
                dialog.dismiss();
            }
        });
    }

    /**
     * Positive button of the permanent-denial dialog; it closes the dialog before leaving for the
     * system settings.
     */
    private void onSettingsConfirmed(DialogInterface dialog, int which) {
        dialog.cancel();
        openAppSettings();
    }

    private static void onCancelClicked(DialogInterface dialog, int which) {
        dialog.cancel();
    }
    /**
     * Camera option 0, with the aspect ratio locked to the given values and the output bitmap
     * capped at 300 by 100.
     */
    private void launchCameraPicker(int ratioX, int ratioY, int requestCode) {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 0);
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", ratioX);
        intent.putExtra("aspect_ratio_Y", ratioY);
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 300);
        intent.putExtra("max_height", 100);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Gallery option 1 locks the aspect ratio in the same way but sets no size cap.
     */
    private void launchGalleryPicker(int ratioX, int ratioY, int requestCode) {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 1);
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", ratioX);
        intent.putExtra("aspect_ratio_Y", ratioY);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Opens this package's app details page under request 101, which onActivityResult ignores, so
     * the user must tap the pick button again after granting.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Whichever source the user picks receives the same ratio and request code.
     */
    private void showImageSourceChooser(int ratioX, int ratioY, int requestCode) {
        ImagePickerActivity.showImagePickerOptions(this, new ImagePickerActivity.ImagePickerCallback() {
            @Override
            public void onCameraSelected() {
                launchCameraPicker(ratioX, ratioY, requestCode);
            }

            @Override
            public void onGallerySelected() {
                launchGalleryPicker(ratioX, ratioY, requestCode);
            }
        });
    }

    /**
     * Shown only when a permission is permanently denied; it offers the settings page or cancel.
     */
    private void showPermanentlyDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_permission_title));
        builder.setMessage(getString(R.string.dialog_permission_message));
        builder.setPositiveButton(getString(R.string.go_to_settings), (dialog, which) -> onSettingsConfirmed(dialog, which));
        builder.setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> onCancelClicked(dialog, which));
        builder.show();
    }

}
