/*
 * Connects AttendanceActivity's toolbar, tab layout and view pager to the ids it shares with the
 * common fragment layout, and later clears them. The constructor fails if any id is missing or has
 * the wrong view type. unbind() nulls the fields and may run only once.
 */
package viewImpl.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class AttendanceActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is null after unbind(), which the guard checks.
     */
    private AttendanceActivity target;

    public AttendanceActivity_ViewBinding(AttendanceActivity target, View source) {
        this.target = target;

        target.tblAttendance = Utils.findRequiredViewAsType(source, R.id.tbl_common_fragment, "field 'tblAttendance'", Toolbar.class);
        target.tlAttendance = Utils.findRequiredViewAsType(source, R.id.tl_common_fragment, "field 'tlAttendance'", TabLayout.class);
        target.vpAttendance = Utils.findRequiredViewAsType(source, R.id.vp_common_fragment, "field 'vpAttendance'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AttendanceActivity target = this.target;
        // A repeated unbind() throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tblAttendance = null;
        target.tlAttendance = null;
        target.vpAttendance = null;

        this.target = null;
    }
}
