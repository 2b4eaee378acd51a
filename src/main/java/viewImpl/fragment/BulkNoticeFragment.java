/*
 * Collects a notice title, message, target school and receiver group, optionally with an image
 * from the camera or the gallery, and passes them to StatusReplyCallback for upload. onCreateView
 * binds the views, reads the login response from the arguments and fills the school spinner,
 * adding an "All" entry at position 0. The attachment lives in attachImagePath and attachFileName.
 * launchCamera, onActivityResult and the clear action set or reset them, and sendNotice reads them
 * when it builds the request. As the NoticeView, the fragment is called back through showLoading,
 * hideLoading, showStatus and showErrorStatus, and showStatus also resets the form.
 */
package viewImpl.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util2.AppUtils;
import app.callback2.StatusReplyCallback;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.des_atcovation.R;

import app.view.NoticeView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import model.vo.DeviceInfo;
import model.vo.ImageSource;
import model.vo.InitialResponse;
import model.vo.ProgressDialogFragment;
import model.vo.School;
import model.vo.Status;

import org.json.JSONException;
import org.json.JSONObject;

import viewImpl.activity.MyApplication;

/**
 * Screen for sending one notice to a chosen school and receiver group, with an optional image from
 * the camera or the gallery. The send result comes back through showStatus or showErrorStatus.
 */
public class BulkNoticeFragment extends Fragment implements View.OnClickListener, NoticeView {

    @BindView(R.id.rl_bulk_notice)
    RelativeLayout rlBulkNotice;
    @BindView(R.id.edt_notice_title)
    EditText edtNoticeTitle;
    @BindView(R.id.btn_notice_send)
    Button btnNoticeSend;
    @BindView(R.id.edt_notice_message)
    EditText edtNoticeMessage;
    @BindView(R.id.tv_attach_image)
    TextView tvAttachImage;
    @BindView(R.id.tv_clear_attach)
    TextView tvClearAttach;
    @BindView(R.id.rbg_receiver_type)
    RadioGroup rbgReceiverType;
    @BindView(R.id.iv_capture_image)
    ImageView ivCaptureImage;
    @BindView(R.id.spi_school_name)
    Spinner spiSchoolName;
    @BindView(R.id.iv_attach_image)
    ImageView ivAttachImage;

    /**
     * Application context taken in onCreateView and used for string lookups and for the
     * DeviceInfo; it outlives the hosting activity.
     */
    private Context appContext;
    /**
     * Connectivity checker that sendNotice consults twice: once before validating the school and
     * once just before the upload.
     */
    private DeviceInfo networkHelper;
    /**
     * One dialog instance shared by showLoading and hideLoading; it is created in onCreateView, so
     * neither may run before the view exists.
     */
    private ProgressDialogFragment loadingDialog;
    private View rootView;
    /**
     * Set once the views and state are built; onCreateView reuses rootView only when there is
     * saved state and this flag is already true.
     */
    private boolean initialized;
    /**
     * attachImagePath is the file uploaded with the notice (null when nothing is attached),
     * captureImagePath is the file the camera writes to, and attachFileName is the name shown in
     * tvAttachImage and sent with the upload.
     */
    private String attachImagePath, captureImagePath, attachFileName;
    private InitialResponse loginResponse;
    /**
     * Holds School objects; after populateSchools, index 0 is the added "All" entry, so spinner
     * positions equal list indices.
     */
    private LinkedList schoolList;

    public BulkNoticeFragment() {}
    /**
     * Request codes that let onActivityResult tell a camera result from a gallery result.
     */
    private final int CAMERA_REQUEST_CODE = 100;
    private final int GALLERY_REQUEST_CODE = 200;

    @Override
    public void showErrorStatus(Status status) {
        // Only the message is shown; the typed title, message and attachment stay, so the user can
        // retry.
        AppUtils.showSnackbar(rlBulkNotice, status.getMessage(), Snackbar.LENGTH_SHORT);
    }

