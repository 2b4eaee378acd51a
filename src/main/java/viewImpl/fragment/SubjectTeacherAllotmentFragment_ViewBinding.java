/*
 * Binds eleven view fields of SubjectTeacherAllotmentFragment to the views with matching ids in
 * the inflated layout, and unbind() sets the same fields back to null. The stepIndicator field and
 * the plain private fields are not touched here.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class SubjectTeacherAllotmentFragment_ViewBinding implements Unbinder {
  private SubjectTeacherAllotmentFragment target;

  /**
   * Each lookup is required, so a missing id or a view of the wrong class fails with an exception
   * naming the field. The fields are assigned one by one, so a failure leaves earlier fields set.
   */
  public SubjectTeacherAllotmentFragment_ViewBinding(SubjectTeacherAllotmentFragment target,
      View source) {
    this.target = target;

    target.rlSubjectAllotment = Utils.findRequiredViewAsType(source, R.id.rl_subject_allotment, "field 'rlSubjectAllotment'", RelativeLayout.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvMedium = Utils.findRequiredViewAsType(source, R.id.tv_medium, "field 'tvMedium'", TextView.class);
    target.spiTeacherName = Utils.findRequiredViewAsType(source, R.id.spi_teacher_name, "field 'spiTeacherName'", Spinner.class);
    target.spiSubject = Utils.findRequiredViewAsType(source, R.id.spi_subject, "field 'spiSubject'", Spinner.class);
    target.spiMedium = Utils.findRequiredViewAsType(source, R.id.spi_medium, "field 'spiMedium'", Spinner.class);
    target.btnSubjectAllotmentSubmit = Utils.findRequiredViewAsType(source, R.id.btn_subject_allotment_submit, "field 'btnSubjectAllotmentSubmit'", Button.class);
    target.edtClassName = Utils.findRequiredViewAsType(source, R.id.edt_class_name, "field 'edtClassName'", EditText.class);
    target.llFragmentHolder = Utils.findRequiredViewAsType(source, R.id.ll_fragment_holder, "field 'llFragmentHolder'", LinearLayout.class);
    target.tvSteps = Utils.findRequiredViewAsType(source, R.id.tv_lbl_step, "field 'tvSteps'", TextView.class);
    target.tvStepsDesc = Utils.findRequiredViewAsType(source, R.id.tv_lbl_step_desc, "field 'tvStepsDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    SubjectTeacherAllotmentFragment target = this.target;
    // Clearing target first makes a second unbind() throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSubjectAllotment = null;
    target.tvTeacherName = null;
    target.tvMedium = null;
    target.spiTeacherName = null;
    target.spiSubject = null;
    target.spiMedium = null;
    target.btnSubjectAllotmentSubmit = null;
    target.edtClassName = null;
    target.llFragmentHolder = null;
    target.tvSteps = null;
    target.tvStepsDesc = null;
  }
}
