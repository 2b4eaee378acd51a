/*
 * Binds and clears the four view fields of DetailLeaveActivity. The constructor finds each view by
 * id in the given root view, and unbind sets the fields back to null.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.des_atcovation.R;

public class DetailLeaveActivity_ViewBinding implements Unbinder {
  private DetailLeaveActivity target;

  /**
   * Fails with an exception naming the field if an id is missing from the layout or belongs to
   * another view type.
   */
  public DetailLeaveActivity_ViewBinding(DetailLeaveActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvLeaveList = Utils.findRequiredViewAsType(source, R.id.rv_leave_list, "field 'rvLeaveList'", RecyclerView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.rrMainLayout = Utils.findRequiredViewAsType(source, R.id.rrMainLayout, "field 'rrMainLayout'", RelativeLayout.class);
  }

  /**
   * A second call throws IllegalStateException, since target is already null. Clearing the fields
   * drops the activity's references to its views.
   */
  @Override
  public void unbind() {
    DetailLeaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvLeaveList = null;
    target.tvStudentName = null;
    target.rrMainLayout = null;
  }
}
