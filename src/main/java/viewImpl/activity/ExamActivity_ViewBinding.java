/*
 * Binds the toolbar, tab layout and view pager of an ExamActivity by id from a source view, and
 * clears them on unbind. A missing or mistyped view fails while binding, and calling unbind a
 * second time throws.
 */
package viewImpl.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class ExamActivity_ViewBinding implements Unbinder {
  private ExamActivity target;

  public ExamActivity_ViewBinding(ExamActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tlCommonFragment = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tlCommonFragment'", TabLayout.class);
    target.vpCommonFragment = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'vpCommonFragment'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are reset, so later unbind calls hit the check above.
    this.target = null;

    target.toolbar = null;
    target.tlCommonFragment = null;
    target.vpCommonFragment = null;
  }
}
