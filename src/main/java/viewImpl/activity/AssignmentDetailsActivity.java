/*
 * Shows one assignment in full and lets the student reply with text and an optional image or PDF.
 * onCreate takes the summary AssignmentDetails, session and subject from the intent and the
 * registration, school and ua ids from the SP_SELECTED_CHILD preferences, decides whether the
 * reply button may show, then loadDetails asks the presenter for the full record, which arrives in
 * showExamDetail. Pressing reply calls presenter.onSaved, and its answer in showExamResult opens a
 * bottom sheet prefilled with any earlier reply. A file chosen there comes back through
 * onActivityResult into replyFilePath, and submitting calls presenter.onValidated, whose
 * successful status closes the sheet. The teacher's attachment and the reply file are fetched with
 * PdfDownloadTask.
 */
package viewImpl.activity;

import app.callbacks.ExamStatusListener;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import app.callback.ExamActionListener;
import app.api.AssignmentPresenter;
import app.util2.AppUtils;
import app.util2.FileUtils;
import app.util2.PdfDownloadTask;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import model.vo.AssignmentData;
import model.vo.AssignmentDetails;
import model.vo.DeviceInfo;
import model.vo.ProgressDialogFragment;
import model.vo.Status;

public class AssignmentDetailsActivity extends AppCompatActivity implements ExamStatusListener {


