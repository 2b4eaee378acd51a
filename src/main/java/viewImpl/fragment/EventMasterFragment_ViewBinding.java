/*
 * Fills and clears the view fields of EventMasterFragment for ButterKnife. The constructor looks
 * up each of the eight views by id in the inflated source view and stores it, typed, in the
 * fragment's matching field. unbind sets those same fields back to null and can run only once per
 * binding.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class EventMasterFragment_ViewBinding implements Unbinder {
    private EventMasterFragment target;

    public EventMasterFragment_ViewBinding(EventMasterFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has a different type; the
        // quoted field name goes into that error message.
        target.cvCreateEvent = Utils.findRequiredViewAsType(source, R.id.cv_create_event, "field 'cvCreateEvent'", CardView.class);
        target.cvRegisterView = Utils.findRequiredViewAsType(source, R.id.cv_register_event, "field 'cvRegisterView'", CardView.class);
        target.cvEventAtt = Utils.findRequiredViewAsType(source, R.id.cv_event_att, "field 'cvEventAtt'", CardView.class);
        target.cvShowEvent = Utils.findRequiredViewAsType(source, R.id.cv_event_show, "field 'cvShowEvent'", CardView.class);
        target.tvLblCreateEvent = Utils.findRequiredViewAsType(source, R.id.tv_lbl_create_event, "field 'tvLblCreateEvent'", TextView.class);
        target.tvLblRegisterEvent = Utils.findRequiredViewAsType(source, R.id.tv_lbl_register_event, "field 'tvLblRegisterEvent'", TextView.class);
        target.tvLblEventAtt = Utils.findRequiredViewAsType(source, R.id.tv_lbl_event_att, "field 'tvLblEventAtt'", TextView.class);
        target.tvLblShowEvent = Utils.findRequiredViewAsType(source, R.id.tv_lbl_show_event, "field 'tvLblShowEvent'", TextView.class);
    }

    @Override
    public void unbind() {
        EventMasterFragment target = this.target;
        // Reading target and then nulling it means a second unbind call throws here instead of
        // touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvCreateEvent = null;
        target.cvRegisterView = null;
        target.cvEventAtt = null;
        target.cvShowEvent = null;
        target.tvLblCreateEvent = null;
        target.tvLblRegisterEvent = null;
        target.tvLblEventAtt = null;
        target.tvLblShowEvent = null;
    }
}
