/*
 * Binds the six text views of the event row holder, including its two label views, from the
 * inflated row and clears them again on unbind. ButterKnife.bind in the holder finds this class by
 * name.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class AdminDashboardActivityAdapter$AdminDashboardEventViewHolder_ViewBinding
  implements Unbinder
{
  private AdminDashboardActivityAdapter.AdminDashboardEventViewHolder target;

  public AdminDashboardActivityAdapter$AdminDashboardEventViewHolder_ViewBinding(AdminDashboardActivityAdapter.AdminDashboardEventViewHolder target, View view)
  {
    this.target = target;
    // Every id here must exist in the event row layout as a TextView, otherwise the lookup throws
    // and names the quoted field.
    target.tvFromDate = ((TextView)Utils.findRequiredViewAsType(view, R.id.tv_from_date, "field 'tvFromDate'", TextView.class));

    target.tvToDate = ((TextView)Utils.findRequiredViewAsType(view, R.id.tv_to_date, "field 'tvToDate'", TextView.class));
    target.tvEventName = ((TextView)Utils.findRequiredViewAsType(view, R.id.tv_event_name, "field 'tvEventName'", TextView.class));
    target.tvCreatedBy = ((TextView)Utils.findRequiredViewAsType(view, R.id.tv_created_by, "field 'tvCreatedBy'", TextView.class));
    target.tvLblFromDate = ((TextView)Utils.findRequiredViewAsType(view, R.id.tv_lbl_from_date, "field 'tvLblFromDate'", TextView.class));
    target.tvLblToDate = ((TextView)Utils.findRequiredViewAsType(view, R.id.tv_lbl_to_date, "field 'tvLblToDate'", TextView.class));
  }

  public void unbind()
  {
    AdminDashboardActivityAdapter.AdminDashboardEventViewHolder holder = this.target;
    // target is nulled before the fields are cleared, so any repeated call always reaches this
    // check and throws.
    if (holder == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    holder.tvFromDate = null;
    holder.tvToDate = null;
    holder.tvEventName = null;
    holder.tvCreatedBy = null;
    holder.tvLblFromDate = null;
    holder.tvLblToDate = null;
  }
}
