/*
 * Fetches and shows the result of one online exam attempt. onCreate reads the test, subject,
 * session and paper set from the intent and the child's ids from shared preferences, then asks an
 * OnlineExamPresenter for the result. showOnlineResult shows the score panel only when the details
 * exist and are published. Otherwise it shows the message view, as showFailure also does. ok
 * simply closes the screen.
 */
package viewImpl.activity;

import app.callbacks.OnlineExamListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;

import app.api.OnlineExamPresenter;

import model.vo.ExamResultSummary;
import model.vo.OnlineExamResult;
import model.vo.Status;

public class ExamResultActivity extends AppCompatActivity implements OnlineExamListener {

  @BindView(R.id.ns_result_view)
  NestedScrollView nsResultView;
  @BindView(R.id.tv_message)
  TextView tvMessage;
  @BindView(R.id.tv_total_que)
  TextView tvTotalQue;
  @BindView(R.id.tv_ans_que)
  TextView tvAnsQue;
  @BindView(R.id.tv_not_ans_que)
  TextView tvNotAnsQue;
  @BindView(R.id.tv_correct_que)
  TextView tvCorrectQue;
  @BindView(R.id.tv_wrong_que)
  TextView tvWrongQue;
  @BindView(R.id.tv_score)
  TextView tvScore;
  @BindView(R.id.lbl_sub_name)
  TextView lblSubName;
  @BindView(R.id.lbl_exam_name)
  TextView lblExamName;

  /**
   * Read once in onCreate. The ids come from the same preference keys the exam instruction screen
   * uses.
   */
  private SharedPreferences prefs;
  private String regId;
  private String schoolId;
  private String uaId;

  @Override
  public void showOnlineResult(OnlineExamResult result) {
    ExamResultSummary resultDetails = result.getOnlineExamResultDetails();
    // Missing details and unpublished results are handled alike: the score panel is hidden and the
    // message view is shown.
    if (resultDetails != null && resultDetails.isPublished()) {
      nsResultView.setVisibility(View.VISIBLE);
      tvMessage.setVisibility(View.GONE);
      tvAnsQue.setText(resultDetails.getAnsweredQuestions());
      tvCorrectQue.setText(resultDetails.getCorrectAns());
      tvNotAnsQue.setText(resultDetails.getUnansweredQuestions());
      tvTotalQue.setText(resultDetails.getTotalQuestions());
      tvWrongQue.setText(resultDetails.getWrongAns());
      tvScore.setText(resultDetails.getScore());
      // Fixed English prefixes are joined to the names here. Nothing on this screen goes through
      // translation.
      lblSubName.setText("Subject - " + resultDetails.getSubjectName());
      lblExamName.setText("Exam - " + resultDetails.getExamName());
    } else {
      nsResultView.setVisibility(View.GONE);
      tvMessage.setVisibility(View.VISIBLE);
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
    // A failed request is shown the same way as an unpublished result, with no detail from the
    // failure status.
    nsResultView.setVisibility(View.GONE);
    tvMessage.setVisibility(View.VISIBLE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_exam_result);
    ButterKnife.bind(this);
    String subjectId = getIntent().getExtras().getString("SUBJECTID");
    String sessionId = getIntent().getExtras().getString("SESSIONID");
    String testId = getIntent().getExtras().getString("TESTID");
    // Bundle.getInt gives 0 when the key is missing. The string ids above give null instead.
    int paperSet = getIntent().getExtras().getInt("PAPERSETNO");
    prefs = getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
    regId = String.valueOf(prefs.getInt("SP_SEL_REG_ID", 0));
    schoolId = String.valueOf(prefs.getInt("SP_SEL_SCHOOL_ID", 0));
    uaId = String.valueOf(prefs.getInt("SP_SEL_UA_ID", 0));
    // The presenter is not kept in a field. Its only link back is the reference to this activity.
    new OnlineExamPresenter(this).onAttemptRecorded(testId, uaId, schoolId, subjectId, sessionId, paperSet);
  }

  /**
   * Closes the result screen. It takes a View so it fits the click-handler signature.
   */
  public void ok(View view) {
    finish();
  }
}
