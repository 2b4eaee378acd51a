/*
 * Binds the five views of FeesPaidActivity by resource id and clears them again on unbind. Each
 * lookup in the constructor requires a view of that id and type in the given root and fails with
 * an exception naming the field if it is absent. unbind nulls the target's view fields, and a
 * second call throws because the target reference has already been cleared.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class FeesPaidActivity_ViewBinding implements Unbinder {
    private FeesPaidActivity target;

    public FeesPaidActivity_ViewBinding(FeesPaidActivity target, View source) {
        this.target = target;

        target.tlFees = Utils.findRequiredViewAsType(source, R.id.tl_fees_fragment, "field 'tlFees'", TabLayout.class);
        target.vpFees = Utils.findRequiredViewAsType(source, R.id.vp_fees_fragment, "field 'vpFees'", ViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.spiCourse = Utils.findRequiredViewAsType(source, R.id.spi_course, "field 'spiCourse'", Spinner.class);
        target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    }

    @Override
    public void unbind() {
        FeesPaidActivity target = this.target;
        // The target is nulled on first unbind, so calling unbind twice fails here instead of
        // silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlFees = null;
        target.vpFees = null;
        target.toolbar = null;
        target.spiCourse = null;
        target.btnPay = null;
    }
}
