/*
 * Assigns each view field of RegisterEventActivity from the root view when constructed and sets
 * them back to null in unbind. Utils.findRequiredViewAsType raises an error naming the field when
 * an id is missing or its view has another type.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class RegisterEventActivity_ViewBinding implements Unbinder {
    private RegisterEventActivity target;

    public RegisterEventActivity_ViewBinding(RegisterEventActivity target, View source) {
        this.target = target;

        // Each lookup uses the same resource id as the matching @BindView annotation in the
        // activity.
        target.llRegisterEvent = Utils.findRequiredViewAsType(source, R.id.llRegisterEvent, "field 'llRegisterEvent'", LinearLayout.class);
        target.tvEventSpin = Utils.findRequiredViewAsType(source, R.id.tv_event_list, "field 'tvEventSpin'", TextView.class);
        target.tvClassSpin = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClassSpin'", TextView.class);
        target.tvDivSpin = Utils.findRequiredViewAsType(source, R.id.tv_division, "field 'tvDivSpin'", TextView.class);
        target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'rvStudentList'", RecyclerView.class);
        target.ckSelectAll = Utils.findRequiredViewAsType(source, R.id.ck_all_select_student, "field 'ckSelectAll'", CheckBox.class);
        target.btnRegisterEvent = Utils.findRequiredViewAsType(source, R.id.btn_register_event, "field 'btnRegisterEvent'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        RegisterEventActivity target = this.target;
        // A second unbind throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        this.target = null;


        // After this the activity's view fields are all null again, as they were before binding.
        target.llRegisterEvent = null;
        target.tvEventSpin = null;
        target.tvClassSpin = null;
        target.tvDivSpin = null;
        target.rvStudentList = null;
        target.ckSelectAll = null;
        target.btnRegisterEvent = null;
        target.toolbar = null;
    }
}
