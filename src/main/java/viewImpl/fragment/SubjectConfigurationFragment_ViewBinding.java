/*
 * ButterKnife binding for SubjectConfigurationFragment. The constructor finds each annotated view
 * by id in the inflated root and assigns it to the matching field, and unbind sets those fields
 * back to null. findRequiredViewAsType fails with an error naming the field when a view is missing
 * or has another type, so the layout must contain all six ids.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.des_atcovation.R;

public class SubjectConfigurationFragment_ViewBinding implements Unbinder {
  private SubjectConfigurationFragment target;

  public SubjectConfigurationFragment_ViewBinding(SubjectConfigurationFragment target, View source) {
    this.target = target;

    target.rvSubjectMaster = Utils.findRequiredViewAsType(source, R.id.rv_subject_master, "field 'rvSubjectMaster'", RecyclerView.class);
    target.btnSubmitSubject = Utils.findRequiredViewAsType(source, R.id.btn_submit_subject, "field 'btnSubmitSubject'", Button.class);
    target.spinnerClass = Utils.findRequiredViewAsType(source, R.id.spi_class, "field 'spinnerClass'", Spinner.class);
    target.rlSubjectMaster = Utils.findRequiredViewAsType(source, R.id.rl_subject_master, "field 'rlSubjectMaster'", RelativeLayout.class);
    target.tvSteps = Utils.findRequiredViewAsType(source, R.id.tv_lbl_step, "field 'tvSteps'", TextView.class);
    target.tvStepsDesc = Utils.findRequiredViewAsType(source, R.id.tv_lbl_step_desc, "field 'tvStepsDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    SubjectConfigurationFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSubjectMaster = null;
    target.btnSubmitSubject = null;
    target.spinnerClass = null;
    target.rlSubjectMaster = null;
    target.tvSteps = null;
    target.tvStepsDesc = null;
  }
}
