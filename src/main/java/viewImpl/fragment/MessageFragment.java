/*
 * Chat screen between the signed-in user and one recipient, built as an activity even though it
 * lives in the fragment package. onCreate reads the recipient id and name and a JSON UserInfo from
 * the launching intent, sets up the toolbar, and asks a MessageDetailPresenter for the
 * conversation. The presenter answers through the MessageView callbacks implemented here. Text
 * from the input box, or an image from the camera or the gallery, becomes a MessageDetail that is
 * sent through the presenter. The isSending flag allows only one send at a time, and showResult
 * appends the sent message to the list. A broadcast receiver registered in onResume appends
 * messages that arrive from other users.
 */
package viewImpl.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import ui.MessageView;

import app.adapter.MessageAdapter2;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util2.AppUtils;
import app.util2.FileUtils;

import model.vo.ImageSource;
import model.vo.MessageDetail;
import model.vo.MessageResponse;
import model.vo.Notifications;
import model.vo.ProgressDialogFragment;
import model.vo.Status;
import model.vo.UserInfo;
import model.vo.DeviceInfo;

import app.callback2.MessageDetailPresenter;

import contract.MessageDetailContract;

/**
 * Implements MessageView, so presenters built with this instance report back through
 * showMessageDetails, showStatus and showResult.
 */
public class MessageFragment extends AppCompatActivity implements View.OnClickListener, MessageView {
    @BindView(R.id.lv_message)
    ListView lvMessage;

    @BindView(R.id.edt_message)
    EditText etMessage;

    @BindView(R.id.iv_send)
    ImageView ivSend;

    @BindView(R.id.img_cap_image)
    ImageView imgCapImage;

    @BindView(R.id.img_attachment)
    ImageView imgAttachment;

    @BindView(R.id.cl_chat)
    ConstraintLayout clChat;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private TranslationHelper messageHelper;
    private DeviceInfo connectivity;
    /**
     * Conversation shown by messageAdapter; it is null until a fetch returns messages or the first
     * message is appended.
     */
    private List<MessageDetail> messageList;
    private MessageAdapter2 messageAdapter;
    private MessageDetailContract presenter;

    private Notifications notification;

    private ProgressDialogFragment sessionHelper;

    private String recipientName;
    /**
     * Stays 0 when the toId extra is absent, and the validation methods treat 0 as having no
     * recipient.
     */
    private int recipientId;
    private UserInfo userInfo;
    /**
     * The message most recently passed to presenter.sendMessage; showResult appends this object
     * rather than anything in the reply.
     */
    private MessageDetail currentDetail;
    /**
     * Blocks a second send while one is in flight. It is set before each presenter.sendMessage and
     * cleared only in showResult.
     */
    private boolean isSending = false;

    private BroadcastReceiver messageReceiver;

