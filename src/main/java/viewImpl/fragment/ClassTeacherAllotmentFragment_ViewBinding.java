/*
 * Binds the allotment fragment's nine view fields to the views with matching ids under a given
 * root view. ButterKnife.bind in the fragment's onCreateView reaches this class by its name.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class ClassTeacherAllotmentFragment_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can drop it.
   */
  private ClassTeacherAllotmentFragment target;

  public ClassTeacherAllotmentFragment_ViewBinding(ClassTeacherAllotmentFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or the view has another
    // type. The quoted field name is used in that error message.
    target.spiTeacherName = Utils.findRequiredViewAsType(source, R.id.spi_teacher_name, "field 'spiTeacherName'", Spinner.class);
    target.spiSecondaryTeacherName = Utils.findRequiredViewAsType(source, R.id.spi_secondary_teacher_name, "field 'spiSecondaryTeacherName'", Spinner.class);
    target.rvClassTeacherAllotment = Utils.findRequiredViewAsType(source, R.id.rv_class_teacher_allotment, "field 'rvClassTeacherAllotment'", RecyclerView.class);
    target.btnClassTeacherAllotmentSubmit = Utils.findRequiredViewAsType(source, R.id.btn_class_teacher_allotment_submit, "field 'btnClassTeacherAllotmentSubmit'", Button.class);
    target.rlClassTeacher = Utils.findRequiredViewAsType(source, R.id.rl_class_teacher, "field 'rlClassTeacher'", RelativeLayout.class);
    target.tvSteps = Utils.findRequiredViewAsType(source, R.id.tv_lbl_step, "field 'tvSteps'", TextView.class);
    target.tvStepsDesc = Utils.findRequiredViewAsType(source, R.id.tv_lbl_step_desc, "field 'tvStepsDesc'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvSecondaryTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_secondary_teacher_name, "field 'tvSecondaryTeacherName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Only this reference is cleared. The fragment's view fields keep their views.
    target = null;
  }

}
