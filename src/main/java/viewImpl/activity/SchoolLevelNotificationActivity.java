/*
 * Lets a signed-in user compose a notice with a title, a message, an audience choice and an
 * optional image, and passes it to ImageUploadPresenter for upload. onCreate binds the views,
 * reads the school id, registration id and class list from the InitialResponse in the launching
 * Intent, and routes clicks to onClick. The radio group sets the audience code sent with the
 * notice, and only the class-wise choice shows the class spinner. An image comes from either the
 * camera, which writes to a timestamped file, or a picker, and both paths end in
 * selectedImageFile, which validateAndSend attaches. The presenter is built with this activity as
 * its view, so it can report through showLoading, hideLoading, showUploadResult and
 * showUploadError; a successful result clears the form.
 */
package viewImpl.activity;

import com.google.android.material.snackbar.Snackbar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import dialog.DialogCallback;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import ui.ImageUploadView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import app.util2.AppUtils;
import app.util2.FileUtils;

import model.vo.FacultyClass;
import model.vo.ImageSource;
import model.vo.InitialResponse;
import model.vo.Status;
import model.vo.UserInfo;
import model.vo.ProgressDialogFragment;
import model.vo.DeviceInfo;

import app.callback2.ImageUploadPresenter;

/******************************************************************
 * *
 * This class implements ImageUploadView to send notifications
 * => Dependent on ImageUploadPresenter
 * => Uses InitialResponse object received on Login to get the class list and other details
 *
 *****************************************************************/
public class SchoolLevelNotificationActivity extends AppCompatActivity implements View.OnClickListener, ImageUploadView {

    @BindView(R.id.spi_notification_class)
    Spinner spiNotificationClass;
    @BindView(R.id.edt_notice_title)
    EditText edtNotificationTitle;
    @BindView(R.id.edt_notice_message)
    EditText edtNotificationMessage;
    @BindView(R.id.rbg_notification)
    RadioGroup rbgNotification;
    @BindView(R.id.rl_bulk_notification)
    RelativeLayout rlBulkNotification;
    @BindView(R.id.tv_clear_attach)
    TextView tvClearAttach;
    @BindView(R.id.tv_attach_image)
    TextView tvAttachImage;
    @BindView(R.id.tv_lbl_class)
    TextView tvLblClass;
    @BindView(R.id.btn_notice_send)
    Button btnNotificationSend;
    @BindView(R.id.iv_capture_image)
    ImageView ivCaptureImage;
    @BindView(R.id.img_selected_image)
    ImageView imgSelectedImage;
    @BindView(R.id.iv_attach_image)
    ImageView ivAttachImage;

    @BindView(R.id.rb_staff)
    RadioButton rbStaff;

    @BindView(R.id.rb_all)
    RadioButton rbAll;

    @BindView(R.id.rb_all_student)
    RadioButton rbAllStudent;

    @BindView(R.id.rb_class_wise)
    RadioButton rbClassWise;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /******************************************************************
     * UI variables
     *****************************************************************/
    private ProgressDialogFragment progressDialog;

    /******************************************************************
     * Helpers variables
     *****************************************************************/
    private DeviceInfo networkChecker;
    private Context appContext;

    /**
     * Maps each class name shown in the spinner to its division id. LinkedHashMap keeps list
     * order, so spinner positions follow the class list; a repeated name keeps its first position
     * but takes the last division id.
     */
    private LinkedHashMap classIdMap;

    /**
     * onActivityResult matches this code to recognise a returning camera capture.
     */
    private final int requestCodeCamera = 100;
    /**
     * onActivityResult matches this code to recognise a returning gallery or content pick.
     */
    private final int requestCodePick = 200;
    private final int requestCodeCaptureAlt = 100;

    /**
     * imagePath holds the camera target path, or the uri path that saveImage reports.
     * imageFileName is the timestamped name. capturedImagePath is the absolute path handed to
     * saveImage once the camera returns.
     */
    private String imagePath, imageFileName, capturedImagePath;
    /**
     * The file sent with the notice; null means the notice goes out without an image.
     */
    private File selectedImageFile;
    /**
     * Both are filled from the login response's UserInfo in onCreate and stay 0 when no response
     * was passed.
     */
    private int schoolId, regId;
    private TranslationHelper viewTextHelper;


