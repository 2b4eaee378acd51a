/*
 * Screen for composing a broadcast message with a subject, a body and an optional image taken by
 * the camera or picked from the gallery. onCreate binds the views, creates the helpers and routes
 * taps to onClick. On send, the input is checked by validateInput, built into a MessageDetail by
 * buildMessageDetail and handed to MessagePresenter. Image results come back through
 * onActivityResult, which sets selectedFile and the preview. The presenter answers through
 * showMessage, which clears the form, or through showStatusError.
 */
package viewImpl.activity;

import com.google.android.material.snackbar.Snackbar;
import app.api.MessagePresenter;
import app.callbacks.ActionMessageListener;
import app.util2.AppUtils;
import app.util2.FileUtils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import model.vo.DeviceInfo;
import model.vo.ImageSource;
import model.vo.MessageDetail;
import model.vo.ProgressDialogFragment;
import model.vo.Status;
import model.vo.StudentUniqueCode;

public class MessageSendActivity extends AppCompatActivity implements View.OnClickListener,
		ActionMessageListener {
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.tv_message_to)
	TextView tvMessageTo;

	@BindView(R.id.et_message)
	EditText etMessage;
	@BindView(R.id.et_subject)
	EditText etSubject;
	@BindView(R.id.btn_send)
	Button btnSend;
	@BindView(R.id.cl_broadcast_main)
	ConstraintLayout clBroadcastMain;
	@BindView(R.id.img_pic_image)
	ImageView imgPicImage;
	@BindView(R.id.iv_attach_image)
	ImageView ivAttachImage;
	@BindView(R.id.iv_image_view)
	ImageView ivImageView;
	/**
	 * openCamera sets filePath and absolutePath; absolutePath is read again when the camera result
	 * returns, so it must stay set between the two calls.
	 */
	private String filePath, fileName, absolutePath;
	/**
	 * These are compile-time constants, which lets them serve as case labels in onActivityResult.
	 */
	private final int requestCodeCamera = 100;
	private final int requestCodeGallery = 200;
	/**
	 * Attachment for the next send; null means no image. It is set by setCapturedImage or the
	 * gallery branch and reset by showMessage.
	 */
	private File selectedFile = null;
	private DeviceInfo networkHelper;
	private MessageDetail messageDetail;
	private SharedPreferences prefs;
	private ProgressDialogFragment loadingDialog;
	private TranslationHelper inputHelper;

	/**
	 * Needs inputHelper, so it runs last in onCreate.
	 */
	private void setupHints() {
		inputHelper.translateEditHint(getString(R.string.title_type_message),etMessage);
		inputHelper.translateEditHint(getString(R.string.title_type_subject), etSubject);
		inputHelper.translateText(getString(R.string.label_broadcast), btnSend);
	}

	/**
	 * This method will build the broadcast message object from input
	 * fields.
	 */
	private MessageDetail buildMessageDetail() {
		// The single-recipient fields are left at 0 and an empty name; the recipients travel in
		// the receivers list.
		MessageDetail messageDetail = new MessageDetail();
		messageDetail.setToId(0);
		messageDetail.setToUserName("");

		// Sender
		messageDetail.setFromId(prefs.getInt("SP_REG_ID", 0));
		messageDetail.setFromName(prefs.getString("LOGGED_IN_USERNAME", ""));
		messageDetail.setMessageType(2);
		String message = etMessage.getText().toString();
		String subject = etSubject.getText().toString();
		messageDetail.setMessage(message);
		messageDetail.setSubject(subject);
		// Null when the launching intent carried no STUDENT_LIST.
		messageDetail.setReceivers(getReceiverIds());
		// Still null unless an image was picked or captured since the last reset.
		messageDetail.setFile(selectedFile);
		return messageDetail;
	}

	/**
	 * This method will validate input fields for empty value, show proper
	 * errors only when error exists.
	 */
	private boolean validateInput() {
// Validate Message.
		if (etMessage.getText().toString().isEmpty()) {
			etMessage.setError(getString(R.string.error_enter_message));
			return false;
		}// Validate Subject.
		else if (etSubject.getText().toString().isEmpty()) {
			etSubject.setError(getString(R.string.enter_subject));
			return false;
		}// Validate Network.
		else if (!networkHelper.isNetworkConnected()) {
			AppUtils.showSnackbar(clBroadcastMain, getString(R.string.error_no_internet), Snackbar.LENGTH_SHORT);
			return false;
		}

		return true;
	}

	/**
	 * Keeps the saved path and wraps it in a File for upload, then previews it through a file URI.
	 */
	private void setCapturedImage(String fileUrl, String mode) {
		filePath = fileUrl;
		selectedFile = new File(filePath);
		ivImageView.setImageURI(Uri.fromFile(selectedFile));
	}

	/**
	 * Shows the system chooser for any image type; the pick comes back in onActivityResult under
	 * requestCodeGallery.
	 */
	private void openImagePicker() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(Intent.createChooser(intent, "Select Picture"),
				requestCodeGallery);
	}

	/**
	 * Parses the STUDENT_LIST extra as a JSON array of StudentUniqueCode and keeps only each
	 * regId; for example, entries with regIds 5 and 9 give [5, 9]. A missing or empty extra
	 * returns null, not an empty list.
	 */
	private List getReceiverIds(){
		String receiversStringList = getIntent().getStringExtra("STUDENT_LIST");
		List<StudentUniqueCode> receiverCodeList;
		if (receiversStringList != null && !receiversStringList.isEmpty()) {

			Type type = new TypeToken<List<StudentUniqueCode>>() {
			}.getType();
			receiverCodeList = new Gson().fromJson(receiversStringList,type);
		} else {
			return null;
		}

		// Extract the receiver ids form receiver list.
		List<Integer> receiverIdList = new ArrayList<>();
		for (StudentUniqueCode studentUniqueCode : receiverCodeList) {
			receiverIdList.add(studentUniqueCode.getRegId());
		}
		return receiverIdList;
	}

	/**
	 * The reply is a JSON string that is parsed into Status so that its message can be shown.
	 * After the snackbar, the attachment, both fields and the preview are cleared for a new
	 * message.
	 */
	@Override
	public void showMessage(String message) {
// Build Status from JSON string.
		Status statusMessage = new Gson().fromJson(message, Status.class);
// Show Snack-bar with success/error message.
		AppUtils.showSnackbar(clBroadcastMain, statusMessage.getMessage(), Snackbar.LENGTH_SHORT);
		selectedFile = null;
		etMessage.setText("");
		etSubject.setText("");
		ivImageView.setImageURI(null);

	}

	/**
	 * Creates the Downloads folder on external storage and names the photo with the current time
	 * in yyyyMMdd_HHmmss form plus .jpg. The second putExtra uses the same key and replaces the
	 * file URI, so the camera receives the FileProvider content URI, whose authority is the
	 * package name plus .fileprovider. The read-grant flag lets the camera app use that URI.
	 */
	public void openCamera() {

		try {

			File myDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/"+ Environment.DIRECTORY_DOWNLOADS);
			myDirectory.mkdirs();
			myDirectory.mkdirs();
			fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";

			filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/" + Environment.DIRECTORY_DOWNLOADS + "/"+ fileName;
			File myFile = new File(myDirectory.toString(), fileName);
			absolutePath = myFile.getAbsolutePath();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(myFile));
			intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,
					getApplicationContext().getPackageName() + ".fileprovider",
					myFile));
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startActivityForResult(intent, requestCodeCamera);

		} catch (NullPointerException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Unlike showMessage, this leaves the typed text and the attachment in place.
	 */
	@Override
	public void showStatusError(Status messageError) {
		AppUtils.showSnackbar(clBroadcastMain, messageError.getMessage(), Snackbar.LENGTH_SHORT);
	}

	/**
	 * This method is use to hide loading dialog.
	 */
	@Override
	public void hideLoading() {
		if (null != loadingDialog) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Results that are not RESULT_OK are ignored for both request codes.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case requestCodeCamera:
				if (RESULT_OK == resultCode) {
//  Save the captured image then set it to attachment view.
					AppUtils.saveImage(ImageSource.CAMERA, absolutePath, (fileUrl, mode) ->{
						setCapturedImage(fileUrl, mode);
					});
				}
				break;
			case requestCodeGallery:
				if (RESULT_OK == resultCode) {
// Take the image picked from the gallery and update attachment view.
					Uri uri = data.getData();
					try {
						// The content URI from the picker becomes a File for upload; on
						// IOException the trace is printed and the previous selectedFile stays.
						selectedFile = FileUtils.getFileFromUri(MessageSendActivity.this, uri);
						ivImageView.setImageURI(Uri.fromFile(selectedFile));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				break;
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {

			case R.id.btn_send:
				if (validateInput()) {
// Build the broadcast message and send it.
					messageDetail = buildMessageDetail();
					new MessagePresenter(this).sendMessage( messageDetail);
				}
				break;
			case R.id.iv_attach_image:
// Open the gallery to choose an image.
				openImagePicker();
				break;
			// The camera icon and the attach icon both lead to an image: the camera icon captures
			// a new one, the attach icon picks from the gallery.
			case R.id.img_pic_image:
				openCamera();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// ButterKnife.bind must run before any view field is used, and inputHelper must exist
		// before the toolbar title and setupHints are translated.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_send);

// Initialise Butter-knife.
		ButterKnife.bind(this);
		inputHelper = new TranslationHelper(this,null);

// Initialise tool bar.
		setSupportActionBar(toolbar);
		if(getSupportActionBar()!=null){
			inputHelper.translateToolbarTitle(getString(R.string.label_broadcast_message), getSupportActionBar());
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

// Initialise preference view.
		prefs = getSharedPreferences("SP_USER_INFO", MODE_PRIVATE);
		// The MESSAGE_TO extra is translated and shown as the recipient label.
		inputHelper.translateText(getIntent().getStringExtra("MESSAGE_TO"), tvMessageTo);

// Initialise loading view.
		loadingDialog = new ProgressDialogFragment();

// Initialise the network helper interface.
		networkHelper = new DeviceInfo(this);

// Set on click listener on view.
		btnSend.setOnClickListener(this);
		ivAttachImage.setOnClickListener(this);
		imgPicImage.setOnClickListener(this);
		setupHints();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The toolbar up arrow closes the screen.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
