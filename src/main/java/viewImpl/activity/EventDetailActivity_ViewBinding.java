/*
 * Binds eight view fields of an EventDetailActivity to views found by id in a source view, and
 * later sets them back to null. The constructor does every lookup at once, so a layout that lacks
 * one of the ids, or holds a view of another type under it, fails while binding. After that,
 * unbind may run once.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class EventDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind. Null here marks the binding as already cleared.
   */
  private EventDetailActivity target;

  public EventDetailActivity_ViewBinding(EventDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'rvStudentList'", RecyclerView.class);
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tvEventName'", TextView.class);
    target.tvCreatedBy = Utils.findRequiredViewAsType(source, R.id.tv_created_by, "field 'tvCreatedBy'", TextView.class);
    target.tvEventStatus = Utils.findRequiredViewAsType(source, R.id.tv_event_status, "field 'tvEventStatus'", TextView.class);
    target.ivEventInfo = Utils.findRequiredViewAsType(source, R.id.iv_event_info, "field 'ivEventInfo'", ImageView.class);
    target.tvIsEventRegister = Utils.findRequiredViewAsType(source, R.id.tv_is_event_register, "field 'tvIsEventRegister'", TextView.class);
    target.tvStudentCount = Utils.findRequiredViewAsType(source, R.id.tv_student_count, "field 'tvStudentCount'", TextView.class);
  }

  @Override
  public void unbind() {
    EventDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing, so a double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity even though the fields are still being reset.
    this.target = null;

    target.toolbar = null;
    target.rvStudentList = null;
    target.tvEventName = null;
    target.tvCreatedBy = null;
    target.tvEventStatus = null;
    target.ivEventInfo = null;
    target.tvIsEventRegister = null;
    target.tvStudentCount = null;
  }
}
