/*
 * Runs a timed online exam screen that loads the test setup and questions through an
 * ExamSubmitListener, shows one question at a time, and records each answer, skip or review mark.
 * User actions do not take effect at once: the Next, Skip, Mark-for-review and Submit handlers
 * store a code in pendingAction and call submitExamAttemptCheck. When showExamStatus later
 * receives an empty status, it carries out the stored action; a non-empty status ends the exam
 * instead. Shared state is the questions list with currentIndex, whose item is kept flagged as
 * marked, and submitMode, which records why submission started. A countdown built from the
 * server's remaining time drives the clock, reveals the Submit & Review button and submits when it
 * runs out, while onResume counts returns to the screen and terminates the test once the allowed
 * count is reached.
 */
package viewImpl.activity;

import app.adapter.OptionAdapter;
import app.adapter.QuestionNumberAdapter;
import calculator.NumberInputDialog;
import app.callbacks.ExamResultListener;
import app.callbacks.OnlineExamListener;
import app.callback.ExamSubmitListener;
import app.api.ExamResponseHandler;
import app.util2.FileUtils;
import app.util2.PdfDownloadTask;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.CustomEditText;
import model.vo.CheckAnsFileUpload;
import model.vo.CheckAttempt;
import model.vo.DeviceInfo;
import model.vo.ExamLogData;
import model.vo.ExamLogInfo;
import model.vo.ExamOption;
import model.vo.ExamStatus;
import model.vo.FinalSubmitLogResponse;
import model.vo.InstructionData;
import model.vo.LatestExamTime;
import model.vo.OnlineExamResult;
import model.vo.ProgressDialogFragment;
import model.vo.QuestionItem;
import model.vo.QuestionPaperReview;
import model.vo.QuestionStatistics;
import model.vo.Status;
import model.vo.TestDetails;

import listeners.ExamTimeListener;
import listeners.OptionSelectListener;

/**
 * Activity that implements the listener interfaces and passes itself to ExamResponseHandler, so
 * results arrive back through the show... callbacks below. Multiple-choice and descriptive tests
 * share one flow, and instructionData.isMultipleChoiceTest() picks the branch at each step.
 */
public class OnlineExamActivity extends AppCompatActivity implements ExamResultListener, ExamTimeListener, OptionSelectListener, OnlineExamListener {


