/*
 * Fills the dashboard activity's view fields from an inflated layout and clears them again. The
 * constructor looks up each view under source by resource id, checks it has the expected widget
 * class and assigns it to the activity's matching field; unbind sets every one of those fields
 * back to null. The constructor must run on the UI thread once the layout exists, and unbind may
 * run only once per binding.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.des_atcovation.R;

public class AdminDashboardActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private AdminDashboardActivity target;

    /**
     * Each lookup uses ButterKnife's required-view helper, which fails with an exception naming
     * the quoted field when the id is absent from source or the view has another class, so a
     * layout lacking any of these ids cannot be bound.
     */
    @UiThread
    public AdminDashboardActivity_ViewBinding(AdminDashboardActivity target, View source) {
        this.target = target;

        target.rvDashboard = Utils.findRequiredViewAsType(source, R.id.rv_dashboard, "field 'rvDashboard'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
        target.llAttendanceHeader = Utils.findRequiredViewAsType(source, R.id.ll_attendance_header, "field 'llAttendanceHeader'", LinearLayout.class);
        target.btnSendEmailToAll = Utils.findRequiredViewAsType(source, R.id.btn_send_email, "field 'btnSendEmailToAll'", Button.class);
        target.btnSendSms = Utils.findRequiredViewAsType(source, R.id.btn_send_sms, "field 'btnSendSms'", Button.class);
        target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
        target.tvLblCass = Utils.findRequiredViewAsType(source, R.id.tv_lbl_class, "field 'tvLblCass'", TextView.class);
        target.tvLblTotal = Utils.findRequiredViewAsType(source, R.id.tv_lbl_total, "field 'tvLblTotal'", TextView.class);
        target.tvLblPresent = Utils.findRequiredViewAsType(source, R.id.tv_lbl_present, "field 'tvLblPresent'", TextView.class);
        target.tvLblAbsent = Utils.findRequiredViewAsType(source, R.id.tv_lbl_absent, "field 'tvLblAbsent'", TextView.class);
        target.tvLblBPresent = Utils.findRequiredViewAsType(source, R.id.tv_lbl_Boy_present, "field 'tvLblBPresent'", TextView.class);
        target.tvLblGPresent = Utils.findRequiredViewAsType(source, R.id.tv_lbl_girl_present, "field 'tvLblGPresent'", TextView.class);
        target.tvLblBAbsent = Utils.findRequiredViewAsType(source, R.id.tv_lbl_Boy_absent, "field 'tvLblBAbsent'", TextView.class);
        target.tvLblGAbsent = Utils.findRequiredViewAsType(source, R.id.tv_lbl_girl_absent, "field 'tvLblGAbsent'", TextView.class);
        target.tvLblOther = Utils.findRequiredViewAsType(source, R.id.tv_lbl_other, "field 'tvLblOther'", TextView.class);
        target.edtDate = Utils.findRequiredViewAsType(source, R.id.edt_date, "field 'edtDate'", EditText.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        AdminDashboardActivity target = this.target;
        // Guards against unbinding twice: the first call nulls this.target below, so any later
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references lets the views be collected once the activity is done with them,
        // and any later use of these fields sees null.
        target.rvDashboard = null;
        target.toolbar = null;
        target.llButton = null;
        target.llAttendanceHeader = null;
        target.btnSendEmailToAll = null;
        target.btnSendSms = null;
        target.clMain = null;
        target.tvLblCass = null;
        target.tvLblTotal = null;
        target.tvLblPresent = null;
        target.tvLblAbsent = null;
        target.tvLblBPresent = null;
        target.tvLblGPresent = null;
        target.tvLblBAbsent = null;
        target.tvLblGAbsent = null;
        target.tvLblOther = null;
        target.edtDate = null;
    }
}
