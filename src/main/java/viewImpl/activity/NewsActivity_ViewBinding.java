/*
 * Binds the toolbar, the news list and the add button of NewsActivity by id, and clears them on
 * unbind. Each lookup throws, naming the field, when its view is missing or has the wrong type.
 */
package viewImpl.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.des_atcovation.R;

public class NewsActivity_ViewBinding implements Unbinder {

	/**
	 * Non-null only between the constructor and unbind.
	 */
	private NewsActivity target;

	public NewsActivity_ViewBinding(NewsActivity target, View source) {
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
		target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NewsActivity target = this.target;
		// Calling unbind twice throws IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.rvNews = null;
		target.fab = null;
	}
}
