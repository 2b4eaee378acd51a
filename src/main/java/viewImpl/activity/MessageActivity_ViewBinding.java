/*
 * Assigns MessageActivity's root layout and toolbar fields from the given view, failing if either
 * required id is missing. unbind only drops its own reference to the activity and leaves the
 * activity's fields set.
 */
package viewImpl.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class MessageActivity_ViewBinding implements Unbinder
{
    private MessageActivity target;
    
    public MessageActivity_ViewBinding(final MessageActivity target, final View source) {
        this.target = target;
        target.clMessageMain = Utils.findRequiredViewAsType(source, R.id.cl_message_main, "field 'clMessageMain'", ConstraintLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
