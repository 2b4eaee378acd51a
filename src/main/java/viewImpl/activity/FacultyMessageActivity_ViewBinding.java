/*
 * Binds the toolbar, tab layout, pager, main layout and frame holder of FacultyMessageActivity to
 * its fields in the ButterKnife style. The constructor finds each view by id in the given root.
 * unbind nulls the same fields and may run only once.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class FacultyMessageActivity_ViewBinding implements Unbinder {
  private FacultyMessageActivity target;

  public FacultyMessageActivity_ViewBinding(FacultyMessageActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the stated type; otherwise it fails with an error
    // naming the field.
    target.toolbar = (Toolbar) Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tlFacultyMessage = (TabLayout) Utils.findRequiredViewAsType(source, R.id.tl_common_fragment, "field 'tlFacultyMessage'", TabLayout.class);
    target.vpFacultyMessage = (ViewPager) Utils.findRequiredViewAsType(source, R.id.vp_common_message_fragment, "field 'vpFacultyMessage'", ViewPager.class);
    target.llMainFacultyMessage = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_main_faculty_message, "field 'llMainFacultyMessage'", LinearLayout.class);
    target.messageFragmentHolder = (FrameLayout) Utils.findRequiredViewAsType(source, R.id.message_fragment_holder, "field 'messageFragmentHolder'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FacultyMessageActivity target = this.target;
    // Guards against a second unbind, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tlFacultyMessage = null;
    target.vpFacultyMessage = null;
    target.llMainFacultyMessage = null;
    target.messageFragmentHolder = null;
  }
}
