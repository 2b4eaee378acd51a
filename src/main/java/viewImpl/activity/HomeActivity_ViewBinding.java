/*
 * Fills nine view fields of HomeActivity from the inflated layout: the drawer, the toolbar, the
 * navigation view and six LinearLayout entries. It nulls those fields when unbound. Binding
 * happens once in the constructor, and each lookup is required, so the layout must contain every
 * id with a matching view class. Calling unbind twice throws, because the first call drops the
 * reference to the activity.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.navigation.NavigationView;
import com.melmetra.des_atcovation.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tblHome = Utils.findRequiredViewAsType(source, R.id.tblHome, "field 'tblHome'", Toolbar.class);
    target.nvMain = Utils.findRequiredViewAsType(source, R.id.nvMain, "field 'nvMain'", NavigationView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.llFees = Utils.findRequiredViewAsType(source, R.id.ll_fees, "field 'llFees'", LinearLayout.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.llActivity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
    target.llCalender = Utils.findRequiredViewAsType(source, R.id.ll_calender, "field 'llCalender'", LinearLayout.class);
    target.llHome = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'llHome'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this reference first is what makes the null check above reject repeated calls.
    this.target = null;

    target.drawerLayout = null;
    target.tblHome = null;
    target.nvMain = null;
    target.llMenu = null;
    target.llFees = null;
    target.llResult = null;
    target.llActivity = null;
    target.llCalender = null;
    target.llHome = null;
  }
}