    /**
     * Replaces hints and labels with translated text; onCreate calls it last, after binding, so
     * every view already exists.
     */
    private void setupTexts() {


        viewTextHelper.translateEditHint("Title", edtNotificationTitle);

        viewTextHelper.translateEditHint("Message", edtNotificationMessage);

        viewTextHelper.translateText("Send", btnNotificationSend);

        viewTextHelper.translateText(getString(R.string.title_notification_all), rbAll);

        viewTextHelper.translateText(getString(R.string.title_notification_staff_wise), rbStaff);
        viewTextHelper.translateText(getString(R.string.title_notification_student), rbAllStudent);
        viewTextHelper.translateText(getString(R.string.title_notification_class_wise), rbClassWise);


    }


    /**
     * Maps the checked radio button to the audience code: all is 1, staff 2, all students 3,
     * class-wise 4, and with nothing checked it stays 0. For example, checking rb_staff gives 2,
     * which validateAndSend sends as "2".
     */
    private short getNotificationType() {
        short notificationType = 0;
        switch (rbgNotification.getCheckedRadioButtonId()) {
            case R.id.rb_all:
                notificationType = 1;
                break;
            case R.id.rb_staff:
                notificationType = 2;
                break;
            case R.id.rb_all_student:
                notificationType = 3;
                break;
            case R.id.rb_class_wise:
                notificationType = 4;
                break;
        }
        return notificationType;
    }

    /**
     * Callback target for the camera path: it records the path that saveImage gives back, points
     * selectedImageFile at the saved file, previews it and shows the clear action.
     */
    private void showSelectedImage(String uriPath, String filePath) {
        imagePath = uriPath;
        selectedImageFile = new File(filePath);
        imgSelectedImage.setImageURI(Uri.fromFile(selectedImageFile));
        tvClearAttach.setVisibility(View.VISIBLE);
    }

    private void openImagePicker() {
        /**
         * Offers both a content chooser and the gallery picker for selecting an image
         */
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // GET_CONTENT lists any app that can supply an image; the ACTION_PICK gallery intent is
        // added as an extra initial choice.
        intent.setType("image/*");

        Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setType("image/*");

        Intent chooserIntent = Intent.createChooser(intent, "Select Image");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { pickIntent });

