/*
 * Binds the menu tile holder's name text view and icon image view from the inflated tile and
 * clears both on unbind. ButterKnife.bind in the holder locates this class by the holder's class
 * name. A lookup throws an exception naming the field if an id is missing or of another type, and
 * a second unbind throws.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class AdminDashboardMenuAdapter$AdminDashboardViewHolder_ViewBinding
  implements Unbinder
{
  private AdminDashboardMenuAdapter.AdminDashboardViewHolder target;

  public AdminDashboardMenuAdapter$AdminDashboardViewHolder_ViewBinding(AdminDashboardMenuAdapter.AdminDashboardViewHolder target, View view)
  {
    this.target = target;
    target.tvMenuName = ((TextView)Utils.findRequiredViewAsType(view, R.id.tv_menu_name, "field 'tvMenuName'", TextView.class));

    target.ivMenuIcon = ((ImageView)Utils.findRequiredViewAsType(view, R.id.iv_menu_icon, "field 'ivMenuIcon'", ImageView.class));
  }

  public void unbind()
  {
    AdminDashboardMenuAdapter.AdminDashboardViewHolder holder = this.target;
    if (holder == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    holder.tvMenuName = null;
    holder.ivMenuIcon = null;
  }
}
