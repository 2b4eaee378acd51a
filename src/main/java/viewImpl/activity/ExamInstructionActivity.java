/*
 * Shows the instructions for one test and starts it. onCreate reads the test, subject and session
 * from the intent and the selected child's ids from shared preferences. When the device is online
 * it asks the OtpPresenter for the exam info. showInstruction stores the returned InstructionData
 * and fills the screen. startExam then either sends the entered OTP or submits the test info
 * directly. showExamLog opens OnlineExamActivity once the reply reports success. instructionData
 * is the shared state that links these steps.
 */
package viewImpl.activity;

import app.callbacks.ExamInstructionListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import app.api.OtpPresenter;

import model.vo.DeviceInfo;
import model.vo.ExamInstruction;
import model.vo.ExamLogId;
import model.vo.ExamTestInfo;
import model.vo.InstructionData;
import model.vo.Status;
import model.vo.StudExamData;

public class ExamInstructionActivity extends AppCompatActivity implements ExamInstructionListener {

  @BindView(R.id.btn_start_test)
  Button btnStartTest;
  @BindView(R.id.text_instruction)
  TextView tvInstruction;
  @BindView(R.id.tv_total_que)
  TextView tvTotalQue;
  @BindView(R.id.tv_test_duration)
  TextView tvTestDuration;
  @BindView(R.id.tv_start_time)
  TextView tvStartTime;
  @BindView(R.id.tv_end_time)
  TextView tvEndTime;
  @BindView(R.id.edt_otp)
  EditText edtOtp;
  @BindView(R.id.cl_instruction)
  LinearLayout clInstruction;
  @BindView(R.id.tv_test_name)
  TextView tvTestName;
  @BindView(R.id.lbl_start_time)
  TextView lblStartTime;
  @BindView(R.id.lbl_end_time)
  TextView lblEndTime;
  @BindView(R.id.lbl_duration)
  TextView lblDuration;
  @BindView(R.id.lbl_question)
  TextView lblQuestion;
  @BindView(R.id.tv_toolbar_title)
  TextView tvToolBar;
  @BindView(R.id.back_arrow)
  ImageView backButton;
  TranslationHelper uiHelper;
  SharedPreferences prefs;
  /**
   * Assigned an OtpPresenter in onCreate and given this activity, which implements the listener
   * methods below.
   */
  app.callback.ExamInstructionListener presenter;
  String regId;
  String schoolId;
  String uaId;
  /**
   * Null until showInstruction receives a non-null instruction. startExam does nothing while it is
   * null.
   */
  private InstructionData instructionData;
  private DeviceInfo connectionChecker;
  private String subjectId;
  private String sessionId;

  private void onBackClicked(View view) {
    onBackPressed();
  }

  /**
   * Copies the loaded test's times, its after-end-time permission and its id (as text), together
   * with the school and student ids, into an ExamTestInfo. It then passes that to
   * presenter.onAnswerLoaded.
   */
  private void submitInstruction() {
    ExamTestInfo examTestInfo = new ExamTestInfo();
    examTestInfo.setAllowedStudentAfterEndTime(instructionData.isAllowedStudentAfterEndTime());
    examTestInfo.setCollegeId(schoolId);
    examTestInfo.setStudentId(uaId);
    examTestInfo.setEndTime(instructionData.getTestEndTime());
    examTestInfo.setFullStartDate(instructionData.getTestFullStartDate());
    examTestInfo.setTestId(String.valueOf(instructionData.getTestId()));
    examTestInfo.setStartTime(instructionData.getTestStartTime());
    examTestInfo.setTime(instructionData.getTestTime());
    presenter.onAnswerLoaded(examTestInfo);
  }

  @Override
  public void onClearAll() {
    submitInstruction();
  }