        // The chooser is wrapped in a second chooser; the picked item comes back to
        // onActivityResult under requestCodePick.
        startActivityForResult(Intent.createChooser(chooserIntent, "Select Picture"), requestCodePick);
    }

    // Camera photo intent
    public void openCamera() {
        try {
            // The photo goes under an atcovation folder in external storage; mkdirs returns false
            // when the folder already exists, and that result is ignored.
            String imagepath = Environment.getExternalStorageDirectory().toString();
            File folder = new File(imagepath + "/atcovation/");
            folder.mkdirs();

            //Set way to picture you will capture
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            Date now = new Date();
            // The yyyyMMdd_HHmmss stamp is second-precise, so two captures within the same second
            // share one file name.
            imageFileName = timeStampFormat.format(now) + ".jpg";
            imagePath = imagepath + "/atcovation/" + imageFileName;
            File file = new File(folder.toString(), imageFileName);
            // Kept in a field because onActivityResult needs this path after the camera app
            // returns.
            capturedImagePath = file.getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            // The FileProvider lets the camera app receive a content Uri instead of a File Uri

            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file));
            // Grants the receiving app read access to the content Uri; setFlags replaces any flags
            // already on the intent.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivityForResult(intent, requestCodeCamera);
        } catch (NullPointerException e) {
            // A NullPointerException during setup is only logged, and no camera is opened.
            e.printStackTrace();
        }
    }

    /**
     * Fills the class spinner with the class names, keeping each class's division id
     *
     * @param classList
     */
    public void populateClassSpinner(List<FacultyClass> classList) {
        // A null list leaves classIdMap null and the spinner without items, so a class-wise send
        // finds position -1 and is blocked in validateAndSend.
        if (classList != null) {
            classIdMap = new LinkedHashMap();
            for (FacultyClass facultyClass : classList) {
                classIdMap.put(facultyClass.getClassName(), facultyClass.getDivId());
            }

            // The spinner shows the map's keys in insertion order, so position n is the nth
            // distinct class name.
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(appContext,
                    R.layout.style_listview, new ArrayList<String>(classIdMap.keySet()));
            arrayAdapter.setDropDownViewResource(R.layout.style_listview);
            spiNotificationClass.setAdapter(arrayAdapter);
        }
    }

    @Override
    public void showUploadResult(Status status) {
        // The alert appears on both success and error; its callback only dismisses it.
        AppUtils.showAlertDialog(this, "", status.getMessage(), status.isError(), new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
            }
        });
        // Only on success are the title, message and attachment cleared and the spinner reset to
        // its first class, ready for the next notice; on error the input stays so the user can
        // retry.
        if (!status.isError()) {
            edtNotificationMessage.setText("");
            edtNotificationTitle.setText("");
            imageFileName = null;
            selectedImageFile = null;
            imgSelectedImage.setImageURI(null);
            tvClearAttach.setVisibility(View.GONE);
            tvAttachImage.setText("");
            edtNotificationTitle.requestFocus();
            spiNotificationClass.setSelection(0);
        }
    }

    @Override
    public void hideLoading() {
        // Guards against a call arriving before onCreate has created the dialog.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Validates input and sends the notification
     */
    public void validateAndSend() {
        String title = edtNotificationTitle.getText().toString().trim();
        String message = edtNotificationMessage.getText().toString().trim();
        int classId = 0;
        short notificationType = getNotificationType();
        boolean isFormValid = false;

        // Checks stop at the first failure: an empty title marks only the title field, even when
        // the message is empty too.
        if (title.equals("")) {
            edtNotificationTitle.setError(getString(R.string.error_enter_title));
        } else if (message.equals("")) {
            edtNotificationMessage.setError(getString(R.string.error_enter_message));
        } else {
            isFormValid = true;

            // A class-wise notice needs a spinner selection; position -1, as with an empty or
            // missing class list, blocks sending and shows a snackbar instead.
            if (notificationType == 4) {
                if (spiNotificationClass.getSelectedItemPosition() < 0) {
                    isFormValid = false;
                    AppUtils.showSnackbar(rlBulkNotification, getString(R.string.error_no_class_found), Snackbar.LENGTH_SHORT);
                } else if (classIdMap != null && classIdMap.size() > 0) {
                    // The selected label is looked up in classIdMap to get the division id. For
                    // any other audience classId stays 0, so an all-staff notice sends classId "0"
                    // and type "2".
                    classId = (int) classIdMap.get(spiNotificationClass.getSelectedItem().toString());
                }
            }
            if (isFormValid) {
                // With no network connection no presenter is created, and a dialog is shown
                // instead.
                if (networkChecker.isNetworkConnected()) {
                    // A new presenter is made for each send with this activity as its view. Title
                    // and message are read and trimmed again, the ids go as strings, and
                    // selectedImageFile may be null.
                    ImageUploadPresenter uploadPresenter = new ImageUploadPresenter(this);
                    uploadPresenter.uploadNotice(String.valueOf(schoolId), String.valueOf(regId),
                            edtNotificationTitle.getText().toString().trim(), edtNotificationMessage.getText().toString().trim(),
                            String.valueOf(classId), String.valueOf(notificationType), "", selectedImageFile);
                } else {
                    AppUtils.showNoInternetDialog(this, getString(R.string.no_internet_connection_title),
                            getString(R.string.no_internet_connection_title), true, new DialogCallback() {
                                @Override
                                public void onAction(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                }

            }
        }
    }

    @Override
    public void showLoading() {

        // Any earlier showing is dismissed before showing again; an exception from that dismiss is
        // logged and the show still runs.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception ex) {

            ex.printStackTrace();
        }
        if (progressDialog != null) {
            progressDialog.show(getSupportFragmentManager(), "show");
        }

    }

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);

        // Camera and picker results both arrive here and are told apart by request code; a result
        // other than RESULT_OK changes nothing.
        if (request == requestCodeCamera) {
            // A cancelled capture or pick leaves the current attachment as it is.
            if (RESULT_OK == result) {
                SchoolLevelNotificationActivity Me = this;
                // saveImage takes the captured path and calls back with a uri path and a file
                // path, which showSelectedImage turns into the attachment.
                AppUtils.saveImage(ImageSource.CAMERA, capturedImagePath, (uriPath, filePath) -> Me.showSelectedImage(uriPath, filePath));
            }
        } else if (request == requestCodePick && RESULT_OK == result) {
            try {
                // FileUtils turns the picked content Uri into a File; if that throws IOException,
                // the attachment and preview are cleared and a snackbar tells the user.
                selectedImageFile = FileUtils.getFileFromUri(this, data.getData());
                imgSelectedImage.setImageURI(Uri.fromFile(selectedImageFile));
                tvClearAttach.setVisibility(View.VISIBLE);
            } catch (IOException ex) {
                ex.printStackTrace();
                selectedImageFile = null;
                imgSelectedImage.setImageURI(null);
                tvClearAttach.setVisibility(View.GONE);
                AppUtils.showSnackbar(rlBulkNotification, "Unable to attach the selected image", Snackbar.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The send, camera and gallery views dispatch here; tvAttachImage is also registered but
        // falls to default and does nothing.
        switch (v.getId()) {
            case R.id.btn_notice_send:
                validateAndSend();
                break;

            case R.id.iv_capture_image:
                openCamera();
                break;

            case R.id.iv_attach_image:
                openImagePicker();
                break;

            case R.id.tv_clear_attach:
                // Clearing resets the file name, file, label and preview, so the next send carries
                // no image.
                if (imageFileName != null) {
                    imageFileName = null;
                }
                selectedImageFile = null;
                tvAttachImage.setText("");
                tvClearAttach.setVisibility(View.GONE);
                imgSelectedImage.setImageURI(null);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_school_level_notification);
        ButterKnife.bind(this);

        // Must exist before the toolbar title translation below and before setupTexts.
        viewTextHelper = new TranslationHelper(this, null);

        setSupportActionBar(toolbar);
        viewTextHelper.translateToolbarTitle(getString(R.string.title_send_notice),getSupportActionBar());
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);

        appContext = getApplicationContext();

        /******************************************************************
         * Helpers initialization
         *****************************************************************/
        networkChecker = new DeviceInfo(appContext);

        /******************************************************************
         * UI Init
         *****************************************************************/

        progressDialog = new ProgressDialogFragment();

        /******************************************************************
         * Event Listeners Init
         *****************************************************************/
        btnNotificationSend.setOnClickListener(this);
        ivCaptureImage.setOnClickListener(this);
        ivAttachImage.setOnClickListener(this);
        tvAttachImage.setOnClickListener(this);
        tvClearAttach.setOnClickListener(this);

        // Class spinner disabled
        spiNotificationClass.setEnabled(false);

        // The login response arrives as a Serializable extra under "BUNDLE_LOGIN_RESPONSE"; when
        // it is null, the class list stays empty and both ids stay 0.
        Bundle bundleFetch = getIntent().getExtras();
        InitialResponse initialResponse = (InitialResponse) bundleFetch.getSerializable("BUNDLE_LOGIN_RESPONSE");
        if (initialResponse != null) {
            populateClassSpinner(initialResponse.getFacultyClassList());
            UserInfo userInfo = initialResponse.getUserInfo();
            schoolId = userInfo.getSchoolId();
            regId = userInfo.getRegId();
        }

        // Only the class-wise choice enables and shows the spinner and its label; every other
        // choice disables and hides them.
        rbgNotification.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_class_wise:
                        // Enable class list selection
                        spiNotificationClass.setEnabled(true);
                        tvLblClass.setVisibility(View.VISIBLE);
                        spiNotificationClass.setVisibility(View.VISIBLE);
                        break;

                    default:
                        // Disable class list selection
                        spiNotificationClass.setEnabled(false);
                        tvLblClass.setVisibility(View.GONE);
                        spiNotificationClass.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // Clearing the transformation makes the button show its text as set, not through the
        // theme's all-caps transformation.
        btnNotificationSend.setTransformationMethod(null);

        setupTexts();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this activity.
        if (item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    public void showUploadError(Status status) {
        // An error shows the status message in an alert and leaves the form untouched, so the user
        // can edit and resend.
        AppUtils.showAlertDialog(this, "", status.getMessage(), status.isError(), new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }
}
