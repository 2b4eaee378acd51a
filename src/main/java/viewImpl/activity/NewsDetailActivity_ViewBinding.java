/*
 * Binds the toolbar, title, description and image views of NewsDetailActivity by id, and sets them
 * back to null on unbind. A missing view, or one of the wrong type, makes the constructor throw
 * with the quoted field name.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.des_atcovation.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {

	/**
	 * Kept until unbind so that the four view fields can be cleared.
	 */
	private NewsDetailActivity target;

	public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
		target.ivNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_news_image, "field 'ivNewsImage'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NewsDetailActivity target = this.target;
		// The target is nulled before the fields are cleared, so a repeated unbind call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the fields drops the references to the inflated views.
		target.toolbar = null;
		target.tvTitle = null;
		target.tvDescription = null;
		target.ivNewsImage = null;
	}
}
