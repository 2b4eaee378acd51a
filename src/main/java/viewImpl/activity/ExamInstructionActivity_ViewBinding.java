/*
 * Binds the fifteen annotated view fields of an ExamInstructionActivity by id from a source view,
 * and sets them back to null on unbind. The constructor runs every lookup in one pass, so a layout
 * missing any id, or holding a different view type under it, fails before the activity uses any
 * field. unbind clears the activity reference first, then every field. A second unbind throws,
 * which shows when a lifecycle releases the same binding twice.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class ExamInstructionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards, which the check in unbind relies on.
   */
  private ExamInstructionActivity target;

  public ExamInstructionActivity_ViewBinding(ExamInstructionActivity target, View source) {
    this.target = target;

    // Each lookup's description string names the target field, so a failed lookup reports which
    // field had no matching view.
    target.btnStartTest = Utils.findRequiredViewAsType(source, R.id.btn_start_test, "field 'btnStartTest'", Button.class);
    target.tvInstruction = Utils.findRequiredViewAsType(source, R.id.text_instruction, "field 'tvInstruction'", TextView.class);
    target.tvTotalQue = Utils.findRequiredViewAsType(source, R.id.tv_total_que, "field 'tvTotalQue'", TextView.class);
    target.tvTestDuration = Utils.findRequiredViewAsType(source, R.id.tv_test_duration, "field 'tvTestDuration'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.edtOtp = Utils.findRequiredViewAsType(source, R.id.edt_otp, "field 'edtOtp'", EditText.class);
    // This layout is the anchor the activity uses for its snackbar messages. Its declared type
    // must match the view in the layout, or binding fails here.
    target.clInstruction = Utils.findRequiredViewAsType(source, R.id.cl_instruction, "field 'clInstruction'", LinearLayout.class);
    target.tvTestName = Utils.findRequiredViewAsType(source, R.id.tv_test_name, "field 'tvTestName'", TextView.class);
    target.lblStartTime = Utils.findRequiredViewAsType(source, R.id.lbl_start_time, "field 'lblStartTime'", TextView.class);
    target.lblEndTime = Utils.findRequiredViewAsType(source, R.id.lbl_end_time, "field 'lblEndTime'", TextView.class);
    target.lblDuration = Utils.findRequiredViewAsType(source, R.id.lbl_duration, "field 'lblDuration'", TextView.class);
    target.lblQuestion = Utils.findRequiredViewAsType(source, R.id.lbl_question, "field 'lblQuestion'", TextView.class);
    target.tvToolBar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolBar'", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_arrow, "field 'backButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExamInstructionActivity target = this.target;
    // Throws on a repeat call rather than resetting the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops holding the activity even though the fields
    // are being reset one by one.
    this.target = null;

    target.btnStartTest = null;
    target.tvInstruction = null;
    target.tvTotalQue = null;
    target.tvTestDuration = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.edtOtp = null;
    target.clInstruction = null;
    target.tvTestName = null;
    target.lblStartTime = null;
    target.lblEndTime = null;
    target.lblDuration = null;
    target.lblQuestion = null;
    target.tvToolBar = null;
    target.backButton = null;
  }
}
