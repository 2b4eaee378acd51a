/*
 * Binds the ten result-screen views of an ExamResultActivity by id from a source view, and
 * releases them on unbind. Lookups run in the constructor, so a missing id or a view of another
 * type fails during binding. unbind drops the activity reference first and then clears every
 * field, and a second call throws instead of repeating the work.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class ExamResultActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The guard in unbind uses that to detect a repeated call.
   */
  private ExamResultActivity target;

  public ExamResultActivity_ViewBinding(ExamResultActivity target, View source) {
    this.target = target;

    // The scroll view and message view are the two areas the activity toggles between. Both must
    // exist in the layout for binding to succeed.
    target.nsResultView = Utils.findRequiredViewAsType(source, R.id.ns_result_view, "field 'nsResultView'", NestedScrollView.class);
    // Together with the scroll view, this gives the activity the two views it shows in turn.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvTotalQue = Utils.findRequiredViewAsType(source, R.id.tv_total_que, "field 'tvTotalQue'", TextView.class);
    target.tvAnsQue = Utils.findRequiredViewAsType(source, R.id.tv_ans_que, "field 'tvAnsQue'", TextView.class);
    target.tvNotAnsQue = Utils.findRequiredViewAsType(source, R.id.tv_not_ans_que, "field 'tvNotAnsQue'", TextView.class);
    target.tvCorrectQue = Utils.findRequiredViewAsType(source, R.id.tv_correct_que, "field 'tvCorrectQue'", TextView.class);
    target.tvWrongQue = Utils.findRequiredViewAsType(source, R.id.tv_wrong_que, "field 'tvWrongQue'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.lblSubName = Utils.findRequiredViewAsType(source, R.id.lbl_sub_name, "field 'lblSubName'", TextView.class);
    target.lblExamName = Utils.findRequiredViewAsType(source, R.id.lbl_exam_name, "field 'lblExamName'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamResultActivity target = this.target;
    // Rejects a second release of the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding releases the activity even if it stays referenced
    // elsewhere.
    this.target = null;

    target.nsResultView = null;
    target.tvMessage = null;
    target.tvTotalQue = null;
    target.tvAnsQue = null;
    target.tvNotAnsQue = null;
    target.tvCorrectQue = null;
    target.tvWrongQue = null;
    target.tvScore = null;
    target.lblSubName = null;
    target.lblExamName = null;
  }
}
