/*
 * Connects the views of a MediumConfigrationFragment layout to the fragment's fields and later
 * disconnects them. The constructor looks up six views in the given source view by id and stores
 * each one, cast to its field type, on the target. ButterKnife's findRequiredViewAsType throws if
 * an id is missing, and the description string names the field in that error. unbind sets the same
 * fields to null and drops the target.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class MediumConfigrationFragment_ViewBinding implements Unbinder {
    private MediumConfigrationFragment target;

    public MediumConfigrationFragment_ViewBinding(MediumConfigrationFragment target, View source) {
        this.target = target;

        target.edtMediumName = Utils.findRequiredViewAsType(source, R.id.edt_medium_name, "field 'edtMediumName'", EditText.class);
        target.llMediumView = Utils.findRequiredViewAsType(source, R.id.ll_medium_view, "field 'llMediumView'", LinearLayout.class);
        target.btnSubmitMedium = Utils.findRequiredViewAsType(source, R.id.btn_submit_medium, "field 'btnSubmitMedium'", Button.class);
        target.lvMediumList = Utils.findRequiredViewAsType(source, R.id.lv_medium_list, "field 'lvMediumList'", ListView.class);
        target.tvSteps = Utils.findRequiredViewAsType(source, R.id.tv_lbl_step, "field 'tvSteps'", TextView.class);
        target.tvStepsDesc = Utils.findRequiredViewAsType(source, R.id.tv_lbl_step_desc, "field 'tvStepsDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        MediumConfigrationFragment target = this.target;
        // Unbinding is allowed once: the target is cleared first, so a second call fails this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtMediumName = null;
        target.llMediumView = null;
        target.btnSubmitMedium = null;
        target.lvMediumList = null;
        target.tvSteps = null;
        target.tvStepsDesc = null;
    }
}
