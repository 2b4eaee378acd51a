/*
 * Assigns ImageActivity's image view from its layout by id and clears it in unbind, which throws
 * if the bindings were already cleared.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class ImageActivity_ViewBinding implements Unbinder {
    private ImageActivity target;

    public ImageActivity_ViewBinding(ImageActivity target, View source) {
        this.target = target;

        target.ivMessanger = Utils.findRequiredViewAsType(source, R.id.iv_messanger, "field 'ivMessanger'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first makes any later unbind fail fast instead of nulling the fields
        // twice.
        this.target = null;

        target.ivMessanger = null;
    }
}
