/*
 * ButterKnife binding for SubjectTeacherAllotmentConfirmationFragment. The constructor assigns the
 * list and the two buttons from the inflated layout, failing with the field's name if any id is
 * missing or holds another view type. unbind sets all three fields back to null.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.des_atcovation.R;

public class SubjectTeacherAllotmentConfirmationFragment_ViewBinding implements Unbinder {
  private SubjectTeacherAllotmentConfirmationFragment target;

  public SubjectTeacherAllotmentConfirmationFragment_ViewBinding(SubjectTeacherAllotmentConfirmationFragment target,
      View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_confirmation, "field 'listView'", ListView.class);
    target.btnCancelSubjectAllotment = Utils.findRequiredViewAsType(source, R.id.btn_cancel_subject_allotment, "field 'btnCancelSubjectAllotment'", Button.class);
    target.btnConfirmSubjectAllotment = Utils.findRequiredViewAsType(source, R.id.btn_confirm_subject_allotment, "field 'btnConfirmSubjectAllotment'", Button.class);
  }

  @Override
  public void unbind() {
    SubjectTeacherAllotmentConfirmationFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws rather than clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.btnCancelSubjectAllotment = null;
    target.btnConfirmSubjectAllotment = null;
  }
}
