/*
 * Binds the toolbar, tab strip and pager of HomeworkActivity from its layout, and clears them on
 * unbind. All three lookups are required, so the layout set in HomeworkActivity.onCreate must
 * contain these ids.
 */
package viewImpl.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.melmetra.des_atcovation.R;

public class HomeworkActivity_ViewBinding implements Unbinder {
  private HomeworkActivity target;

  public HomeworkActivity_ViewBinding(HomeworkActivity target, View source) {
    this.target = target;

    target.tblCommonFragment = Utils.findRequiredViewAsType(source, R.id.tbl_common_fragment, "field 'tblCommonFragment'", Toolbar.class);
    target.tlCommonFragment = Utils.findRequiredViewAsType(source, R.id.tl_common_fragment, "field 'tlCommonFragment'", TabLayout.class);
    target.vpCommonFragment = Utils.findRequiredViewAsType(source, R.id.vp_common_fragment, "field 'vpCommonFragment'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeworkActivity target = this.target;
    // Unbinding twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tblCommonFragment = null;
    target.tlCommonFragment = null;
    target.vpCommonFragment = null;
  }
}
