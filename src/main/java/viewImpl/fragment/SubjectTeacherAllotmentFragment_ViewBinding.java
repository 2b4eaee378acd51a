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

import o0.c_2;

/**
 * Each bound field of SubjectTeacherAllotmentFragment is assigned from source by its view id.
 * Every field set here must be nulled again in unbind().
 */
public class SubjectTeacherAllotmentFragment_ViewBinding implements Unbinder {
  private SubjectTeacherAllotmentFragment target;

  public SubjectTeacherAllotmentFragment_ViewBinding(SubjectTeacherAllotmentFragment target,
      View source) {
    this.target = target;

    target.rlSubjectAllotment = c_2.d(source, R.id.rl_subject_allotment, "field 'rlSubjectAllotment'", RelativeLayout.class);
    target.tvTeacherName = c_2.d(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvMedium = c_2.d(source, R.id.tv_medium, "field 'tvMedium'", TextView.class);
    target.spiTeacherName = c_2.d(source, R.id.spi_teacher_name, "field 'spiTeacherName'", Spinner.class);
    target.spiSubject = c_2.d(source, R.id.spi_subject, "field 'spiSubject'", Spinner.class);
    target.spiMedium = c_2.d(source, R.id.spi_medium, "field 'spiMedium'", Spinner.class);
    target.btnSubjectAllotmentSubmit = c_2.d(source, R.id.btn_subject_allotment_submit, "field 'btnSubjectAllotmentSubmit'", Button.class);
    target.edtClassName = c_2.d(source, R.id.edt_class_name, "field 'edtClassName'", EditText.class);
    target.llFragmentHolder = c_2.d(source, R.id.ll_fragment_holder, "field 'llFragmentHolder'", LinearLayout.class);
    target.tvSteps = c_2.d(source, R.id.tv_lbl_step, "field 'tvSteps'", TextView.class);
    target.tvStepsDesc = c_2.d(source, R.id.tv_lbl_step_desc, "field 'tvStepsDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    SubjectTeacherAllotmentFragment target = this.target;
    // target is cleared on the first call, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to the bound views.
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
