/*
 * Connects the views of MessageFragment's chat layout to its fields and later disconnects them.
 * The constructor finds seven views in the source view by id: the message list, input box, send,
 * camera and attachment icons, root layout and toolbar. It casts each one to its field type
 * through ButterKnife's findRequiredViewAsType, which throws if an id is missing. unbind sets
 * these fields to null and forgets the target.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'etMessage'", EditText.class);
        target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", ImageView.class);
        target.imgCapImage = Utils.findRequiredViewAsType(source, R.id.img_cap_image, "field 'imgCapImage'", ImageView.class);
        target.imgAttachment = Utils.findRequiredViewAsType(source, R.id.img_attachment, "field 'imgAttachment'", ImageView.class);
        target.clChat = Utils.findRequiredViewAsType(source, R.id.cl_chat, "field 'clChat'", ConstraintLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        // The target is cleared before the fields are, so calling unbind a second time fails this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvMessage = null;
        target.etMessage = null;
        target.ivSend = null;
        target.imgCapImage = null;
        target.imgAttachment = null;
        target.clChat = null;
        target.toolbar = null;
    }
}