    @Override
    public void hideLoading() {
        // Dismissing only when added keeps the dialog from being dismissed while it is not
        // attached to a fragment manager.
        if (loadingDialog.isAdded()) loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        // Any showing instance is dismissed first, and exceptions from that are only logged; the
        // second check skips show while the same instance still counts as added.
        try {
            if (loadingDialog.isAdded()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!loadingDialog.isAdded()) {
            loadingDialog.show(getFragmentManager(), "notice");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds everything when there is no saved state or this instance has not been set up yet;
        // otherwise the earlier rootView is returned unchanged.
        if (savedInstanceState == null || !initialized) {
            // Inflating with a null parent attaches nothing here and ignores layout parameters
            // that would come from the container.
            rootView = inflater.inflate(R.layout.fragment_bulk_notice, null);
            ButterKnife.bind(this, rootView);

            appContext = getActivity().getApplicationContext();
            networkHelper = new DeviceInfo(appContext);
            loadingDialog = new ProgressDialogFragment();
            // The arguments must exist and hold the login response under BUNDLE_LOGIN_RESPONSE;
            // null arguments make this line throw NullPointerException.
            loginResponse = (InitialResponse) getArguments()
                    .getSerializable("BUNDLE_LOGIN_RESPONSE");

            ivAttachImage.setOnClickListener(this);
            ivCaptureImage.setOnClickListener(this);
            tvClearAttach.setOnClickListener(this);
            btnNoticeSend.setOnClickListener(this);
            // A null transformation removes the button's default all-caps look, so its text shows
            // as written.
            btnNoticeSend.setTransformationMethod(null);
            MyApplication.getInstance().trackScreenView(getString(R.string.screen_bulk_notice));

            // Without a login response the spinner stays empty and schoolList stays null, so
            // sendNotice stops with the no-school message.
            if (loginResponse != null)
                populateSchools(loginResponse.getSocietySchoolList());
            initialized = true;
        }
        return rootView;
    }

    @Override
    public void showStatus(Status status) {
        // After the message, the form is reset: the attachment fields are cleared, the attach
        // label becomes empty and the spinner returns to position 0, the "All" entry.
        AppUtils.showSnackbar(rlBulkNotice, status.getMessage(), Snackbar.LENGTH_SHORT);
        edtNoticeMessage.setText("");
        edtNoticeTitle.setText("");
        attachFileName = null;
        attachImagePath = null;
        tvClearAttach.setVisibility(View.GONE);
        tvAttachImage.setText("");
        edtNoticeTitle.requestFocus();
        spiSchoolName.setSelection(0);
    }

    /**
     * Prepares a target file under the "atcovation" folder of external storage and starts the
     * camera with that file as its output. The name is "Notification_" followed by year, month and
     * day, an underscore, the 24-hour time to the second, and ".jpg".
     */
    public void launchCamera() {
        File cameraFile;
        String path = Environment.getExternalStorageDirectory().toString();

        // Create the atcovation directory if it does not exist.
        File dir = new File(path + "/atcovation/");
        // mkdirs also creates missing parents; it returns false when the folder already exists,
        // which is harmless here.
        dir.mkdirs();

        String imageName = "Notification_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The name is stored before the camera runs, so it can be shown after a successful
        // capture; the cancel branch in onActivityResult clears it.
        attachFileName = imageName+".jpg";
        cameraFile = new File(dir.toString(), attachFileName);

        // The path is kept in a field because onActivityResult needs it to process the captured
        // file.
        captureImagePath = cameraFile.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * Expects a non-empty list, since entry 0 is read at once. A null society id on the first
     * entry means no schools: the error is shown, schoolList stays set and the spinner gets no
     * adapter. Otherwise an "All" entry with school id 0 and the first school's society is put in
     * front. For example, [A, B] becomes [All, A, B], the spinner shows three names, and position
     * 2 picks B.
     */
    public void populateSchools(List Schools) {
        schoolList = new LinkedList(Schools);
        if (null == ((School) schoolList.get(0)).getSocietyId()) {
            AppUtils.showSnackbar(rlBulkNotice, getString(R.string.error_no_school_found), Snackbar.LENGTH_SHORT);
            return;
        }

        School school = new School();
        school.setSchoolId(0);
        school.setSocietyId(((School) schoolList.get(0)).getSocietyId());
        school.setSchoolName("All");
        school.setSocietyName(((School) schoolList.get(0)).getSocietyName());
        schoolList.add(0, school);
        List<String> schoolNames = new LinkedList<>();

        // Names are added in list order, so each spinner position maps to the same index in
        // schoolList.
        for (School NoticeSchool : (List<School>) schoolList) {
            schoolNames.add(NoticeSchool.getSchoolName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity().getApplicationContext(), R.layout.style_listview, schoolNames);
        spiSchoolName.setAdapter(adapter);
    }

    /**
     * Checks run in order: title, message, network, then school. The first failure shows a field
     * error or a snackbar and stops. Passing all of them leads to the upload.
     */
    public void sendNotice() {
        String title = edtNoticeTitle.getText().toString().trim();
        String message = edtNoticeMessage.getText().toString().trim();
        if (title.equals("")) {
            edtNoticeTitle.setError(getString(R.string.error_title));
            return;
        }
        if (message.equals("")) {
            edtNoticeMessage.setError(getString(R.string.error_message));
            return;
        }

        if (!networkHelper.isNetworkConnected()) {
            AppUtils.showSnackbar(rlBulkNotice, appContext.getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
            return;
        }

        // A spinner without an adapter reports position -1, so this also catches the no-school
        // case from populateSchools.
        if (schoolList == null || spiSchoolName.getSelectedItemPosition() < 0) {
            AppUtils.showSnackbar(rlBulkNotice, getString(R.string.error_no_school_found), Snackbar.LENGTH_SHORT);
            return;
        }

        // With no radio button checked, getCheckedRadioButtonId returns -1, none of the cases
        // match, and toWhom is sent as 0. Otherwise "all" sends 1, "faculty" sends 2 and "student"
        // sends 3.
        int notice=0;
        switch (rbgReceiverType.getCheckedRadioButtonId()) {
            case R.id.rb_notice_all:
                notice = 1;
                break;
            case R.id.rb_notice_faculty:
                notice = 2;
                break;
            case R.id.rb_notice_student:
                notice = 3;
                break;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // Index 0 is the "All" entry, which copies the first school's society id.
            jsonObject.put("societyId", ((School) schoolList.get(0)).getSocietyId());
            // The selected spinner position indexes schoolList directly; position 0 sends SchoolId
            // 0.
            jsonObject.put("SchoolId", ((School) schoolList.get(spiSchoolName.getSelectedItemPosition())).getSchoolId());
            jsonObject.put("RegId", loginResponse.getUserInfo().getRegId());
            jsonObject.put("title", edtNoticeTitle.getText().toString().trim());
            jsonObject.put("message", edtNoticeMessage.getText().toString().trim());
            jsonObject.put("toWhom", notice);
            // imgUrl is always empty here. Any image travels as the path and file name given to
            // uploadLog, and the path is null when nothing is attached.
            jsonObject.put("imgUrl", "");

            if (networkHelper.isNetworkConnected()) {
                // The fragment passes itself as the view, so the result comes back through
                // showStatus or showErrorStatus. The upload gets the JSON text, the image path and
                // the file name.
                new StatusReplyCallback(this)
                        .uploadLog(jsonObject.toString(), attachImagePath, attachFileName);
            } else {
                AppUtils.showSnackbar(rlBulkNotice, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_capture_image:
                launchCamera();
                break;
            case R.id.iv_attach_image:
                // Opens an image picker over external media; the choice returns to
                // onActivityResult with GALLERY_REQUEST_CODE.
                Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(galleryIntent, GALLERY_REQUEST_CODE);
                break;
            case R.id.btn_notice_send:
                sendNotice();
                break;
            case R.id.tv_clear_attach:
                // Clearing drops both attachment fields, so the next send goes without an image,
                // and the label is set back to the attach hint.
                attachFileName = null;
                attachImagePath = null;
                tvClearAttach.setVisibility(View.GONE);
                tvAttachImage.setText(appContext.getString(R.string.title_image_attach));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST_CODE) {
            // On success the timestamped name from launchCamera is shown, and saveImage processes
            // the captured file. Its callback then replaces attachImagePath with the path it
            // reports, while attachFileName keeps the timestamped name.
            if (resultCode == Activity.RESULT_OK) {
                AppUtils.showSnackbar(rlBulkNotice, getString(R.string.msg_image_capture),
                        Snackbar.LENGTH_SHORT);
                tvAttachImage.setVisibility(View.VISIBLE);
                tvAttachImage.setText(attachFileName);
                AppUtils.saveImage(ImageSource.CAMERA, captureImagePath,
                        new AppUtils.ImageSaveCallback() {
                            @Override
                            public void onImageSaved(String imagePath, String imageName) {
                                attachImagePath = imagePath;
                            }
                        });
            } else {
                // On cancel both the file name and the attachImagePath are cleared.
                attachFileName = null;
                attachImagePath = null;
                AppUtils.showSnackbar(rlBulkNotice, getString(R.string.msg_image_cancel), Snackbar.LENGTH_SHORT);
                tvClearAttach.setVisibility(View.GONE);
                tvAttachImage.setText(appContext.getString(R.string.title_image_attach));
            }
        } else if (requestCode == GALLERY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                AppUtils.showSnackbar(rlBulkNotice, getString(R.string.msg_image_select), Snackbar.LENGTH_SHORT);
                // The picked content URI is queried for its file path (DATA) and display name, and
                // both come from the first row.
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA,
                        MediaStore.MediaColumns.DISPLAY_NAME};
                Cursor cursor;
                try {
                    cursor = getActivity().getContentResolver()
                            .query(selectedImage, filePathColumn, null, null, null);
                    if (cursor != null) {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        int nameIndex = cursor.getColumnIndex(filePathColumn[1]);
                        attachImagePath = cursor.getString(columnIndex);
                        attachFileName = cursor.getString(nameIndex);
                        tvAttachImage.setText(attachFileName);
                        cursor.close();
                        // For gallery images, the save callback replaces both the path and the
                        // name with those it reports.
                        AppUtils.saveImage(ImageSource.GALLERY, attachImagePath,
                                new AppUtils.ImageSaveCallback() {
                                    @Override
                                    public void onImageSaved(String imagePath, String imageName) {
                                        attachImagePath = imagePath;
                                        attachFileName = imageName;
                                    }
                                });
                        // The clear action appears only after a gallery image has been read.
                        tvClearAttach.setVisibility(View.VISIBLE);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.showSnackbar(rlBulkNotice, getString(R.string.msg_image_cancel_select),
                        Snackbar.LENGTH_SHORT);
            }
        }
    }
}
