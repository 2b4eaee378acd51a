/*
 * Assigns twenty-one view fields of OnlineExamActivity from views found in the given layout, and
 * sets them back to null on unbind.
 */
package viewImpl.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import model.CustomEditText;

import butterknife.internal.Utils;

public class OnlineExamActivity_ViewBinding implements Unbinder {
  private OnlineExamActivity target;

  /**
   * source is the root view searched for each id. The activity's fields are written here directly,
   * so they must not be private.
   */
  public OnlineExamActivity_ViewBinding(OnlineExamActivity target, View source) {
    this.target = target;

    // Each call throws when the id is absent or the found view is not the requested class, so a
    // missing view stops binding at that field.
    target.rvOptions = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    // Field name and id differ here: rvQuestionNo reads rv_options_no.
    target.rvQuestionNo = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_options_no, "field 'rvQuestionNo'", RecyclerView.class);
    target.textQuestionsNo = (TextView) Utils.findRequiredViewAsType(source, R.id.text_questions_no, "field 'textQuestionsNo'", TextView.class);
    // textQuestions is a WebView, not a TextView, so code using it must call WebView methods.
    target.textQuestions = (WebView) Utils.findRequiredViewAsType(source, R.id.text_question, "field 'textQuestions'", WebView.class);
    // The next and back controls are ImageViews while skip and clear are TextViews; each cast must
    // match the view type declared in the layout.
    target.btnNext = (ImageView) Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", ImageView.class);
    target.btnBack = (ImageView) Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.btnSkip = (TextView) Utils.findRequiredViewAsType(source, R.id.btn_skip, "field 'btnSkip'", TextView.class);
    target.btnClear = (TextView) Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", TextView.class);
    target.btnSubmitReview = (Button) Utils.findRequiredViewAsType(source, R.id.btn_submit_review, "field 'btnSubmitReview'", Button.class);
    target.btnMarkForReview = (Button) Utils.findRequiredViewAsType(source, R.id.btn_mark_for_review, "field 'btnMarkForReview'", Button.class);
    target.clMain = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", LinearLayout.class);
    target.textTimLeft = (TextView) Utils.findRequiredViewAsType(source, R.id.text_time_left, "field 'textTimLeft'", TextView.class);
    target.tvToolbarTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvFileName = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvBrowseFile = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_browse_file, "field 'tvBrowseFile'", TextView.class);
    target.tvQueNo = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_que_no, "field 'tvQueNo'", TextView.class);
    target.imgQuestion = (ImageView) Utils.findRequiredViewAsType(source, R.id.img_questions_img, "field 'imgQuestion'", ImageView.class);
    target.llDescriptiveTest = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_descriptive_test, "field 'llDescriptiveTest'", LinearLayout.class);
    target.llFile = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayout.class);
    // edtAnswer uses the app's CustomEditText class, so the layout must declare that exact view
    // type at edt_ans_des.
    target.edtAnswer = (CustomEditText) Utils.findRequiredViewAsType(source, R.id.edt_ans_des, "field 'edtAnswer'", CustomEditText.class);
    target.ivCalculator = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_calculator, "field 'ivCalculator'", ImageView.class);
  }

  @Override
  public void unbind() {
    OnlineExamActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-one fields are set back to null so the activity no longer references the views.
    target.rvOptions = null;
    target.rvQuestionNo = null;
    target.textQuestionsNo = null;
    target.textQuestions = null;
    target.btnNext = null;
    target.btnBack = null;
    target.btnSkip = null;
    target.btnClear = null;
    target.btnSubmitReview = null;
    target.btnMarkForReview = null;
    target.clMain = null;
    target.textTimLeft = null;
    target.tvToolbarTitle = null;
    target.tvFileName = null;
    target.tvBrowseFile = null;
    target.tvQueNo = null;
    target.imgQuestion = null;
    target.llDescriptiveTest = null;
    target.llFile = null;
    target.edtAnswer = null;
    target.ivCalculator = null;
  }
}
