/*
 * Binds and releases the nine text views of the attendance summary row holder. The constructor
 * fills each holder field from the row view by id, and unbind nulls all of them along with its own
 * target reference. ButterKnife.bind finds this class by the holder's class name followed by
 * _ViewBinding.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class AdminDashboardActivityAdapter$AdminDashboardAttendanceViewHolder_ViewBinding
  implements Unbinder
{
  private AdminDashboardActivityAdapter.AdminDashboardAttendanceViewHolder target;

  public AdminDashboardActivityAdapter$AdminDashboardAttendanceViewHolder_ViewBinding(AdminDashboardActivityAdapter.AdminDashboardAttendanceViewHolder target, View view)
  {
    this.target = target;
    // The quoted field name only appears in the exception thrown when the id is missing or the
    // view has another type, so it should match the holder field to keep that message accurate.
    target.tvClass = ((TextView)Utils.findRequiredViewAsType(view, R.id.tv_class, "field 'tvClass'", TextView.class));

    target.tvTotal = ((TextView)Utils.findRequiredViewAsType(view, R.id.tv_total, "field 'tvTotal'", TextView.class));
    target.tvPresent = ((TextView)Utils.findRequiredViewAsType(view, R.id.tv_present, "field 'tvPresent'", TextView.class));
    target.tvBPresent = ((TextView)Utils.findRequiredViewAsType(view, R.id.tv_boy_present, "field 'tvBPresent'", TextView.class));
    target.tvGPresent = ((TextView)Utils.findRequiredViewAsType(view, R.id.tv_girl_present, "field 'tvGPresent'", TextView.class));
    target.tvAbsent = ((TextView)Utils.findRequiredViewAsType(view, R.id.tv_absent, "field 'tvAbsent'", TextView.class));
    target.tvBAbsent = ((TextView)Utils.findRequiredViewAsType(view, R.id.tv_boy_absent, "field 'tvBAbsent'", TextView.class));
    target.tvGAbsent = ((TextView)Utils.findRequiredViewAsType(view, R.id.tv_girl_absent, "field 'tvGAbsent'", TextView.class));
    target.tvOther = ((TextView)Utils.findRequiredViewAsType(view, R.id.tv_other, "field 'tvOther'", TextView.class));
  }

  public void unbind()
  {
    AdminDashboardActivityAdapter.AdminDashboardAttendanceViewHolder holder = this.target;
    // A second unbind throws, because the first call nulls target. The check runs before any field
    // is cleared, so a failing call changes nothing.
    if (holder == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    holder.tvClass = null;
    holder.tvTotal = null;
    holder.tvPresent = null;
    holder.tvBPresent = null;
    holder.tvGPresent = null;
    holder.tvAbsent = null;
    holder.tvBAbsent = null;
    holder.tvGAbsent = null;
    holder.tvOther = null;
  }
}
