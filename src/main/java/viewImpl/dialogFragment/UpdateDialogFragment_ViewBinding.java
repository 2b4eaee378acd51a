/*
 * Finds the update dialog's message text, list of what's new and two action text views in an
 * inflated layout and stores them in the fragment's fields. unbind() clears them and drops the
 * fragment reference.
 */
package viewImpl.dialogFragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class UpdateDialogFragment_ViewBinding implements Unbinder {
    private UpdateDialogFragment target;

    /**
     * Each lookup throws if its id is missing or the view has a different type.
     */
    public UpdateDialogFragment_ViewBinding(UpdateDialogFragment target, View source) {
        this.target = target;

        target.tvUpdateMessage = Utils.findRequiredViewAsType(source, R.id.tv_update_message, "field 'tvUpdateMessage'", TextView.class);
        target.lvWhatsNew = Utils.findRequiredViewAsType(source, R.id.lv_whats_new, "field 'lvWhatsNew'", ListView.class);
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        target.tvUpdateCancel = Utils.findRequiredViewAsType(source, R.id.tv_update_cancel, "field 'tvUpdateCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateDialogFragment target = this.target;
        // Clearing the reference first makes a repeated unbind() throw above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUpdateMessage = null;
        target.lvWhatsNew = null;
        target.tvUpdate = null;
        target.tvUpdateCancel = null;
    }
}
