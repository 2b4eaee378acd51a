/*
 * Connects the views of FacultyMarkEntryStudentActivity to its annotated fields in the ButterKnife
 * style. The constructor looks up each view by id in the given root view and assigns it to the
 * matching activity field. unbind clears those fields again and can be called only once.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class FacultyMarkEntryStudentActivity_ViewBinding implements Unbinder {
  private FacultyMarkEntryStudentActivity target;

  public FacultyMarkEntryStudentActivity_ViewBinding(FacultyMarkEntryStudentActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type, so every field here must exist in the layout.
    target.toolbar = (Toolbar) Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnSubmit = (Button) Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.btnLock = (Button) Utils.findRequiredViewAsType(source, R.id.btn_lock, "field 'btnLock'", Button.class);
    target.fName = (RadioButton) Utils.findRequiredViewAsType(source, R.id.rb_fname, "field 'fName'", RadioButton.class);
    target.lNAme = (RadioButton) Utils.findRequiredViewAsType(source, R.id.rb_lname, "field 'lNAme'", RadioButton.class);
    target.rollNo = (RadioButton) Utils.findRequiredViewAsType(source, R.id.rb_roll_no, "field 'rollNo'", RadioButton.class);
    target.tvTotalMark = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_tot_mark, "field 'tvTotalMark'", TextView.class);
    target.radioGroup = (RadioGroup) Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rvStudent = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_student, "field 'rvStudent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FacultyMarkEntryStudentActivity target = this.target;
    // A second unbind finds target already null and throws; clearing target first makes this check
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnSubmit = null;
    target.btnLock = null;
    target.fName = null;
    target.lNAme = null;
    target.rollNo = null;
    target.tvTotalMark = null;
    target.radioGroup = null;
    target.rvStudent = null;
  }
}
