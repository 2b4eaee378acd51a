/*
 * Binds the seven view fields of FacultyConfigurationFragment from its inflated layout and clears
 * them on unbind. The floating add button is not among them, because the fragment looks it up
 * itself through its root view. A second unbind throws, since the stored target is already null by
 * then.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class FacultyConfigurationFragment_ViewBinding implements Unbinder {
    private FacultyConfigurationFragment target;

    public FacultyConfigurationFragment_ViewBinding(FacultyConfigurationFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if its id is absent or the view has a
        // different type.
        target.rvFacultyConfiguration = Utils.findRequiredViewAsType(source, R.id.rv_faculty_configuration, "field 'rvFacultyConfiguration'", RecyclerView.class);
        target.rlFacultyConfig = Utils.findRequiredViewAsType(source, R.id.rl_faculty_config, "field 'rlFacultyConfig'", RelativeLayout.class);
        target.ivNewFaculty = Utils.findRequiredViewAsType(source, R.id.iv_new_faculty, "field 'ivNewFaculty'", ImageView.class);
        target.tvSchoolCode = Utils.findRequiredViewAsType(source, R.id.tv_school_code, "field 'tvSchoolCode'", TextView.class);
        target.ivShareCode = Utils.findRequiredViewAsType(source, R.id.iv_share_code, "field 'ivShareCode'", ImageView.class);
        target.tvSteps = Utils.findRequiredViewAsType(source, R.id.tv_lbl_step, "field 'tvSteps'", TextView.class);
        target.tvStepsDesc = Utils.findRequiredViewAsType(source, R.id.tv_lbl_step_desc, "field 'tvStepsDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        FacultyConfigurationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated call is caught by the check
        // above.
        this.target = null;

        target.rvFacultyConfiguration = null;
        target.rlFacultyConfig = null;
        target.ivNewFaculty = null;
        target.tvSchoolCode = null;
        target.ivShareCode = null;
        target.tvSteps = null;
        target.tvStepsDesc = null;
    }
}
