/*
 * Binds the seven text views of the homework row holder, meaning its data fields plus the class
 * and subject label views, and clears them on unbind. The holder's ButterKnife.bind call reaches
 * this class through its name, so both must be renamed together.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class AdminDashboardActivityAdapter$AdminDashboardHomeWorkViewHolder_ViewBinding
  implements Unbinder
{
  private AdminDashboardActivityAdapter.AdminDashboardHomeWorkViewHolder target;

  public AdminDashboardActivityAdapter$AdminDashboardHomeWorkViewHolder_ViewBinding(AdminDashboardActivityAdapter.AdminDashboardHomeWorkViewHolder target, View view)
  {
    this.target = target;
    // The id tv_date feeds the field spelled tvdDate, and the quoted name must use that spelling
    // for the failure message.
    target.tvdDate = ((TextView)Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvdDate'", TextView.class));

    target.tvTopic = ((TextView)Utils.findRequiredViewAsType(view, R.id.tv_topic, "field 'tvTopic'", TextView.class));
    target.tvClass = ((TextView)Utils.findRequiredViewAsType(view, R.id.tv_class, "field 'tvClass'", TextView.class));
    target.tvSubject = ((TextView)Utils.findRequiredViewAsType(view, R.id.tv_subject, "field 'tvSubject'", TextView.class));
    target.tvCreatedBy = ((TextView)Utils.findRequiredViewAsType(view, R.id.tv_created_by, "field 'tvCreatedBy'", TextView.class));
    target.tvLblClass = ((TextView)Utils.findRequiredViewAsType(view, R.id.tv_lbl_class, "field 'tvLblClass'", TextView.class));
    target.tvLblSubject = ((TextView)Utils.findRequiredViewAsType(view, R.id.tv_lbl_subject, "field 'tvLblSubject'", TextView.class));
  }

  public void unbind()
  {
    AdminDashboardActivityAdapter.AdminDashboardHomeWorkViewHolder holder = this.target;
    // Unbinding twice throws, because the first call sets target to null before clearing the
    // holder's fields.
    if (holder == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    holder.tvdDate = null;
    holder.tvTopic = null;
    holder.tvClass = null;
    holder.tvSubject = null;
    holder.tvCreatedBy = null;
    holder.tvLblClass = null;
    holder.tvLblSubject = null;
  }
}