    /**
     * Request code for the file chooser started by pickFile; onActivityResult ignores results that
     * carry any other code.
     */
    private final int fileRequestCode = 200;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvAssDate;
    @BindView(R.id.tv_last_sub_date)
    TextView tvLastSubDate;
    @BindView(R.id.tv_lbl_last_sub_date)
    TextView tvLblLastSubDate;
    @BindView(R.id.tv_submission_type)
    TextView tvSubmissionType;
    @BindView(R.id.tv_lbl_sub_type)
    TextView tvLblSubType;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_lbl_mark)
    TextView tvLblMark;
    @BindView(R.id.tv_lbl_obtain_mark)
    TextView tvLblObtainMark;
    @BindView(R.id.tv_obtain_mark)
    TextView tvObtainMark;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_msg_error)
    TextView tvMsgError;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.btn_reply)
    Button btnReply;
    @BindView(R.id.img_file)
    ImageView imgFile;
    @BindView(R.id.ll_file)
    LinearLayout llFile;
    @BindView(R.id.tv_reply_text)
    TextView tvReplyText;
    @BindView(R.id.tv_reply_file)
    TextView tvReplyFile;

    // File name label inside the reply dialog
    TextView tvFileName;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cv_data)
    CardView cvData;
    @BindView(R.id.cv_main)
    ConstraintLayout clMain;
    @BindView(R.id.card_status)
    CardView cardStatus;
    private TranslationHelper uiHelper;
    private ExamActionListener presenter;
    private String sessionId;
    private String subjectId;
    private DeviceInfo connectivityChecker;
    private ProgressDialogFragment loadingDialog;
    /**
     * Names and URLs of the assignment's attachment and of the saved reply file, filled by
     * showExamDetail from the loaded record and used by the download handlers.
     */
    private String fileName, replyFileName;
    /**
     * replyFilePath is the local path of the file picked in the open reply sheet; showReplyDialog
     * resets it to null and onActivityResult sets it.
     */
    private String fileUrl, replyFileUrl, replyFilePath;
    /**
     * Summary passed in by the list screen; it supplies the assignment id, the dates, the checked
     * flag and the submission type.
     */
    AssignmentDetails details;
    /**
     * Full record from the presenter; it is null until showExamDetail runs, and onUpdateClick does
     * nothing while it is null.
     */
    AssignmentData item;
    /**
     * Reply id sent with a submitted reply; it stays "0" unless a reply sheet was opened with a
     * non-null record, which copies that record's reply id here.
     */
    private String replyId = "0";
    /**
     * Rebuilt on each showReplyDialog call; showUpdateStatus and the cancel icon dismiss the
     * latest one.
     */
    private BottomSheetDialog replyDialog;
    String regId;
    String schoolId, uaId;
    SharedPreferences prefs;

    boolean replyPending;

    /**
     * Fills the static labels and the reply button with translated text; called once from onCreate
     * after binding.
     */
    private void bindLabels() {
        uiHelper.translateText(getString(R.string.lbl_last_submission_date), tvLblLastSubDate);
        uiHelper.translateText(getString(R.string.lbl_submission_type), tvLblSubType);
        uiHelper.translateText(getString(R.string.lbl_mark), tvLblMark);
        uiHelper.translateText(getString(R.string.lbl_obtain_mark), tvLblObtainMark);
        uiHelper.translateText(getString(R.string.action_reply), btnReply);
    }

    @Override
    public void showStatus(Status status) {
        uiHelper.translateSnackbar(clMain, status.getMessage());
    }

    @Override
    public void showItemList(List objects) {

    }

    /**
     * Fetches the full record only when online; the final "0" is always passed as is, and the ids
     * come from the intent and preferences read in onCreate.
     */
    private void loadDetails() {
        if (connectivityChecker.isNetworkConnected()) {

            presenter.onDetailsLoaded(String.valueOf(details.getAssignmentId()), sessionId, subjectId, schoolId, regId, "0");
        } else {
            uiHelper.translateSnackbar(clMain, getResources().getString(R.string.no_internet_connection_message));
        }
    }

    /**
     * The parameter shadows the details field: it is the loaded record stored in item, while
     * this.details is still the intent summary, which supplies the two dates, the checked flag and
     * the submission type.
     */
    @Override
    public void showExamDetail(AssignmentData details) {
        this.item = details;
        if (details != null) {
            cvData.setVisibility(View.VISIBLE);
            tvTitle.setText(item.getTitle());
            tvAssDate.setText(this.details.getAssignmentDate());
            tvLastSubDate.setText(this.details.getAssignmentLastDate());
            tvMark.setText(item.getAssignmentMarks());
            tvDescription.setText(AppUtils.stripHtml(item.getDescription()));
            // The obtained mark and its label show only when the record allows it; the text is set
            // either way.
            tvObtainMark.setVisibility(item.isDisplayMark() ? View.VISIBLE : View.GONE);
            tvLblObtainMark.setVisibility(item.isDisplayMark() ? View.VISIBLE : View.GONE);
            tvObtainMark.setText(item.getMarksObtained());
            if (this.details.isAssignmentChecked()) {
                tvStatus.setText("Checked");
                cardStatus.setCardBackgroundColor(getResources().getColor(R.color.text_color_green));
            } else {
                tvStatus.setText("Unchecked");
                cardStatus.setCardBackgroundColor(getResources().getColor(R.color.text_color_red));
            }

            // Only the exact string "Yes" counts as online; any other value, such as "No" or
            // "yes", is shown as Offline in red.
            if (this.details.getIsOnlineSubmission().equals("Yes")) {
                tvSubmissionType.setText("Online");
                tvSubmissionType.setTextColor(getResources().getColor(R.color.text_color_green));
            } else {
                tvSubmissionType.setText("Offline");
                tvSubmissionType.setTextColor(getResources().getColor(R.color.text_color_red));
            }
            // The attachment row shows only for a non-empty path, and only then are fileName and
            // fileUrl set for onImageClick.
            if (item.getFilePath() != null && !item.getFilePath().equals("")) {
                llFile.setVisibility(View.VISIBLE);
                fileName = item.getFileName();

                fileUrl = item.getFilePath();
            } else {
                llFile.setVisibility(View.GONE);
            }

            // The saved reply file link likewise appears only for a non-empty path, and its name
            // becomes the link text.
            if (item.getReplyFilePath() != null && !item.getReplyFilePath().equals("")) {
                tvReplyFile.setVisibility(View.VISIBLE);
                replyFileName = item.getReplyFileName();
                replyFileUrl = item.getReplyFilePath();
                tvReplyFile.setText(replyFileName);
            } else {
                tvReplyFile.setVisibility(View.GONE);
            }
        } else {
            // A null record hides the detail card and reports that there is no data.
            cvData.setVisibility(View.GONE);
            uiHelper.translateSnackbar(clMain, getResources().getString(R.string.error_no_data));
        }

    }

    @Override
    public void showUpdateStatus(Status status) {
        // A saved reply closes the reply sheet; the answer's message shows either way.
        if (!status.isError()) {
            replyDialog.dismiss();
        }
        uiHelper.translateSnackbar(clMain, status.getMessage());
    }

    /**
     * The presenter's answer to onSaved: the reply sheet opens with this record, which may be
     * null.
     */
    @Override
    public void showExamResult(AssignmentData result) {

        showReplyDialog(result);

    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRetry() {
        // An exception from dismissing is only logged, so the show call below still runs.
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loadingDialog != null) {
            // The class's simple name serves as the fragment tag for the progress dialog.
            loadingDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
        }
    }

    @Override
    public void showFailure(Status status) {
        uiHelper.translateSnackbar(clMain, status.getMessage());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment_details);
        // Binding must come before every view access below, including bindLabels and the
        // listeners.
        ButterKnife.bind(this);
        uiHelper = new TranslationHelper(this, null);
        connectivityChecker = new DeviceInfo(this);
        loadingDialog = new ProgressDialogFragment();
        setSupportActionBar(toolbar);
        uiHelper.translateToolbarTitle(getString(R.string.title_assignment), getSupportActionBar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The summary must be present, since its fields are read below and in later callbacks.
        details = (AssignmentDetails) getIntent().getSerializableExtra("ASSIGNMENT");
        subjectId = getIntent().getExtras().getString("SUBJECTID");
        sessionId = getIntent().getExtras().getString("SESSIONID");
        prefs = getSharedPreferences("SP_SELECTED_CHILD", MODE_PRIVATE);
        regId = String.valueOf(prefs.getInt("SP_SEL_REG_ID", 0));
        schoolId = String.valueOf(prefs.getInt("SP_SEL_SCHOOL_ID", 0));
        // Unset preference keys fall back to 0, so each id then becomes "0"; uaId is only sent
        // with a submitted reply.
        uaId = String.valueOf(prefs.getInt("SP_SEL_UA_ID", 0));

        presenter = new AssignmentPresenter(this);
        bindLabels();
        // The attachment image, the reply-file link and the reply button each go to their own
        // handler; the sheet's views get their listeners in showReplyDialog.
        imgFile.setOnClickListener(view -> onImageClick(view));
        tvReplyFile.setOnClickListener(view -> onReplyFileClick(view));
        btnReply.setOnClickListener(view -> onUpdateClick(view));

        // A reply is only possible for online submissions that are unchecked and not past the last date
        if(details.getIsOnlineSubmission().equals("No")) {
            btnReply.setVisibility(View.GONE);
        }else {
            try {
                // The last date must read day/month/year, a 12-hour hour and minutes, then the
                // AM/PM marker after a colon; text in any other form throws ParseException, which
                // is logged and leaves the button and error message as the layout declares them.
                Date lastDate =new SimpleDateFormat("dd/MM/yyyy hh:mm:a").parse(details.getAssignmentLastDate());
                // A checked assignment takes no reply and shows no late message.
                if(details.isAssignmentChecked()){
                    btnReply.setVisibility(View.GONE);
                    tvMsgError.setVisibility(View.GONE);

                }else {

                    // Past the last date the button hides and the late message shows; otherwise
                    // the button shows.
                    if (lastDate.getTime() < new Date().getTime()) {
                        btnReply.setVisibility(View.GONE);
                        tvMsgError.setVisibility(View.VISIBLE);

                    } else {
                        btnReply.setVisibility(View.VISIBLE);
                        tvMsgError.setVisibility(View.GONE);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }


        // Runs after presenter and ids exist; the reply button does nothing until the loaded
        // record arrives.
        loadDetails();

    }

    /**
     * Does nothing until showExamDetail has stored a non-empty attachment URL.
     */
    private void onImageClick(View view) {


        if (fileUrl != null && !fileUrl.equals(""))
            downloadAttachment();
    }

    /**
     * Downloads the saved reply file shown on the main card, using the name from the loaded
     * record.
     */
    private void onReplyFileClick(View view) {
        if (replyFileUrl != null && !replyFileUrl.equals(""))
            new PdfDownloadTask(getSupportFragmentManager(), this).execute(replyFileUrl, replyFileName);
    }

    /**
     * Without storage write permission it asks for it under request code 1, and
     * onRequestPermissionsResult starts the same download once granted; with permission the
     * download starts at once.
     */
    public void downloadAttachment() {
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            requestPermissions(permissions, 1);
        } else {
            new PdfDownloadTask(getSupportFragmentManager(), this).execute(fileUrl, fileName);
        }
    }

    /**
     * Used by the reply sheet's file link; takes the path and name from the record the sheet was
     * opened with.
     */
    private void downloadReplyFile(AssignmentData result, View view) {

        new PdfDownloadTask(getSupportFragmentManager(), this).execute(result.getReplyFilePath(), result.getReplyFileName());
    }

    /**
     * Sends the assignment, session, subject, school and registration ids plus the loaded record's
     * reply id to the presenter, whose answer comes back in showExamResult.
     */
    private void onUpdateClick(View view) {

        if (item != null) {
            presenter.onSaved(String.valueOf(details.getAssignmentId()),sessionId, subjectId, schoolId, regId, item.getAssignmentReplyId());
        }
    }

    /**
     * The chooser's type is the wildcard and EXTRA_MIME_TYPES narrows the choice to images and
     * PDFs; the result comes back to onActivityResult under fileRequestCode.
     */
    private void pickFile(View view) {
        String[] mMimeTypes = {"image/*", "application/pdf"};

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mMimeTypes);
        startActivityForResult(intent, fileRequestCode);
    }

    /**
     * Empty text marks the field with an error and sends nothing; otherwise the reply goes to the
     * presenter, whose status comes back through showUpdateStatus.
     */
    private void onSubmitReply(EditText edtReply, View view) {

        String text = edtReply.getText().toString();
        this.replyPending = false;

        if (text.isEmpty()) {
            edtReply.setError("Enter Reply Text");
        } else {
            // replyFilePath is null if no file was picked in the reply dialog currently open.
            presenter.onValidated(replyId, String.valueOf(details.getAssignmentId()), text, uaId,  schoolId, replyFilePath);
        }
    }

    private void dismissReplyDialog(View view) {
        replyDialog.dismiss();
    }

    /**
     * Builds a new non-cancelable sheet each time, so it closes only through the cancel icon or a
     * successful save. The local tvTitle and tvReplyFile shadow the activity's fields and refer to
     * the sheet's views, while tvFileName is stored on the field so onActivityResult can show the
     * picked file's name.
     */
    public void showReplyDialog(AssignmentData result) {

        replyDialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        replyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        replyDialog.setContentView(R.layout.dialog_reply_assignment);
        replyDialog.setCancelable(false);


        TextView tvTitle = replyDialog.findViewById(R.id.tv_title);
        EditText edtReplyText = replyDialog.findViewById(R.id.edt_reply_text);
        TextView tvBrowseFile = replyDialog.findViewById(R.id.tv_browse_file);
        TextView tvReply = replyDialog.findViewById(R.id.tv_reply);
        TextView tvReplyFile = replyDialog.findViewById(R.id.tv_reply_file);
        TextView tvLblUploadFile = replyDialog.findViewById(R.id.tv_lbl_upload_file);
        ImageView imgCancel = replyDialog.findViewById(R.id.img_cancel);
        tvFileName = replyDialog.findViewById(R.id.tv_file_name);
        tvFileName.setVisibility(View.GONE);
        // Clearing the path means a file picked for an earlier sheet is not sent with this one.
        replyFilePath = null;

        uiHelper.translateText("Reply", tvTitle);
        uiHelper.translateText(getString(R.string.titlw_upload_file), tvLblUploadFile);
        uiHelper.translateText(getString(R.string.title_browse_file), tvBrowseFile);
        uiHelper.translateText(getString(R.string.action_reply), tvReply);
        uiHelper.translateEditHint("Enter Reply", edtReplyText);

        // A null record leaves the text empty and keeps the previous replyId.
        if (result != null) {
            edtReplyText.setText(result.getReplyText());
            replyId = result.getAssignmentReplyId();
            if (result.getReplyFilePath() != null && !result.getReplyFilePath().equals("")) {

                tvReplyFile.setText(result.getReplyFileName());
                tvReplyFile.setVisibility(View.VISIBLE);
                tvReplyFile.setOnClickListener(v -> downloadReplyFile(result, v));
            } else {
                tvReplyFile.setVisibility(View.GONE);
            }
        }

        tvBrowseFile.setOnClickListener(v -> pickFile(v));

        // The edit text is captured here because onSubmitReply needs it and it is not a field.
        tvReply.setOnClickListener(v -> onSubmitReply(edtReplyText, v));
        imgCancel.setOnClickListener(v -> dismissReplyDialog(v));


        replyDialog.show();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for fileRequestCode with a non-null URI is handled; cancelling
        // the chooser changes nothing.
        if (requestCode == fileRequestCode && Activity.RESULT_OK == resultCode) {
            final Uri uri = data.getData();
            if (uri != null) {
                try {
                    // A failed conversion clears replyFilePath and tells the user.
                    File selectedFile = FileUtils.getFileFromUri(this, uri);
                    Log.v("file", "File...:::: uti - " + selectedFile.getPath() + " file -" + selectedFile + " : " + selectedFile.exists());

                    // Size in whole kilobytes and megabytes by integer division: a 3,500,000-byte
                    // file gives 3417 KB and 3 MB.
                    long fileSize = selectedFile.length() / 1024;
                    long fileSizeMb = fileSize / 1024;
                    // This path is what onSubmitReply sends with the reply text.
                    replyFilePath = selectedFile.getPath();

                    // tvFileName belongs to the reply sheet that is open now.
                    tvFileName.setText(selectedFile.getName());
                    tvFileName.setVisibility(View.VISIBLE);


                } catch (IOException e) {
                    e.printStackTrace();
                    replyFilePath = null;
                    tvFileName.setVisibility(View.GONE);
                    Toast.makeText(this, "Could not read the selected file", Toast.LENGTH_LONG).show();
                }

            }

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 1 is the storage request from downloadAttachment; a grant repeats its download of
        // the attachment.
        if (requestCode == 1) {

            // An empty results array, which Android gives when the request is interrupted, is
            // treated like a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {

                new PdfDownloadTask(getSupportFragmentManager(), this).execute(fileUrl, fileName);

            } else {
                Toast.makeText(this, "storage permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }
}