    //Capture,upload
    private String photoPath;
    private String photoFileName;
    /**
     * Path that onActivityResult hands to AppUtils.saveImage after a camera capture.
     */
    private String photoAbsolutePath;
    /**
     * Matched in onActivityResult; openCamera and openGalleryPicker pass the same values 100 and
     * 200 as literals.
     */
    private final int cameraRequestCode = 100;
    private final int galleryRequestCode = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.fragment_message);
        // Must follow setContentView so that the bound views exist when ButterKnife looks them up.
        ButterKnife.bind(this);

        messageHelper = new TranslationHelper(this, null);
        connectivity = new DeviceInfo(this);
        sessionHelper = new ProgressDialogFragment();

        // Requires the launching intent to carry an extras bundle; missing keys fall back to an
        // empty string or 0.
        String json = getIntent().getExtras().getString("UserInfo", "");
        // Used for sends; loadMessages builds its own separate presenter for the fetch.
        presenter = new MessageDetailPresenter(this);
        recipientId = getIntent().getExtras().getInt("toId", 0);
        recipientName = getIntent().getExtras().getString("toName", "");

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            (getSupportActionBar()).setTitle(recipientName);
            (getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            (getSupportActionBar()).setDisplayShowHomeEnabled(true);
        }

        // A missing or empty UserInfo extra leaves userInfo null, which every validation method
        // rejects before a load or send.
        if ((json != null) && !json.equals("")) {
            Gson gson = new Gson();
            userInfo = gson.fromJson(json, UserInfo.class);
        } else {
            userInfo = null;
        }

        ivSend.setOnClickListener(this);
        imgCapImage.setOnClickListener(this);
        imgAttachment.setOnClickListener(this);

        // Runs after userInfo is parsed, because isReadyToLoad needs it.
        loadMessages();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is printed nowhere and ignored, so destruction always
        // continues.
        try {
            unregisterReceiver(messageReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh receiver is built and registered on every resume, after the previous one is
        // unregistered.
        if (messageReceiver != null) {
            unregisterReceiver(messageReceiver);
        }
        messageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                Log.d("MESSAGE", "onReceive: message recive ");

                notification = (Notifications) intent.getSerializableExtra("message");

                // Skips broadcasts whose sender is the current user, because showResult already
                // appends those locally. Needs userInfo to be non-null.
                if ((notification != null) && (notification.getMessageDetail() != null) && (notification.getMessageDetail().getFromId() != userInfo.getRegId())) {
                    appendMessage(notification.getMessageDetail());
                }
            }
        };
        // Only ACTION_SEND broadcasts reach the receiver, and RECEIVER_NOT_EXPORTED keeps out
        // broadcasts from other apps.
        registerReceiver(messageReceiver, new IntentFilter(Intent.ACTION_SEND), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Fetches the conversation between the user's regId and recipientId, but only when the network
     * is up and both ids are known; otherwise isReadyToLoad has already shown a snackbar.
     */
    private void loadMessages() {
        if (isReadyToLoad()) {
            MessageDetailPresenter presenter = new MessageDetailPresenter(this);
            presenter.fetchMessages(userInfo.getRegId(), recipientId);
        }
    }

    /**
     * Replaces the list and adapter with the fetched messages. An empty or missing result shows an
     * error instead and leaves messageList as it was, so if nothing was loaded, the first appended
     * message builds the adapter.
     */
    @Override
    public void showMessageDetails(MessageResponse mResponse) {
        if ((mResponse != null) && (mResponse.getMessageDetails() != null) && (mResponse.getMessageDetails().size() > 0)) {
            messageList = mResponse.getMessageDetails();

            messageAdapter = new MessageAdapter2(messageList, this, userInfo.getRegId());
            lvMessage.setAdapter(messageAdapter);
        } else {
            messageHelper.translateSnackbar(clChat, getString(R.string.error_some_thing_went_wrong));
        }
    }

    @Override
    public void showStatus(Status status) {
        if (status != null) {
            messageHelper.translateSnackbar(clChat, status.getMessage());
        }
    }

    /**
     * Adds one message to the shown conversation. The first message of an empty conversation
     * creates the list and the adapter.
     */
    private void appendMessage(MessageDetail detail) {
        if (messageList != null) {
            messageList.add(detail);
            messageAdapter.notifyDataSetChanged();
        } else {
            messageList = new ArrayList<>();
            messageList.add(detail);

            messageAdapter = new MessageAdapter2(messageList, this, userInfo.getRegId());
            lvMessage.setAdapter(messageAdapter);
        }
    }

    /**
     * The status is not inspected; any result appends currentDetail, clears the input box and lets
     * the next send start.
     */
    @Override
    public void showResult(Status status) {
        // Appends the locally built message instead of reloading.
        appendMessage(currentDetail);
        etMessage.setText("");
        isSending = false;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_send:
                // validateMessageInput runs first, so its snackbar can appear even while a send is
                // in flight.
                if (validateMessageInput() && !isSending) {
                    isSending = true;
                    // A null file makes this a text-only message.
                    currentDetail = createMessageDetail(null);
                    presenter.sendMessage(currentDetail);
                }
                break;

            case R.id.img_cap_image:
                openCamera();
                break;

            case R.id.img_attachment:
                openGalleryPicker();
                break;
        }
    }

    /**
     * Builds a timestamped .jpg path in the public Downloads directory and starts the camera with
     * request code 100. The camera is told to write there, and onActivityResult reads
     * photoAbsolutePath once the capture returns.
     */
    public void openCamera() {
        try {
            File file2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS);
            file2.mkdirs();
            file2.mkdirs();
            photoFileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
            photoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + photoFileName;
            File file3 = new File(file2.toString(), photoFileName);
            photoAbsolutePath = file3.getAbsolutePath();
            Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
            intent2.putExtra("output", Uri.fromFile(file3));
            // Same key as the line above, so this FileProvider content URI replaces the file URI;
            // the authority is the package name plus ".fileprovider".
            intent2.putExtra("output", FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file3));
            // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION.
            intent2.setFlags(1);
            startActivityForResult(intent2, 100);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * The chosen image comes back to onActivityResult under request code 200.
     */
    private void openGalleryPicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 200);
    }

    /**
     * 12-hour clock with an English AM/PM marker, in the default time zone.
     */
    public String getCurrentTimestamp() {
        // The hh and a patterns give a 12-hour time, so 15:07:09 prints as 03:07:09 PM after the
        // date.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        String mDateTime = sdf.format(calendar.getTime());
        System.out.println("Today is: " + mDateTime);
        return mDateTime;
    }

    /**
     * Needs a non-null userInfo; each caller's validation ensures this first. For uaType 3 the
     * sender name is the student name, and otherwise it is the user name.
     */
    private MessageDetail createMessageDetail(File file) {
        MessageDetail detail = new MessageDetail();
        detail.setToId(recipientId);
        detail.setFromId(userInfo.getRegId());
        detail.setToUserName(recipientName);
        detail.setDatetime(getCurrentTimestamp());
        detail.setFile(file);
        detail.setFromName((userInfo.getUaType() == 3) ? userInfo.getStudentName() : userInfo.getUserName());
        detail.setMessageType(1);
        // Image messages also carry whatever text is in the box, and showResult clears it
        // afterwards.
        detail.setMessage(etMessage.getText().toString());
        return detail;
    }

    /**
     * Checks in order for non-empty text, network, recipient name, recipient id and user. Only the
     * first failure gets a snackbar, and the method returns false.
     */
    private boolean validateMessageInput() {
        if (etMessage.getText().toString().isEmpty()) {
            messageHelper.translateSnackbar(clChat, getString(R.string.message_write_message));
            return false;
        }

        if (!connectivity.isNetworkConnected()) {
            messageHelper.translateSnackbar(clChat, getString(R.string.error_no_internet));
            return false;
        } else if (recipientName.equals("")) {
            messageHelper.translateSnackbar(clChat, getString(R.string.error_some_thing_went_wrong));
            return false;
        } else if (recipientId == 0) {
            messageHelper.translateSnackbar(clChat, getString(R.string.error_some_thing_went_wrong));
            return false;
        } else if (userInfo == null) {
            messageHelper.translateSnackbar(clChat, getString(R.string.error_some_thing_went_wrong));
            return false;
        }
        return true;
    }

    /**
     * Same as validateMessageInput without the text check, so an image can be sent with an empty
     * box.
     */
    private boolean isReadyToUpload() {
        if (!connectivity.isNetworkConnected()) {
            messageHelper.translateSnackbar(clChat, getString(R.string.error_no_internet));
            return false;
        } else if (recipientName.equals("")) {
            messageHelper.translateSnackbar(clChat, getString(R.string.error_some_thing_went_wrong));
            return false;
        } else if (recipientId == 0) {
            messageHelper.translateSnackbar(clChat, getString(R.string.error_some_thing_went_wrong));
            return false;
        } else if (userInfo == null) {
            messageHelper.translateSnackbar(clChat, getString(R.string.error_some_thing_went_wrong));
            return false;
        }
        return true;
    }

    /**
     * Unlike the send checks, a load does not require a recipient name.
     */
    private boolean isReadyToLoad() {
        if (!connectivity.isNetworkConnected()) {
            messageHelper.translateSnackbar(clChat, getString(R.string.error_no_internet));
            return false;
        } else if (userInfo == null) {
            messageHelper.translateSnackbar(clChat, getString(R.string.error_some_thing_went_wrong));
            return false;
        } else if (recipientId == 0) {
            messageHelper.translateSnackbar(clChat, getString(R.string.error_some_thing_went_wrong));
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == cameraRequestCode) {
            if (Activity.RESULT_OK == resultCode) {
                // The lambda runs sendCapturedImage with whatever path and name AppUtils.saveImage
                // reports.
                AppUtils.saveImage(ImageSource.CAMERA, photoAbsolutePath, (filePath, fileName) -> sendCapturedImage(filePath, fileName));
            }
        } else if (requestCode == galleryRequestCode) {
            if (Activity.RESULT_OK == resultCode) {
                // On an OK gallery result, data carries the chosen image's URI.
                Uri imageUri = data.getData();
                File imageFile = null;
                try {
                    // On IOException the user is told and nothing is sent.
                    imageFile = FileUtils.getFileFromUri(this, imageUri);
                } catch (IOException e) {
                    e.printStackTrace();
                    messageHelper.translateSnackbar(clChat, getString(R.string.error_some_thing_went_wrong));
                    return;
                }
                // If the checks fail or a send is already running, the picked image is dropped and
                // nothing is retried.
                if (isReadyToUpload() && !isSending) {
                    isSending = true;
                    currentDetail = createMessageDetail(imageFile);
                    presenter.sendMessage(currentDetail);
                }
            }
        }
    }

    /**
     * Sends the file at the reported path. fileName is not used, and photoPath is overwritten with
     * filePath.
     */
    private void sendCapturedImage(String filePath, String fileName) {
        photoPath = filePath;

        File imageFile = new File(filePath);
        if (isReadyToUpload() && !isSending) {
            isSending = true;
            currentDetail = createMessageDetail(imageFile);
            presenter.sendMessage(currentDetail);
        }
    }

    @Override
    public void showLoading() {

    }

}
