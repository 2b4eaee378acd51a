/*
 * Assigns each bound view field of a HomeInfoFragment, including the calendar and the fragment
 * holder layout. It finds each field's id under the given root view and casts the view to the
 * field's type. A missing view, or one of another type, makes the lookup throw with the field
 * named in its message.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import butterknife.internal.Utils;

public class HomeInfoFragment_ViewBinding implements Unbinder {
    private HomeInfoFragment target;


    public HomeInfoFragment_ViewBinding(HomeInfoFragment target, View source) {
        // Stored only so unbind has something to release.
        this.target = target;
        target.tvHomeName = Utils.findRequiredViewAsType(source,
                R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
        target.tvHomeSchoolName = Utils.findRequiredViewAsType(source,
                R.id.tv_home_school_name, "field 'tvHomeSchoolName'", TextView.class);
        target.ivHomeLogo = Utils.findRequiredViewAsType(source,
                R.id.iv_home_logo, "field 'ivHomeLogo'", ImageView.class);
        target.calendarView = Utils.findRequiredViewAsType(source,
                R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
        target.rlHomeFragment = Utils.findRequiredViewAsType(source,
                R.id.rl_home_fragment, "field 'rlHomeFragment'", RelativeLayout.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source,
                R.id.ll_fragment_holder, "field 'fragmentContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Clears only this reference; the fragment's view fields keep the views assigned in the
        // constructor.
        target = null;
    }
}
