package viewImpl.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import binding.ViewFinder;

public class EventMasterFragment_ViewBinding implements Unbinder {
    private EventMasterFragment target;

    public EventMasterFragment_ViewBinding(EventMasterFragment target, View source) {
        this.target = target;

        // The quoted field names must stay in step with the fragment's field names when a field is
        // renamed.
        target.cvCreateEvent = ViewFinder.findRequiredViewAsType(source, R.id.cv_create_event, "field 'cvCreateEvent'", CardView.class);
        target.cvRegisterView = ViewFinder.findRequiredViewAsType(source, R.id.cv_register_event, "field 'cvRegisterView'", CardView.class);
        target.cvEventAtt = ViewFinder.findRequiredViewAsType(source, R.id.cv_event_att, "field 'cvEventAtt'", CardView.class);
        target.cvShowEvent = ViewFinder.findRequiredViewAsType(source, R.id.cv_event_show, "field 'cvShowEvent'", CardView.class);
        target.tvLblCreateEvent = ViewFinder.findRequiredViewAsType(source, R.id.tv_lbl_create_event, "field 'tvLblCreateEvent'", TextView.class);
        target.tvLblRegisterEvent = ViewFinder.findRequiredViewAsType(source, R.id.tv_lbl_register_event, "field 'tvLblRegisterEvent'", TextView.class);
        target.tvLblEventAtt = ViewFinder.findRequiredViewAsType(source, R.id.tv_lbl_event_att, "field 'tvLblEventAtt'", TextView.class);
        target.tvLblShowEvent = ViewFinder.findRequiredViewAsType(source, R.id.tv_lbl_show_event, "field 'tvLblShowEvent'", TextView.class);
    }
}
