/*
 * Connects the views of a SelectDataForMArkEntryActivity layout to that activity's fields and
 * clears them again. The constructor finds each view by id within source and assigns it after a
 * type check. unbind forgets the activity and nulls the same twelve fields, and it throws if
 * called a second time.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class SelectDataForMArkEntryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private SelectDataForMArkEntryActivity target;

  /**
   * Each lookup throws if its id is missing from source or the view is not of the given class. A
   * layout lacking any of these ids therefore fails here rather than on later use.
   */
  public SelectDataForMArkEntryActivity_ViewBinding(SelectDataForMArkEntryActivity target,
      View source) {
    this.target = target;

    target.rvSession = Utils.findRequiredViewAsType(source, R.id.rv_session, "field 'rvSession'", RecyclerView.class);
    target.rvMediumSubject = Utils.findRequiredViewAsType(source, R.id.rv_medium_subject, "field 'rvMediumSubject'", RecyclerView.class);
    target.rvSubExam = Utils.findRequiredViewAsType(source, R.id.rv_sub_exam, "field 'rvSubExam'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNoSubFoundMsg = Utils.findRequiredViewAsType(source, R.id.tv_no_sub_found_msg, "field 'tvNoSubFoundMsg'", TextView.class);
    target.tvNoExamMsg = Utils.findRequiredViewAsType(source, R.id.tv_no_exam_found, "field 'tvNoExamMsg'", TextView.class);
    target.tvLblSubject = Utils.findRequiredViewAsType(source, R.id.lbl_subject, "field 'tvLblSubject'", TextView.class);
    target.tvLblSubExam = Utils.findRequiredViewAsType(source, R.id.lbl_sub_exam, "field 'tvLblSubExam'", TextView.class);
    target.pbSubject = Utils.findRequiredViewAsType(source, R.id.subject_progress, "field 'pbSubject'", ProgressBar.class);
    target.pbSession = Utils.findRequiredViewAsType(source, R.id.session_progress, "field 'pbSession'", ProgressBar.class);
    target.pbSubExam = Utils.findRequiredViewAsType(source, R.id.sub_exam_progress, "field 'pbSubExam'", ProgressBar.class);
    target.btnShowStudent = Utils.findRequiredViewAsType(source, R.id.btn_show_student, "field 'btnShowStudent'", Button.class);
  }

  @Override
  public void unbind() {
    SelectDataForMArkEntryActivity target = this.target;
    // A repeated call finds target already null and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls let the views be released; any later use of these fields in the activity sees
    // null.
    target.rvSession = null;
    target.rvMediumSubject = null;
    target.rvSubExam = null;
    target.toolbar = null;
    target.tvNoSubFoundMsg = null;
    target.tvNoExamMsg = null;
    target.tvLblSubject = null;
    target.tvLblSubExam = null;
    target.pbSubject = null;
    target.pbSession = null;
    target.pbSubExam = null;
    target.btnShowStudent = null;
  }
}
