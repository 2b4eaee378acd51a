/*
 * Sets each bound field of a BroadcastActivity by finding its view id in the given source view and
 * casting it to the field's type. Each lookup is required, so a missing id or a wrong view type
 * makes construction fail, with the quoted field description used in the error message. unbind
 * only drops the reference to the activity.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class BroadcastActivity_ViewBinding implements Unbinder {
    private BroadcastActivity target;

    /**
     * The assignments write directly to the activity's package-visible fields, so those fields
     * must stay non-private and in the same package.
     */
    public BroadcastActivity_ViewBinding(BroadcastActivity target, View source) {
        this.target = target;

        target.spiClassName = Utils.findRequiredViewAsType(source, R.id.spi_class_name, "field 'spiClassName'", Spinner.class);
        target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
        target.spiDivName = Utils.findRequiredViewAsType(source, R.id.spi_div_name, "field 'spiDivName'", Spinner.class);
        // The ids here must match the ones in the activity's annotations, since the activity's
        // code uses these fields directly.
        target.clBroadcastMessage = Utils.findRequiredViewAsType(source, R.id.cl_broadcast_message, "field 'clBroadcastMessage'",
                ConstraintLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'rvStudentList'", RecyclerView.class);
        target.ck_student_count = Utils.findRequiredViewAsType(source, R.id.ck_select_all, "field 'ck_student_count'", CheckBox.class);
        target.rlAllStudent = Utils.findRequiredViewAsType(source, R.id.rl_all_student, "field 'rlAllStudent'", RelativeLayout.class);
        target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        target.tvDivision = Utils.findRequiredViewAsType(source, R.id.tv_division, "field 'tvDivision'", TextView.class);
        target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
        target.rbFemmale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemmale'", RadioButton.class);
        target.rbTransgender = Utils.findRequiredViewAsType(source, R.id.rb_trans_gender, "field 'rbTransgender'", RadioButton.class);
        target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    }

    @Override
    public void unbind() {
        // Only the stored reference is cleared; the view fields already set on the activity keep
        // their values.
        target = null;
    }
}
