/*
 * Binds the list and title views of ClassDivisionFragment from its root view by resource id and
 * clears them on unbind; each lookup throws when the view is missing or has another type.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.des_atcovation.R;

public class ClassDivisionFragment_ViewBinding implements Unbinder {
  private ClassDivisionFragment target;

  public ClassDivisionFragment_ViewBinding(ClassDivisionFragment target, View source) {
    this.target = target;

    target.divisionListView = Utils.findRequiredViewAsType(source, R.id.listview_subject_teacher, "field 'divisionListView'", ListView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDivisionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind reaches the check above and
    // throws.
    this.target = null;

    target.divisionListView = null;
    target.tvClassName = null;
  }
}
