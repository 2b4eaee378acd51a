/*
 * Wires each annotated view field of CreateEventActivity to its view in the source by resource id,
 * and clears those fields on unbind. The constructor looks up every field as a required view of
 * the declared type. unbind empties the target reference and all thirteen fields, so any later use
 * of them sees null.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.des_atcovation.R;

public class CreateEventActivity_ViewBinding implements Unbinder {
    private CreateEventActivity target;

    /**
     * Each lookup fails with an exception if the id is absent from source or the view has another
     * type. The quoted field name is used in that error message.
     */
    public CreateEventActivity_ViewBinding(CreateEventActivity target, View source) {
        this.target = target;

        target.rlFragmentEventView = Utils.findRequiredViewAsType(source, R.id.rl_event_view, "field 'rlFragmentEventView'", LinearLayout.class);
        target.etViewEventDateDate = Utils.findRequiredViewAsType(source, R.id.edt_view_event_date, "field 'etViewEventDateDate'", EditText.class);
        target.etEventName = Utils.findRequiredViewAsType(source, R.id.et_event_name, "field 'etEventName'", EditText.class);
        target.etEventDesc = Utils.findRequiredViewAsType(source, R.id.et_event_desc, "field 'etEventDesc'", EditText.class);
        target.rgEventType = Utils.findRequiredViewAsType(source, R.id.rg_event_type, "field 'rgEventType'", RadioGroup.class);
        target.spiClassDiv = Utils.findRequiredViewAsType(source, R.id.spi_cls_div, "field 'spiClassDiv'", TextView.class);
        target.ivRemoveImg = Utils.findRequiredViewAsType(source, R.id.iv_remove_img, "field 'ivRemoveImg'", ImageView.class);
        target.tvImageName = Utils.findRequiredViewAsType(source, R.id.tv_imag_name, "field 'tvImageName'", TextView.class);
        target.btnCreataEvent = Utils.findRequiredViewAsType(source, R.id.btn_create_event, "field 'btnCreataEvent'", Button.class);
        target.ivAttachImage = Utils.findRequiredViewAsType(source, R.id.iv_attach_image, "field 'ivAttachImage'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tbl_common_fragment, "field 'toolbar'", androidx.appcompat.widget.Toolbar.class);
        target.rbPrivate = Utils.findRequiredViewAsType(source, R.id.rb_private, "field 'rbPrivate'", RadioButton.class);
        target.rbPublic = Utils.findRequiredViewAsType(source, R.id.rb_public_for_cls, "field 'rbPublic'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateEventActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding no longer holds the activity
        // even though the fields are nulled afterwards.
        this.target = null;

        target.rlFragmentEventView = null;
        target.etViewEventDateDate = null;
        target.etEventName = null;
        target.etEventDesc = null;
        target.rgEventType = null;
        target.spiClassDiv = null;
        target.ivRemoveImg = null;
        target.tvImageName = null;
        target.btnCreataEvent = null;
        target.ivAttachImage = null;
        target.toolbar = null;
        target.rbPrivate = null;
        target.rbPublic = null;
    }
}
