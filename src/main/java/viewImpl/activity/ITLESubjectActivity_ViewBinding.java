/*
 * Connects the five view fields of ITLESubjectActivity to views in its layout and later clears
 * them. The constructor looks each one up by id in the given root and casts it, and unbind nulls
 * the fields; a second unbind throws.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class ITLESubjectActivity_ViewBinding implements Unbinder {
    private ITLESubjectActivity target;

    public ITLESubjectActivity_ViewBinding(ITLESubjectActivity target, View source) {
        this.target = target;

        // The quoted field name goes into the error Butter Knife raises when the id is missing or
        // the view has another type.
        target.spiSession = Utils.findRequiredViewAsType(source, R.id.spi_session, "field 'spiSession'", Spinner.class);
        target.spiSubject = Utils.findRequiredViewAsType(source, R.id.spi_subject, "field 'spiSubject'", Spinner.class);
        target.tvAssignment = Utils.findRequiredViewAsType(source, R.id.tv_assignment, "field 'tvAssignment'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ITLESubjectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spiSession = null;
        target.spiSubject = null;
        target.tvAssignment = null;
        target.toolbar = null;
        target.clMain = null;
    }
}
