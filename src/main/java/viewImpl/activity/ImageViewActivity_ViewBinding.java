/*
 * Looks up the progress bar, base layout, TouchImageView and close icon of ImageViewActivity by id
 * in the given root and assigns them to its fields. unbind sets them back to null.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import model.vo.TouchImageView;

import butterknife.internal.Utils;

public class ImageViewActivity_ViewBinding implements Unbinder {
    private ImageViewActivity target;

    public ImageViewActivity_ViewBinding(ImageViewActivity target, View source) {
        this.target = target;

        target.pbHomework = Utils.findRequiredViewAsType(source, R.id.pb_homework, "field 'pbHomework'", ProgressBar.class);
        target.baseLayout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'baseLayout'", RelativeLayout.class);
        // The view with this id must be a TouchImageView, not just any ImageView, or the typed
        // lookup fails.
        target.ivHomeworkImage = Utils.findRequiredViewAsType(source, R.id.iv_homework_image, "field 'ivHomeworkImage'", TouchImageView.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImageViewActivity target = this.target;
        // Each binding instance can be cleared once; calling unbind again throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbHomework = null;
        target.baseLayout = null;
        target.ivHomeworkImage = null;
        target.imgClose = null;
    }
}
