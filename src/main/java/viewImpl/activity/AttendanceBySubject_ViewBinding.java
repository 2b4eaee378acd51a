/*
 * Connects AttendanceBySubject's toolbar, tab layout and view pager to the common fragment
 * layout's ids, and later clears them. Construction fails if any view is missing or of the wrong
 * type. unbind() nulls the three fields and the activity reference, and a second call throws.
 */
package viewImpl.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class AttendanceBySubject_ViewBinding implements Unbinder {
    /**
     * Held only until unbind(); null afterwards marks the binding as cleared.
     */
    private AttendanceBySubject target;

    public AttendanceBySubject_ViewBinding(AttendanceBySubject target, View source) {
        this.target = target;

        target.tblAttendance = Utils.findRequiredViewAsType(source, R.id.tbl_common_fragment, "field 'tblAttendance'", Toolbar.class);
        target.tlAttendance = Utils.findRequiredViewAsType(source, R.id.tl_common_fragment, "field 'tlAttendance'", TabLayout.class);
        target.vpAttendance = Utils.findRequiredViewAsType(source, R.id.vp_common_fragment, "field 'vpAttendance'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AttendanceBySubject target = this.target;
        // Guards against clearing the same binding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tblAttendance = null;
        target.tlAttendance = null;
        target.vpAttendance = null;

        this.target = null;
    }
}
