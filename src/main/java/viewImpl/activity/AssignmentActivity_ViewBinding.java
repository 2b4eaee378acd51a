/*
 * Binds the assignment list activity's toolbar, recycler, card and root layout from an inflated
 * layout, and unbind nulls those four fields again; construction belongs on the UI thread and
 * unbinding is allowed once.
 */
package viewImpl.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.des_atcovation.R;

public class AssignmentActivity_ViewBinding implements Unbinder {
    private AssignmentActivity target;

    @UiThread
    public AssignmentActivity_ViewBinding(AssignmentActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the quoted field if its id is
        // missing or the view has another class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvAssignment = Utils.findRequiredViewAsType(source, R.id.rv_assignment, "field 'rvAssignment'", RecyclerView.class);
        target.cardAssignment = Utils.findRequiredViewAsType(source, R.id.card_assignment, "field 'cardAssignment'", CardView.class);
        target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        AssignmentActivity target = this.target;
        // this.target is nulled next, so a second unbind reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvAssignment = null;
        target.cardAssignment = null;
        target.clMain = null;
    }
}