  @Override
  public void showInstruction(ExamInstruction examInstruction) {
    // A null instruction leaves the screen and instructionData unchanged.
    if (examInstruction != null) {
      instructionData = examInstruction.getInstructionData();
      // Shows the HTML instructions at once. The translated text sent a few lines below may then
      // replace them.
      tvInstruction.setText(Html.fromHtml(instructionData.getTestInstruction()));
      // The OTP box is shown only when the test needs one. startExam checks the same flag to
      // decide whether to read the box.
      edtOtp.setVisibility(instructionData.isAllowTestWiseOTP() ?
          View.VISIBLE : View.GONE);
      uiHelper.translateText(instructionData.getNoOfQuestions(), tvTotalQue);
      uiHelper.translateText(instructionData.getTestStartTimeShow(), tvStartTime);
      uiHelper.translateText(instructionData.getTestEndTimeShow(), tvEndTime);
      uiHelper.translateText(Html.fromHtml(instructionData.getTestInstruction()), tvInstruction);
      uiHelper.translateText(instructionData.getTestName(), tvToolBar);
      // The duration is upper-cased before it goes to translation, so the translated text starts
      // from the upper-case form.
      uiHelper.translateText(instructionData.getTestDuration().toUpperCase(), tvTestDuration);
      // These labels are fixed English strings that are translated at run time rather than read
      // from resources.
      uiHelper.translateText("Instruction", tvTestName);
      uiHelper.translateText("Start Time", lblStartTime);
      uiHelper.translateText("End Time", lblEndTime);

      uiHelper.translateText("Question", lblQuestion);
      uiHelper.translateText("Duration", lblDuration);
    }
  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void onRetry() {

  }

  @Override
  public void showFailure(Status fail) {
    uiHelper.translateSnackbar(clInstruction, fail.getMessage());
  }

  @Override
  public void showMessage(String msg) {
    uiHelper.translateSnackbar(clInstruction, msg);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_exam_instruction);
    ButterKnife.bind(this);
    uiHelper = new TranslationHelper(getApplicationContext(), null);
    backButton.setOnClickListener(view -> onBackClicked(view));
    presenter = new OtpPresenter(this);
    connectionChecker = new DeviceInfo(this);
    // The test id is read from this extra only in the online branch below. Offline, a missing
    // extra goes unnoticed.
    StudExamData studExamData = (StudExamData) getIntent().getSerializableExtra("TestData");

    subjectId = getIntent().getExtras().getString("SUBJECTID");
    sessionId = getIntent().getExtras().getString("SESSIONID");

    // A missing key defaults to 0, so an unselected child gives the ids "0".
    prefs = getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
    regId = String.valueOf(prefs.getInt("SP_SEL_REG_ID", 0));
    schoolId = String.valueOf(prefs.getInt("SP_SEL_SCHOOL_ID", 0));
    uaId = String.valueOf(prefs.getInt("SP_SEL_UA_ID", 0));


    // When offline nothing is requested and no message is shown, so the screen keeps its layout
    // text and startExam stays inert.
    if (connectionChecker.isNetworkConnected()) {
      presenter.onExamInfo(uaId, schoolId, sessionId, subjectId, String.valueOf(studExamData.getTestId()));
    }
  }

  @Override
  public void showExamLog(ExamLogId examLogId) {
    // The message must equal "Success" exactly, case included. Any other message, or a service
    // error, is shown in a snackbar and the user stays here.
    if (!examLogId.isErrorInService() && examLogId.getMessage().equals("Success")) {
      Intent intent = new Intent(this, OnlineExamActivity.class);
      intent.putExtra("SESSIONID", sessionId);
      intent.putExtra("SUBJECTID", subjectId);
      intent.putExtra("INSTRUCTION", instructionData);
      intent.putExtra("EXAMLOGID", examLogId.getExamLogId());
      // Hands the session, subject, instruction data and exam log id to OnlineExamActivity. finish
      // then removes this screen, so back does not return to the instructions.
      startActivity(intent);
      finish();
    } else {
      uiHelper.translateSnackbar(clInstruction, examLogId.getMessage());
    }
  }

  public void startExam(View view) {
    // Does nothing until the instructions have loaded. An OTP of only spaces counts as empty after
    // trim.
    if (instructionData == null) {
      return;
    }
    if (instructionData.isAllowTestWiseOTP()) {
      String otp = edtOtp.getText().toString().trim();
      if (otp.isEmpty()) {
        uiHelper.translateSnackbar(clInstruction, getString(R.string.msg_enter_otp));
      } else {
        // Sends the trimmed OTP with the test id as text, the test's OTP duration and the school
        // id.
        presenter.onAnswerSaved(String.valueOf(instructionData.getTestId()), otp, instructionData.getoTPDuration(), schoolId);
      }
    } else {
      submitInstruction();
    }
  }
}