    public static final String TAG = OnlineExamActivity.class.getSimpleName();
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.text_time_left)
    TextView textTimLeft;
    @BindView(R.id.img_questions_img)
    ImageView imgQuestion;
    @BindView(R.id.text_question)
    WebView textQuestions;
    @BindView(R.id.text_questions_no)
    TextView textQuestionsNo;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.cl_main)
    LinearLayout clMain;
    @BindView(R.id.ll_descriptive_test)
    LinearLayout llDescriptiveTest;
    @BindView(R.id.rv_options_no)
    RecyclerView rvQuestionNo;
    @BindView(R.id.ll_file)
    LinearLayout llFile;
    @BindView(R.id.iv_calculator)
    ImageView ivCalculator;
    @BindView(R.id.tv_browse_file)
    TextView tvBrowseFile;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_que_no)
    TextView tvQueNo;
    @BindView(R.id.btn_clear)
    TextView btnClear;
    @BindView(R.id.btn_skip)
    TextView btnSkip;
    @BindView(R.id.edt_ans_des)
    CustomEditText edtAnswer;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.btn_next)
    ImageView btnNext;
    @BindView(R.id.btn_mark_for_review)
    Button btnMarkForReview;
    @BindView(R.id.btn_submit_review)
    Button btnSubmitReview;
    /**
     * Static, so every instance shares it; each exam timer tick rewrites it along with the
     * on-screen label, and it holds "00:00:00" until the first tick.
     */
    private static String timeLeftText = "00:00:00";
    /**
     * Shows translated snackbar messages on clMain when a save, skip or review is refused.
     */
    TranslationHelper snackbar;
    private ExamSubmitListener examSubmitListener;
    SharedPreferences childPrefs;
    String regId;
    String schoolId;
    String uaId;
    /**
     * Index into questions of the displayed question. The item at this index is the only one set
     * marked, which the number strip uses to highlight it. It moves by one on save, skip or back,
     * or jumps through onRetryIndex.
     */
    private int currentIndex = 0;
    /**
     * Cleared by every navigation handler. Only the copy that onFilePicked places on the current
     * question's answerFile is sent with a descriptive answer.
     */
    private File selectedFile = null;
    private DeviceInfo connectionChecker;
    private String subjectId;
    private String sessionId;
    private QuestionNumberAdapter questionNoAdapter;
    private OptionAdapter optionAdapter;

    private ProgressDialogFragment loadingDialog;
    /**
     * Counts minuteTimer ticks, roughly one per minute of the exam. It is sent as the idle count
     * in saveExamProgress and reset to 0 when the exam timer finishes.
     */
    private int elapsedMinutes = 0;
    private String examLogId;
    private InstructionData instructionData;
    /**
     * Reason for submission: 1 when malpractice terminates the test, 2 when time runs out, 3 when
     * the user pressed Submit & Review, and 0 before any of these. showAttempt, showExamStatus and
     * showPaperReview branch on it.
     */
    private int submitMode = 0;
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started; results go to onFilePicked.
     */
    ActivityResultLauncher filePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> onFilePicked(result));

    /**
     * Raw list of QuestionItem, null until showListA or showListB supplies it. Most handlers cast
     * its elements and assume currentIndex is within range.
     */
    List questions;

    /**
     * Set while the file picker is open, so that returning from it is not counted as leaving the
     * exam in onResume.
     */
    private boolean browsingFile = false;
    /**
     * Filled from TestDetails: when allowSwitchAttempts is false, onResume counts nothing, and
     * switchWindowAttempts is the count at which the test is terminated.
     */
    private boolean allowSwitchAttempts = false;
    private int switchWindowAttempts = 0;
    private SharedPreferences examPrefs = null;
    private String currentDateTime = "";
    private String totalMarks = "";
    /**
     * Action to carry out when showExamStatus receives an empty status: 1 save and next, 2 skip, 3
     * mark for review, 4 previous question, 5 submit.
     */
    private int pendingAction = 0;
    /**
     * Text shown in the review dialog's error line; it is set for malpractice, time over, or a
     * coordinator ending the test.
     */
    private String terminationMessage = "";
    private boolean answersRandom = false;
    /**
     * Both timers are created in startExamTimer and cancelled in onDestroy.
     */
    private CountDownTimer examTimer;
    private CountDownTimer minuteTimer;


    // Back navigation is disabled during the exam
    @Override
    public void onBackPressed() {
    }

    /**
     * Cancels both countdowns so that no tick writes to views or starts a submission after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (examTimer != null) examTimer.cancel();
        if (minuteTimer != null) minuteTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_exam);
        ButterKnife.bind(this);
        loadingDialog = new ProgressDialogFragment();
        snackbar = new TranslationHelper(getApplicationContext(), null);
        examSubmitListener = new ExamResponseHandler(this);
        connectionChecker = new DeviceInfo(this);
        // The launching intent must carry extras with these keys and a Serializable
        // InstructionData under "INSTRUCTION"; if either is missing, this code throws.
        examLogId = getIntent().getExtras().getString("EXAMLOGID");
        subjectId = getIntent().getExtras().getString("SUBJECTID");
        sessionId = getIntent().getExtras().getString("SESSIONID");
        instructionData = (InstructionData) getIntent().getSerializableExtra("INSTRUCTION");
        tvToolbarTitle.setText(instructionData.getTestName());
        childPrefs = getSharedPreferences("SP_SELECTED_CHILD", MODE_PRIVATE);
        examPrefs = getSharedPreferences("SP_ONLINE_EXAM", MODE_PRIVATE);
        // Ids are stored as ints and turned into strings here, with 0 when absent. The
        // Integer.parseInt calls later can therefore always read them back.
        regId = String.valueOf(childPrefs.getInt("SP_SEL_REG_ID", 0));
        schoolId = String.valueOf(childPrefs.getInt("SP_SEL_SCHOOL_ID", 0));
        uaId = String.valueOf(childPrefs.getInt("SP_SEL_UA_ID", 0));
        // The test detail and question requests are only sent when a network connection is
        // reported; otherwise nothing loads and the screen stays empty.
        if (connectionChecker.isNetworkConnected()) {
            examSubmitListener.onFiveFlags(schoolId, sessionId, subjectId, String.valueOf(instructionData.getTestId()), instructionData.isMultipleChoiceTest());
            examSubmitListener.onSixArgs(schoolId, String.valueOf(instructionData.getTestId()), uaId, instructionData.isFirstTimeLogin(), instructionData.isTimeExtended(), instructionData.getTestType());
        }

        ((SimpleItemAnimator) rvOptions.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations off and duration zero, notifyItemChanged from Clear redraws
        // option rows immediately without the default cross-fade.
        rvOptions.getItemAnimator().setChangeDuration(0L);
        rvOptions.setHasFixedSize(true);
        rvOptions.setLayoutManager(new LinearLayoutManager(this));
        // Each control goes to its own handler; the navigation handlers disable their button until
        // showQuestion or a refusal path enables it again.
        btnNext.setOnClickListener(this::onNextClick);
        btnBack.setOnClickListener(this::onBackClick);
        btnSkip.setOnClickListener(this::onSkipClick);
        btnClear.setOnClickListener(this::onClearClick);
        btnMarkForReview.setOnClickListener(this::onMarkForReviewClick);
        btnSubmitReview.setOnClickListener(this::onSubmitReviewClick);
        tvBrowseFile.setOnClickListener(this::browseFile);
        ivCalculator.setOnClickListener(this::onCalculatorClick);
    }


    /**
     * Counts every return to the screen as a possible switch away from the exam, but only after
     * TestDetails has enabled it and not when coming back from the file picker. The count lives in
     * SharedPreferences, so it survives the activity being recreated.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (allowSwitchAttempts && !browsingFile) {
            int malPracticeCount = getMalpracticeCount();
            if (malPracticeCount > 0) {
                // Example with switchWindowAttempts 3: resumes reading stored counts 1 and 2 show
                // the warning, and the resume reading 3 sets submitMode 1 and pendingAction 5 and
                // starts the submission check.
                if (malPracticeCount >= switchWindowAttempts) {
                    Log.d(TAG, "onResume: Submit Test $malPracticeCount");
                    submitMode = 1;
                    pendingAction = 5;
                    terminationMessage = "Your test has been terminated due to malpractice during exam.";
                    submitExamAttemptCheck();

                } else {
                    // Reports the switch through onQuad, then shows a dialog that cannot be
                    // cancelled and can only be closed with its OK view.
                    examSubmitListener.onQuad(String.valueOf(instructionData.getTestId()), uaId, schoolId, uaId);
                    Log.d(TAG, "onResume: Mal Practice Error $malPracticeCount");
                    Dialog dailog = new Dialog(this);
                    dailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dailog.setContentView(R.layout.dialog_malpractice_alert);
                    dailog.setCancelable(false);
                    dailog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    TextView tvOk = dailog.findViewById(R.id.tv_ok);
                    tvOk.setOnClickListener(v -> {
                        dailog.dismiss();
                    });
                    dailog.show();
                }
            }
            // The stored count is raised on every counted resume, including the first one where it
            // was 0 and no warning appears.
            saveMalpracticeCount(malPracticeCount + 1);
            Log.d(TAG, "onResume: OnResume");
        } else {
            // A resume after the picker, or before switches are allowed, only clears the picker
            // flag, so the next resume is counted again.
            browsingFile = false;


        }
    }

    /**
     * Every pending action and submission starts here by sending the test, user and school ids
     * through onTriple; the follow-up runs in the callbacks rather than in this method.
     */
    private void submitExamAttemptCheck() {
        examSubmitListener.onTriple(String.valueOf(instructionData.getTestId()), uaId, schoolId);
    }

    /**
     * Returns 0 when no count has been saved yet.
     */
    private int getMalpracticeCount() {
        return examPrefs.getInt("KEY_MALPRACTICE", 0);
    }

    /**
     * Sends a snapshot of progress through onInstructionLoaded. The remaining time is read from
     * the clock label, so it is the value from the last timer tick and "" before the first one.
     */
    private void saveExamProgress() {
        ExamLogData examLogData = new ExamLogData();
        String timeLeft = textTimLeft.getText().toString().trim();
        examLogData.setRemainingTime(timeLeft);

        examLogData.setIdleCount(String.valueOf(elapsedMinutes));
        examLogData.setExamLogId(examLogId);
        examLogData.setTestId(String.valueOf(instructionData.getTestId()));
        examLogData.setStudentId(uaId);
        examLogData.setStudentLoginTime(currentDateTime);
        examLogData.setExamRemainingTime(timeLeft);
        examLogData.setCollegeId(schoolId);
        examLogData.setUserId(uaId);
        examLogData.setExamStartTime(instructionData.getTestStartTime());
        examLogData.setExamEndTime(instructionData.getTestEndTime());
        examSubmitListener.onInstructionLoaded(examLogData);
    }


    /**
     * For a user-started submission (mode 3), the test is over: it opens ExamResultActivity with
     * the test, session, subject and paper set, or shows a success dialog when results are not
     * shown after the test. For any other mode, it moves on through onSixStringsSubmitted.
     */
    @Override
    public void showAttempt(CheckAttempt response) {
        if (submitMode == 3) {
            if (instructionData.isShowResultAfterTest()) {
                Bundle bundle = new Bundle();
                bundle.putString("TESTID", String.valueOf(instructionData.getTestId()));
                bundle.putString("SESSIONID", sessionId);
                bundle.putString("SUBJECTID", subjectId);
                bundle.putInt("PAPERSETNO", instructionData.getPaperSetNo());
                Intent result = new Intent(OnlineExamActivity.this, ExamResultActivity.class);
                result.putExtras(bundle);
                startActivity(result);
                finish();
            } else {
                // Only Yes finishes the activity; No only closes the dialog and leaves the exam
                // screen open.
                AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.title_success))
                        .setMessage(getString(R.string.exam_save_success))
                        .setPositiveButton(android.R.string.yes, (dialog1, which) -> {
                            dialog1.dismiss();
                            finish();
                        })
                        .setNegativeButton(android.R.string.no, (dialog1, which) -> {
                            dialog1.dismiss();
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert);
                dialog.show();
            }
        } else {
            examSubmitListener.onSixStringsSubmitted(String.valueOf(instructionData.getTestId()), schoolId, uaId, sessionId, String.valueOf(instructionData.getPaperSetNo()), subjectId);

        }
    }

    /**
     * Final thank-you dialog; OK is the only way out and it finishes the activity.
     */
    @Override
    //Exam Status Result(OnlineExamResult)
    public void showOnlineResult(OnlineExamResult response) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle("Success!")
                .setMessage("Thank You For Appearing The Test.")
                .setPositiveButton(android.R.string.ok, (dialog12, which) -> {
                    dialog12.dismiss();
                    finish();
                })
                .setIcon(android.R.drawable.ic_dialog_alert);
        dialog.show();
    }

    /**
     * Starts the countdown from the remaining time the server reports, not from the total exam
     * time.
     */
    @Override
    public void showLatestTime(LatestExamTime response) {
        startExamTimer(response.getActualTestTime());
    }

    /**
     * Puts the uploaded answer file's image and name on the current question, then redraws it so
     * the file name shows in tvFileName.
     */
    @Override
    public void showUpload(CheckAnsFileUpload response) {
        ((QuestionItem) questions.get(currentIndex)).setAnswerImage(response.getCheckAnsUploadDetails().getAnswerImage());
        ((QuestionItem) questions.get(currentIndex)).setAnswerImageText(response.getCheckAnsUploadDetails().getAnswerImageText());
        showQuestion(currentIndex);
    }

    /**
     * Replaces the question list and its number strip, flags the current question as marked and
     * shows it. currentIndex is not reset, so a reloaded list keeps the same position.
     */
    @Override
    //Show Question List(QuestionItem)
    public void showListA(List list) {
        questions = list;
        questionNoAdapter = new QuestionNumberAdapter(questions, this);
        ((QuestionItem) questions.get(currentIndex)).setMarked(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvQuestionNo.setLayoutManager(layoutManager);
        rvQuestionNo.setAdapter(questionNoAdapter);
        showQuestion(currentIndex);
    }

    /**
     * Same steps as showListA for the other question list callback.
     */
    @Override
    public void showListB(List list) {
        questions = list;
        questionNoAdapter = new QuestionNumberAdapter(questions, this);
        ((QuestionItem) questions.get(currentIndex)).setMarked(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvQuestionNo.setLayoutManager(layoutManager);
        rvQuestionNo.setAdapter(questionNoAdapter);
        showQuestion(currentIndex);
    }

    //Test Status(TestDetails)
    @Override
    public void showTestDetails(TestDetails response) {

        // Temporary text; showQuestion overwrites it with the "Questions n/total" form once a
        // question is shown.
        textQuestionsNo.setText(response.getTotalQuestions() + "/01");
        switchWindowAttempts = response.getSwitchWindowAttempts();
        allowSwitchAttempts = response.isAllowSwitchAttempts();
        currentDateTime = response.getCurrentDateTime();
        totalMarks = response.getTotalMarks();
        answersRandom = response.isAnsRandom();
        // Stores the switch rules, start time, total marks and answer-random flag, then requests
        // the questions with the test's random and multiple-choice flags.
        examSubmitListener.onExamFlags(String.valueOf(instructionData.getTestId()), uaId, sessionId, subjectId, schoolId, instructionData.getPaperSetNo(), response.isFullRandomTest(), response.isAnsRandom(), instructionData.isMultipleChoiceTest());
    }

    /**
     * Records the tapped option on the current question only in memory; nothing is sent until
     * Save, Skip or Mark for review runs.
     */
    @Override
    public void onOptionSelected(ExamOption answer) {
        ((QuestionItem) questions.get(currentIndex)).setSelectedOption(answer.getOption());
        ((QuestionItem) questions.get(currentIndex)).setUserAnswer(answer.getAnswer());
    }

    @Override
    public void showFailure(Status response) {

    }

    /**
     * Opens the review dialog with the server's counts.
     */
    @Override
    public void showReview(QuestionPaperReview response) {
        showPaperReview(response);
    }

    //Stores the selected option and moves to the next question
    @Override
    public void showStatusA(Status response) {
        // Copies the option flagged selected into selectedOption, answerIndex and userAnswer; if
        // more than one is flagged, the last one in list order wins.
        questionNoAdapter.notifyDataSetChanged();
        QuestionItem que = (QuestionItem) questions.get(currentIndex);
        for (int o = 0; o < que.getOptions().size(); o++) {
            ExamOption option = (ExamOption) que.getOptions().get(o);
            if (option.isSelected()) {
                ((QuestionItem) questions.get(currentIndex)).setSelectedOption(option.getOption());
                ((QuestionItem) questions.get(currentIndex)).setAnswerIndex(option.getOption());
                ((QuestionItem) questions.get(currentIndex)).setUserAnswer(option.getAnswer());
            }
        }
        // Moves to the next question only when one exists; on the last question the view stays
        // where it is after the save.
        if (currentIndex + 1 < questions.size()) {
            ((QuestionItem) questions.get(currentIndex)).setMarked(false);
            currentIndex++;
            ((QuestionItem) questions.get(currentIndex)).setMarked(true);
            showQuestion(currentIndex);
        }
    }

    //Stores the selected option and moves to the next question
    @Override
    public void showStatusB(Status response) {
        // Same steps as showStatusA: commit the selected option, then advance when a next question
        // exists.
        questionNoAdapter.notifyDataSetChanged();
        QuestionItem que = (QuestionItem) questions.get(currentIndex);
        for (int o = 0; o < que.getOptions().size(); o++) {
            ExamOption option = (ExamOption) que.getOptions().get(o);
            if (option.isSelected()) {
                ((QuestionItem) questions.get(currentIndex)).setSelectedOption(option.getOption());
                ((QuestionItem) questions.get(currentIndex)).setAnswerIndex(option.getOption());
                ((QuestionItem) questions.get(currentIndex)).setUserAnswer(option.getAnswer());
            }
        }
        if (currentIndex + 1 < questions.size()) {
            ((QuestionItem) questions.get(currentIndex)).setMarked(false);
            currentIndex++;
            ((QuestionItem) questions.get(currentIndex)).setMarked(true);
            showQuestion(currentIndex);
        }
    }

    @Override
    public void showStatusC(Status response) {

    }

    //Moves to the next question and loads its descriptive answer
    @Override
    public void showStatusD(Status response) {
        // Descriptive flow: it advances the index but does not call showQuestion here; it requests
        // the next question's stored answer through onFiveStringsSubmitted instead.
        questionNoAdapter.notifyDataSetChanged();
        if (currentIndex + 1 < questions.size()) {

            ((QuestionItem) questions.get(currentIndex)).setMarked(false);
            currentIndex++;
            ((QuestionItem) questions.get(currentIndex)).setMarked(true);

            // Read after the increment, so the request is for the question now being shown.
            QuestionItem que = (QuestionItem) questions.get(currentIndex);
            examSubmitListener.onFiveStringsSubmitted(String.valueOf(instructionData.getTestId()), schoolId, String.valueOf(que.getQuestionId()), uaId, sessionId);
        }
    }

    //Stores the selected option and moves to the next question
    @Override
    public void showStatusE(Status response) {
        // Same commit-and-advance steps as showStatusA and showStatusB.
        questionNoAdapter.notifyDataSetChanged();
        QuestionItem que = (QuestionItem) questions.get(currentIndex);
        for (int o = 0; o < que.getOptions().size(); o++) {
            ExamOption option = (ExamOption) que.getOptions().get(o);
            if (option.isSelected()) {
                ((QuestionItem) questions.get(currentIndex)).setSelectedOption(option.getOption());
                ((QuestionItem) questions.get(currentIndex)).setAnswerIndex(option.getOption());
                ((QuestionItem) questions.get(currentIndex)).setUserAnswer(option.getAnswer());
            }
        }
        if (currentIndex + 1 < questions.size()) {
            ((QuestionItem) questions.get(currentIndex)).setMarked(false);
            currentIndex++;
            ((QuestionItem) questions.get(currentIndex)).setMarked(true);
            showQuestion(currentIndex);
        }
    }

    //Show Exam Status
    @Override
    public void showExamStatus(ExamStatus response) {
        // A null or empty status means the exam is still open, so the action stored in
        // pendingAction runs and the method returns.
        if (response.getExamStatus() == null || response.getExamStatus().equals("")) {
            if (pendingAction == 1) {
                saveAndNext();
                return;
            }
            if (pendingAction == 2) {
                skipQuestion();
                return;
            }
            if (pendingAction == 3) {
                markQuestionForReview();
                return;
            }
            if (pendingAction == 4) {
                moveToPreviousQuestion();
                return;
            }
            // With no action stored (0) or an unknown code, nothing happens.
            if (pendingAction != 5) {
                return;
            }
            // For a user-started submission, an open exam goes on through onSixStringsSubmitted.
            // For modes 1 and 2 it falls through and logs the empty status through
            // submitExamStatus.
            if (submitMode == 3) {
                examSubmitListener.onSixStringsSubmitted(String.valueOf(instructionData.getTestId()), schoolId, uaId, sessionId, String.valueOf(instructionData.getPaperSetNo()), subjectId);
                return;
            }
        } else {
            // A coordinator ending the test sets the message and then falls through to log that
            // status. Any other non-empty status is treated as already submitted, and OK closes
            // the screen.
            if (response.getExamStatus() != null && response.getExamStatus().equals("End By Test Coordinator")) {
                String coordinatorRemark = response.getRemarks();
                terminationMessage = "Your test has been End By Exam Coordinator due to " + coordinatorRemark;
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                        .setTitle("Alert!")
                        .setMessage("Exam Already Submitted !")
                        .setPositiveButton(android.R.string.ok, (dialog1, which) -> {
                            dialog1.dismiss();
                            finish();
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert);
                dialog.show();
                return;
            }
        }
        // Reached for coordinator termination, or for a timer or malpractice submission while the
        // exam is still open.
        submitExamStatus(response.getExamStatus());
    }

    //Starts the exam countdown and the per-minute idle counter
    void startExamTimer(String time) {
        // Each time string must be "HH:MM:SS". A missing field or non-number throws, and the catch
        // below prints it, so neither timer is started.
        try {
            String[] nowArr = time.split(":");
            // Example: "01:30:00" gives 1×3,600,000 + 30×60,000 + 0 = 5,400,000 ms remaining.
            Long timeFrInMilliSec = Long.parseLong(nowArr[0]) * 60 * 60 * 1000
                    + Long.parseLong(nowArr[1]) * 60 * 1000 + Long.parseLong(nowArr[2]) * 1000;
            String[] totalExamTimeArr = instructionData.getTotalExamTime().split(":");
            Long milliseconds = (Long.parseLong(totalExamTimeArr[0]) * 60 * 60 * 1000) +
                    Long.parseLong(totalExamTimeArr[1]) * 60 * 1000 + Long.parseLong(totalExamTimeArr[2]) * 1000;

            String[] finalSubmitBtnTime = instructionData.getFinalSubmitBtnTime().split(":");
            Long finalBtnTime = (Long.parseLong(finalSubmitBtnTime[0]) * 60 * 60 * 1000) +
                    Long.parseLong(finalSubmitBtnTime[1]) * 60 * 1000 + Long.parseLong(finalSubmitBtnTime[2]) * 1000;
            // Example: total "02:00:00" (7,200,000) and button time "00:30:00" (1,800,000) give
            // submitReviewAfter = 5,400,000. The button appears once at most that much time is
            // left, that is after 30 minutes of the full exam. With 5,400,000 remaining,
            // submitReviewAfterMiliSec is 3,600,000.
            long submitReviewAfterMiliSec = timeFrInMilliSec - finalBtnTime;
            long submitReviewAfter = milliseconds - finalBtnTime;

            long hours = TimeUnit.MILLISECONDS.toHours(submitReviewAfterMiliSec);
            long min = TimeUnit.MILLISECONDS.toMinutes(submitReviewAfterMiliSec);
            long sec = TimeUnit.MILLISECONDS.toSeconds(submitReviewAfterMiliSec);
            // The toast only appears when at least a second remains before the button shows and a
            // button delay is set; a negative or zero gap gives zero or negative units and skips
            // it.
            if ((hours > 0 || min > 0 || sec > 0) && !instructionData.getFinalSubmitBtnTime().equals("00:00:00")) {
                Toast toast = Toast.makeText(this, "Your Submit & Review button will appear after " + finalSubmitBtnTime[0] + ":" + finalSubmitBtnTime[1] + ":" + finalSubmitBtnTime[2] + " Min of test start time", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.NO_GRAVITY, 1, 0);
                toast.show();
                Log.v("", "Your Submit & Review button will appear after " + Long.parseLong(finalSubmitBtnTime[0]) * 60 * 60 * 1000 + ":" + Long.parseLong(finalSubmitBtnTime[1]) * 60 * 1000 + ":" + Long.parseLong(finalSubmitBtnTime[2]) * 1000 + " Min of test start time");
            }
            // Counts down the remaining time with a tick each second.
            examTimer = new CountDownTimer(timeFrInMilliSec, 1000) {

                public void onTick(long millisUntilFinished) {

                    // Splits the remaining time into hours modulo 24, minutes modulo 60 and
                    // seconds modulo 60. Example: 3,723,000 ms gives 1, 62−60 = 2 and 3723−3720 =
                    // 3, shown as "01:02:03".
                    long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished));
                    long min = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
                    long sec = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                    String hoursStr = hours < 10 ? "0" + hours : "" + hours;
                    String minStr = min < 10 ? "0" + min : "" + min;
                    String secStr = sec < 10 ? "0" + sec : "" + sec;
                    timeLeftText = hoursStr + ":" + minStr + ":" + secStr;
                    textTimLeft.setText(timeLeftText);
                    Log.v("Time", millisUntilFinished + "/" + submitReviewAfter);
                    // Checked on every tick, so the button appears as soon as the remaining time
                    // drops to the threshold and stays hidden before that.
                    if (millisUntilFinished <= submitReviewAfter) {
                        btnSubmitReview.setVisibility(View.VISIBLE);
                    } else {
                        btnSubmitReview.setVisibility(View.GONE);
                    }

                }

                // Running out of time starts a submission in mode 2 with pendingAction 5, which
                // showExamStatus then logs.
                public void onFinish() {
                    elapsedMinutes = 0;
                    pendingAction = 5;
                    terminationMessage = "Exam Time Over!";
                    submitMode = 2;
                    submitExamAttemptCheck();
                }

            }.start();
            // Runs for the same length but ticks once per minute, and only counts ticks into
            // elapsedMinutes.
            minuteTimer = new CountDownTimer(timeFrInMilliSec, 60000) {

                public void onTick(long millisUntilFinished) {
                    elapsedMinutes = elapsedMinutes + 1;

                }

                public void onFinish() {

                }

            }.start();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    //Show Final Submit
    public void showFinalSubmit(FinalSubmitLogResponse response) {
        // Sends the final submission with the test, student, subject, school, paper set,
        // result-display flag and totalMarks taken from TestDetails.
        examSubmitListener.onNineArgs(String.valueOf(instructionData.getTestId()), uaId, String.valueOf(instructionData.getTestStudentId()), subjectId, schoolId, instructionData.getPaperSetNo(), instructionData.isShowResultAfterTest(), totalMarks, sessionId);
    }

    /**
     * Any exception from dismissing the dialog is printed and ignored.
     */
    @Override
    public void hideLoading() {
        try {
            if (loadingDialog != null)
                loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Handles the file chosen by the picker
    private void onFilePicked(ActivityResult result) {
        // Only a confirmed pick is handled; a cancelled picker leaves the question's file
        // unchanged.
        if (result.getResultCode() == RESULT_OK) {
            Uri data = result.getData().getData();
            try {
                File FilePath = FileUtils.getFileFromUri(this, data);
                selectedFile = FilePath;
                tvFileName.setText(FilePath.getName());
                ((QuestionItem) questions.get(currentIndex)).setAnswerImageText("");
                // The picked file is attached to the current question, and the server file name is
                // cleared so the new name shown in tvFileName replaces it.
                if (questions != null && questions.size() > 0 && currentIndex < questions.size()) {
                    ((QuestionItem) questions.get(currentIndex)).setAnswerFile(selectedFile);
                }
            } catch (IOException e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Sets browsingFile first so that the onResume after the picker closes is not counted as a
     * switch.
     */
    public void browseFile(View view) {
        browsingFile = true;
        String[] mimeTypes = new String[]{"image/*", "application/pdf"};
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        filePickerLauncher.launch(intent);
    }

    /**
     * Dismisses any dialog already showing, then shows the same loading fragment again.
     */
    @Override
    public void onRetry() {
        try {
            if (loadingDialog != null)
                loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingDialog.show(getSupportFragmentManager(), "show");
    }

    /**
     * Jumps to the question tapped in the number strip and drops any file chosen for the question
     * being left.
     */
    @Override
    public void onRetryIndex(int index) {
        selectedFile = null;
        // Back is only enabled when the target is not the first question.
        if (index != 0) {
            btnBack.setEnabled(true);
        }
        QuestionItem que = (QuestionItem) questions.get(currentIndex);
        // Puts selectedOption back to answerIndex, the value saved or shown last, so a choice that
        // was never saved is dropped when jumping away. showQuestion later rebuilds the option
        // flags from it.
        if (que.getOptions() != null) {
            for (int o = 0; o < que.getOptions().size(); o++) {
                ((QuestionItem) questions.get(currentIndex)).setSelectedOption(que.getAnswerIndex());
            }
        }
        ((QuestionItem) questions.get(currentIndex)).setMarked(false);
        currentIndex = index;
        ((QuestionItem) questions.get(currentIndex)).setMarked(true);
        // Multiple-choice questions are shown at once; descriptive ones first fetch their stored
        // answer through onFiveStringsSubmitted.
        if (instructionData.isMultipleChoiceTest()) {

            showQuestion(currentIndex);
        } else {
            QuestionItem questionItem = (QuestionItem) questions.get(currentIndex);
            examSubmitListener.onFiveStringsSubmitted(String.valueOf(instructionData.getTestId()), schoolId, String.valueOf(questionItem.getQuestionId()), uaId, sessionId);
        }
    }

    /**
     * Draws the question at quePosition into the image, WebView, options or descriptive area, then
     * enables the navigation buttons again. It does nothing while questions is null or empty.
     */
    private void showQuestion(int quePosition) {
        if (questions != null && questions.size() > 0) {
            QuestionItem quesItem = (QuestionItem) questions.get(quePosition);
            String quesImage = quesItem.getQuestionImage();
            if (quesImage != null && !quesImage.equals("")) {
                Glide.with(this)
                        .load(quesImage)
                        .error(R.drawable.ic_error)
                        .into(imgQuestion);
                imgQuestion.setVisibility(View.VISIBLE);
            } else {
                imgQuestion.setVisibility(View.GONE);
            }
            if (quesItem.isDescAnsUploadAllowed()) {
                ivCalculator.setVisibility(View.VISIBLE);
            } else {
                ivCalculator.setVisibility(View.GONE);
            }
            tvQueNo.setText(String.valueOf(quePosition + 1));
            textQuestionsNo.setText(" Questions " + (quePosition + 1) + "/" + questions.size());
            // Matches any HTML tag, with quoted attribute values allowed to hold '>'. Tagged text
            // is loaded as HTML with JavaScript on; plain text is wrapped in a paragraph.
            String pattern = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>";
            Pattern variable = Pattern.compile(pattern);
            Matcher matcher = variable.matcher(quesItem.getQuestionText().trim());
            if (matcher.find()) {
                WebSettings settings = textQuestions.getSettings();
                settings.setJavaScriptEnabled(true);
                textQuestions.setWebChromeClient(new WebChromeClient());
                settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                textQuestions.loadDataWithBaseURL(null, quesItem.getQuestionText().trim(), "text/html", "utf-8", null);
            } else {
                textQuestions.loadDataWithBaseURL(null, "<p>" + quesItem.getQuestionText().trim() + "</p>", "text/html", "UTF-8", null);
            }
            // Turns off long-press and haptic feedback on the question view.
            textQuestions.setLongClickable(false);
            textQuestions.setHapticFeedbackEnabled(false);
            // Snapshots the current choice into answerIndex; onRetryIndex restores this value when
            // the user jumps away without saving.
            quesItem.setAnswerIndex(quesItem.getSelectedOption());
            if (instructionData.isMultipleChoiceTest()) {
                rvOptions.setVisibility(View.VISIBLE);
                btnMarkForReview.setVisibility(View.VISIBLE);
                llDescriptiveTest.setVisibility((View.GONE));
                // Rebuilds each option's selected flag from selectedOption. Options numbered 0 are
                // left as they are, and selectedOption 0 means no choice.
                for (int o = 0; o < quesItem.getOptions().size(); o++) {
                    if (((ExamOption) quesItem.getOptions().get(o)).getOption() != 0) {
                        ((ExamOption) quesItem.getOptions().get(o)).setSelected(quesItem.getSelectedOption() == ((ExamOption) quesItem.getOptions().get(o)).getOption());
                    }

                }
                // A new adapter is built for each question so that the list shows that question's
                // options.
                optionAdapter = new OptionAdapter(quesItem.getOptions(), this);
                rvOptions.setAdapter(optionAdapter);
            } else {
                rvOptions.setVisibility(View.GONE);
                btnMarkForReview.setVisibility(View.GONE);
                llDescriptiveTest.setVisibility(View.VISIBLE);
                if (quesItem.isDescAnsUploadAllowed()) {
                    llFile.setVisibility(View.VISIBLE);
                } else {
                    llFile.setVisibility(View.GONE);
                }
                // Shows the name of any uploaded answer file; tapping it downloads that file
                // through PdfDownloadTask using the question's image URL and name.
                tvFileName.setText(quesItem.getAnswerImageText());
                tvFileName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new PdfDownloadTask(getSupportFragmentManager(), OnlineExamActivity.this).execute(quesItem.getAnswerImage(), quesItem.getAnswerImageText());

                    }
                });
                // Stored answers are HTML; on API 24 and above the compact mode is passed, and
                // older versions use the single-argument form.
                if (quesItem.getAnswerText() != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        edtAnswer.setText(Html.fromHtml(quesItem.getAnswerText(), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        edtAnswer.setText(Html.fromHtml(quesItem.getAnswerText()));
                    }
                } else {
                    edtAnswer.setText("");
                }
            }
            // Refreshes the number strip so that the marked flags changed before this call are
            // shown.
            questionNoAdapter.notifyDataSetChanged();
            btnNext.setEnabled(true);
            btnMarkForReview.setEnabled(true);
            btnSkip.setEnabled(true);
        }
    }

    //Shows the question paper review summary
    private void showPaperReview(QuestionPaperReview queReview) {
        // Builds the review dialog from the server's counts and shows terminationMessage as its
        // error line. Finish either asks for confirmation (mode 3) or leaves the exam.
        QuestionStatistics que0 = queReview.getQuestionsPaperReviewDetails();
        Dialog dailog = new Dialog(this);
        dailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dailog.setContentView(R.layout.dialog_question_paper_review);
        // A touch outside dismisses the dialog even when the Cancel view is hidden.
        dailog.setCanceledOnTouchOutside(true);
        TextView tvTotalQue, tvAnsQue, tvUnAnsQue, tvReview, tvSkipQue, tvFinish, tvCancel, tvErrorMsg;
        tvTotalQue = dailog.findViewById(R.id.tv_total_questions);
        tvAnsQue = dailog.findViewById(R.id.tv_ans_questions);
        tvUnAnsQue = dailog.findViewById(R.id.tv_unans_questions);
        tvReview = dailog.findViewById(R.id.tv_mark_for_review_questions);
        tvSkipQue = dailog.findViewById(R.id.tv_skip_questions);
        tvFinish = dailog.findViewById(R.id.tv_finish);
        tvCancel = dailog.findViewById(R.id.tv_cancel);
        tvErrorMsg = dailog.findViewById(R.id.tv_error_message);
        tvErrorMsg.setText(terminationMessage);
        tvTotalQue.setText(que0.getTotalQuestions());
        tvAnsQue.setText(que0.getAnsweredQuestions());
        tvUnAnsQue.setText(que0.getUnansweredQuestions());
        tvReview.setText(que0.getMarkReviewQuestions());
        tvSkipQue.setText(que0.getSkippedQuestions());
        // Only a user-started review can be cancelled; after malpractice or time-out, only Finish
        // remains.
        tvCancel.setVisibility(submitMode == 3 ? View.VISIBLE : View.GONE);
        dailog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dailog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        tvFinish.setOnClickListener(v -> {
            dailog.dismiss();

            // In mode 3 the exam is not over yet, so Yes logs "Submitted" through submitExamStatus
            // and No returns to the exam.
            if (submitMode == 3) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                        .setTitle("Alert!")
                        .setMessage("Are you sure you want to submit the test?")
                        .setPositiveButton(android.R.string.yes, (dialog1, which) -> {
                            dialog1.dismiss();
                            submitExamStatus("Submitted");

                        })
                        .setNegativeButton(android.R.string.no, (dialog1, which) -> {
                            dialog1.dismiss();
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert);
                dialog.show();
            } else {
                // For modes 1 and 2, Finish leaves either for ExamResultActivity or through a
                // success dialog, matching showAttempt.
                if (instructionData.isShowResultAfterTest()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TESTID", String.valueOf(instructionData.getTestId()));
                    bundle.putString("SESSIONID", sessionId);
                    bundle.putString("SUBJECTID", subjectId);
                    bundle.putInt("PAPERSETNO", instructionData.getPaperSetNo());
                    Intent result = new Intent(OnlineExamActivity.this, ExamResultActivity.class);
                    result.putExtras(bundle);
                    startActivity(result);
                    finish();
                } else {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                            .setTitle(getString(R.string.title_success))
                            .setMessage(getString(R.string.exam_save_success))
                            .setPositiveButton(android.R.string.yes, (dialog13, which) -> {
                                dialog13.dismiss();
                                finish();
                            })
                            .setNegativeButton(android.R.string.no, (dialog14, which) -> {
                                dialog14.dismiss();
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert);
                    dialog.show();
                }
            }
        });
        // Closes the dialog without submitting.
        tvCancel.setOnClickListener(v -> {
            dailog.cancel();
        });
        dailog.show();
    }

    //Skips the current question
    private void skipQuestion() {
        // A skip is refused while an answer exists; the user must clear it first. Buttons are
        // enabled again on refusal because the click handler disabled Skip.
        if (currentIndex < questions.size()) {
            QuestionItem quesItem = (QuestionItem) questions.get(currentIndex);
            if (instructionData.isMultipleChoiceTest()) {
                for (int o = 0; o < quesItem.getOptions().size(); o++) {
                    ExamOption option = (ExamOption) quesItem.getOptions()
                            .get(o);
                    if (option.isSelected()) {
                        snackbar.translateSnackbar(clMain, "You can not skip this Question, Clear First !");
                        btnNext.setEnabled(true);
                        btnMarkForReview.setEnabled(true);
                        btnSkip.setEnabled(true);
                        return;
                    }
                }
                ((QuestionItem) questions.get(currentIndex)).setSaveNextId(0);
                ((QuestionItem) questions.get(currentIndex)).setSkipId(1);
                ((QuestionItem) questions.get(currentIndex)).setMarkReviewId(0);
                ((QuestionItem) questions.get(currentIndex)).setAnswerImageText("");
                ((QuestionItem) questions.get(currentIndex)).setAnswerImage("");
                ((QuestionItem) questions.get(currentIndex)).setDescFileName("");
                quesItem.setUserAnswer("");
                quesItem.setSelectedOption(0);
                // Sent with the cleared answer, so userAnswer is "" and selectedOption is 0, along
                // with the skip flags and the clock text. schoolId and uaId are parsed back to
                // ints.
                examSubmitListener.onExamInserted(String.valueOf(instructionData.getTestId()), "0", uaId, String.valueOf(quesItem.getQuestionId()), String.valueOf(quesItem.getQuestionNumber()), quesItem.getUserAnswer(), quesItem.getSelectedOption(), quesItem.getMarkReviewId(), quesItem.getSkipId(), quesItem.getSaveNextId(), 0, textTimLeft.getText().toString().trim(), Integer.parseInt(schoolId), Integer.parseInt(uaId), quesItem.getTempQno());

            } else {
                String ans = edtAnswer.getText().toString();
                // A descriptive question can only be skipped when both the typed text is empty and
                // no file is attached; it is then sent with the empty text.
                if (ans.isEmpty() && quesItem.getAnswerFile() == null) {
                    ((QuestionItem) questions.get(currentIndex)).setAnswerImageText("");
                    ((QuestionItem) questions.get(currentIndex)).setAnswerImage("");
                    ((QuestionItem) questions.get(currentIndex)).setDescFileName("");
                    ((QuestionItem) questions.get(currentIndex)).setSaveNextId(0);
                    ((QuestionItem) questions.get(currentIndex)).setSkipId(1);
                    ((QuestionItem) questions.get(currentIndex)).setMarkReviewId(0);
                    (((QuestionItem) questions.get(currentIndex))).setAnswerText(ans);
                    examSubmitListener.onFileSubmitted(String.valueOf(instructionData.getTestId()), String.valueOf(uaId), schoolId, String.valueOf(quesItem.getQuestionId()), ans, String.valueOf(uaId), quesItem.getMarkReviewId(), quesItem.getSkipId(), quesItem.getSaveNextId(), 0, String.valueOf(quesItem.getTempQno()), quesItem.getMarksForQuestion(), quesItem.getAnswerFile(), quesItem.getAnswerImageText(), quesItem.getDescFileName());

                } else {
                    snackbar.translateSnackbar(clMain, "You can not skip this Question, Clear First !");
                    btnNext.setEnabled(true);
                    btnMarkForReview.setEnabled(true);
                    btnSkip.setEnabled(true);
                    return;
                }
            }
        }
    }

    //Marked Question For Review
    private void markQuestionForReview() {
        // Review marking requires at least one selected option; only multiple-choice tests send
        // the mark through onExamSaved.
        if (currentIndex < questions.size()) {
            QuestionItem que = (QuestionItem) questions.get(currentIndex);

            int count = 0;
            for (ExamOption option : (List<ExamOption>) que.getOptions()) {
                if (option.isSelected()) {
                    count++;
                }
            }
            // Nothing is stored when no option is selected, and the disabled buttons are enabled
            // again.
            if (count == 0) {
                snackbar.translateSnackbar(clMain, "Please select at least one option!");
                btnNext.setEnabled(true);
                btnMarkForReview.setEnabled(true);
                btnSkip.setEnabled(true);
                return;
            }
            ((QuestionItem) questions.get(currentIndex)).setSaveNextId(0);
            ((QuestionItem) questions.get(currentIndex)).setSkipId(0);
            ((QuestionItem) questions.get(currentIndex)).setMarkReviewId(1);

            // For descriptive tests the flags are set locally but no request is sent.
            if (instructionData.isMultipleChoiceTest()) {
                examSubmitListener.onExamSaved(String.valueOf(instructionData.getTestId()), "0", uaId, String.valueOf(que.getQuestionId()), String.valueOf(que.getQuestionNumber()), que.getUserAnswer(), que.getSelectedOption(), que.getMarkReviewId(), que.getSkipId(), que.getSaveNextId(), 0, textTimLeft.getText().toString().trim(), Integer.parseInt(schoolId), Integer.parseInt(uaId), que.getTempQno());
            }
        }
    }

    //Saves the answer of the current question
    private void saveAndNext() {
        // Saves the current answer with saveNextId 1. Multiple-choice goes through onExamUpdated,
        // and descriptive text plus any attached file goes through onFileSubmitted.
        if (currentIndex < questions.size()) {
            QuestionItem questionItem = (QuestionItem) questions.get(currentIndex);
            if (instructionData.isMultipleChoiceTest()) {
                int count = 0;
                for (ExamOption option : (List<ExamOption>) questionItem.getOptions()) {
                    if (option.isSelected()) {
                        count++;
                    }
                }
                // An empty choice is refused and the disabled buttons are enabled again.
                if (count == 0) {
                    snackbar.translateSnackbar(clMain, "Please select at least one option!");
                    btnNext.setEnabled(true);
                    btnMarkForReview.setEnabled(true);
                    btnSkip.setEnabled(true);
                    return;
                }
                ((QuestionItem) questions.get(currentIndex)).setSaveNextId(1);
                ((QuestionItem) questions.get(currentIndex)).setSkipId(0);
                ((QuestionItem) questions.get(currentIndex)).setMarkReviewId(0);
                examSubmitListener.onExamUpdated(String.valueOf(instructionData.getTestId()), "0", uaId, String.valueOf(questionItem.getQuestionId()), String.valueOf(questionItem.getQuestionNumber()), questionItem.getUserAnswer(), questionItem.getSelectedOption(), questionItem.getMarkReviewId(), questionItem.getSkipId(), questionItem.getSaveNextId(), 0, textTimLeft.getText().toString().trim(), Integer.parseInt(schoolId), Integer.parseInt(uaId), questionItem.getTempQno());
            } else {
                String ans = edtAnswer.getText().toString();
                // A descriptive answer needs typed text; an attached file alone is refused here.
                if (ans.isEmpty()) {
                    snackbar.translateSnackbar(clMain, "Please write the answer!");
                    btnNext.setEnabled(true);
                    btnMarkForReview.setEnabled(true);
                    btnSkip.setEnabled(true);
                    return;
                }
                ((QuestionItem) questions.get(currentIndex)).setSaveNextId(1);
                ((QuestionItem) questions.get(currentIndex)).setSkipId(0);
                ((QuestionItem) questions.get(currentIndex)).setMarkReviewId(0);
                ((QuestionItem) questions.get(currentIndex)).setAnswerText(ans);
                examSubmitListener.onFileSubmitted(String.valueOf(instructionData.getTestId()), String.valueOf(uaId), schoolId, String.valueOf(questionItem.getQuestionId()), ans, String.valueOf(uaId), questionItem.getMarkReviewId(), questionItem.getSkipId(), questionItem.getSaveNextId(), 0, String.valueOf(questionItem.getTempQno()), questionItem.getMarksForQuestion(), questionItem.getAnswerFile(), questionItem.getAnswerImageText(), questionItem.getDescFileName());

            }
        }
    }

    //Move To Previous Question
    private void moveToPreviousQuestion() {
        // Does nothing on the first question. Otherwise it moves the marked flag back one and
        // shows or fetches that question like onRetryIndex.
        if (currentIndex != 0) {
            ((QuestionItem) questions.get(currentIndex)).setMarked(false);
            --currentIndex;
            ((QuestionItem) questions.get(currentIndex)).setMarked(true);
            if (instructionData.isMultipleChoiceTest()) {
                showQuestion(currentIndex);
            } else {
                QuestionItem questionItem = (QuestionItem) questions.get(currentIndex);
                examSubmitListener.onFiveStringsSubmitted(String.valueOf(instructionData.getTestId()), schoolId, String.valueOf(questionItem.getQuestionId()), uaId, sessionId);
            }
        }
    }

    /**
     * Logs the exam status through onLogSubmitted with the clock text as remaining time. Callers
     * pass "Submitted", a server status, or the empty status for timer and malpractice
     * submissions.
     */
    private void submitExamStatus(String test_status) {
        ExamLogInfo log = new ExamLogInfo();
        String timeLeft = textTimLeft.getText().toString().trim();
        log.setRemainingTime(timeLeft);
        log.setExamLogId(examLogId);
        log.setTestId(String.valueOf(instructionData.getTestId()));
        log.setStudentId(uaId);
        log.setStudentLoginTime(currentDateTime);
        log.setCollegeId(schoolId);
        log.setUserId(uaId);
        log.setTestStartTime(instructionData.getTestStartTime());
        log.setTestEndTime(instructionData.getTestEndTime());
        log.setTestStatus(test_status);
        examSubmitListener.onLogSubmitted(log);
    }

    //Handle handleBack()
    private void onBackClick(View view) {
        // Back moves at once without the attempt check, and pendingAction 4 is kept only for a
        // later empty status.
        selectedFile = null;
        pendingAction = 4;
        moveToPreviousQuestion();
        saveExamProgress();
    }

    //Handle btnSkip()
    private void onSkipClick(View view) {
        // Disables Skip until showQuestion or a refusal in skipQuestion enables it again; the skip
        // itself runs from showExamStatus.
        selectedFile = null;
        pendingAction = 2;
        btnBack.setEnabled(true);
        btnSkip.setEnabled(false);
        saveExamProgress();
        submitExamAttemptCheck();
    }

    //Handle Next()
    private void onNextClick(View view) {
        // Saves progress and starts the attempt check; the answer is sent by saveAndNext once
        // showExamStatus sees an open exam.
        selectedFile = null;
        btnBack.setEnabled(true);
        pendingAction = 1;
        btnNext.setEnabled(false);
        saveExamProgress();
        submitExamAttemptCheck();
    }

    //Handle Clear()
    private void onClearClick(View view) {
        // Clears the current answer locally and saves progress. No answer request is sent, so the
        // server keeps any earlier saved answer until the next save or skip.
        if (questions != null) {
            QuestionItem queItem = (QuestionItem) questions.get(currentIndex);
            if (instructionData.isMultipleChoiceTest()) {
                queItem.setUserAnswer("");
                queItem.setSelectedOption(0);
                for (int o = 0; o < queItem.getOptions().size(); o++) {
                    if (((ExamOption) ((QuestionItem) questions.get(currentIndex)).getOptions().get(o)).isSelected()) {
                        ((ExamOption) ((QuestionItem) questions.get(currentIndex)).getOptions().get(o)).setSelected(false);
                        // Only rows whose flag changed are redrawn.
                        optionAdapter.notifyItemChanged(o);
                    }
                }
            } else {
                ((QuestionItem) questions.get(currentIndex)).setAnswerImageText("");
                ((QuestionItem) questions.get(currentIndex)).setAnswerImage("");
                ((QuestionItem) questions.get(currentIndex)).setDescFileName("");
                edtAnswer.setText("");
                tvFileName.setText("");
                selectedFile = null;
            }
            // Runs for both test types once the clear is done.
            saveExamProgress();
        }
    }

    //Handle Mark And ForReview()
    private void onMarkForReviewClick(View view) {
        // Marking runs later through markQuestionForReview, after the attempt check reports an
        // open exam.
        selectedFile = null;
        pendingAction = 3;
        btnBack.setEnabled(true);
        btnMarkForReview.setEnabled(false);
        saveExamProgress();
        submitExamAttemptCheck();
    }

    //Handle Calculatr()
    private void onCalculatorClick(View view) {
        showCalculator();
    }

    /**
     * Opens the calculator dialog starting at 0.0.
     */
    private void showCalculator() {
        double number = 0.0;
        NumberInputDialog dialod = new NumberInputDialog(this) {

            @Override
            public void onValueEntered(String str) {
                // Parses with the English locale so '.' is the decimal point; a ParseException is
                // printed and ignored.
                NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
                try {
                    if (str != null)
                        numberFormat.parse(str).doubleValue();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };
        dialod.setValue(number).show();
    }

    //Handle Submit Paper Review()
    private void onSubmitReviewClick(View view) {
        // Mode 3 makes showExamStatus and showAttempt follow the user-started path, which ends in
        // the review dialog with a Cancel option.
        submitMode = 3;
        pendingAction = 5;
        saveExamProgress();
        submitExamAttemptCheck();
    }

    /**
     * Stored asynchronously with apply, under the same key that getMalpracticeCount reads.
     */
    private void saveMalpracticeCount(int i) {
        SharedPreferences.Editor edit = examPrefs.edit();
        edit.putInt("KEY_MALPRACTICE", i);
        edit.apply();
    }
}
