/*
 * ButterKnife binding for SubjectFragment: it assigns the one list view from the inflated layout
 * and sets the field back to null on unbind.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.des_atcovation.R;

public class SubjectFragment_ViewBinding implements Unbinder {
  private SubjectFragment target;

  public SubjectFragment_ViewBinding(SubjectFragment target, View source) {
    this.target = target;

    target.lvSubjectList = Utils.findRequiredViewAsType(source, R.id.listview_subject_teacher, "field 'lvSubjectList'", ListView.class);
  }

  @Override
  public void unbind() {
    SubjectFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSubjectList = null;
  }
}
