/*
 * Binds the views of MessageSendActivity by id: the constructor finds each required view in
 * source, checks its type and stores it in the matching field of the target. unbind clears those
 * fields again. findRequiredViewAsType throws when a view is missing or has the wrong type, and
 * the quoted field name in each call names the field in that error.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.des_atcovation.R;

public class MessageSendActivity_ViewBinding implements Unbinder {

	/**
	 * Held until unbind; null afterwards marks the bindings as cleared.
	 */
	private MessageSendActivity target;

	/**
	 * All nine lookups happen once, here, so the activity's view fields are usable only after this
	 * constructor returns.
	 */
	public MessageSendActivity_ViewBinding(MessageSendActivity target, View source) {
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.tvMessageTo = Utils.findRequiredViewAsType(source, R.id.tv_message_to, "field " +
				"'tvMessageTo'", TextView.class);
		target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field " +
				"'etMessage'", EditText.class);
		target.etSubject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field " +
				"'etSubject'", EditText.class);
		target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'",
				Button.class);
		target.clBroadcastMain = Utils.findRequiredViewAsType(source, R.id.cl_broadcast_main, "field 'clBroadcastMain'",
				ConstraintLayout.class);
		target.imgPicImage = Utils.findRequiredViewAsType(source, R.id.img_pic_image, "field 'imgPicImage'",
				ImageView.class);
		target.ivAttachImage = Utils.findRequiredViewAsType(source, R.id.iv_attach_image, "field " +
				"'ivAttachImage'", ImageView.class);

		target.ivImageView = Utils.findRequiredViewAsType(source, R.id.iv_image_view, "field " +
				"'ivImageView'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MessageSendActivity target = this.target;
		// A second unbind fails fast instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Drops each view reference so the activity no longer holds the view tree.
		target.toolbar = null;
		target.tvMessageTo = null;
		target.etMessage = null;
		target.etSubject = null;
		target.btnSend = null;
		target.clBroadcastMain = null;
		target.imgPicImage = null;
		target.ivAttachImage = null;
		target.ivImageView = null;
	}
}
