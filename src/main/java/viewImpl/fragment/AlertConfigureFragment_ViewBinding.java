/*
 * Fills the fragment's three annotated view fields from the inflated layout and clears them again
 * on unbind. It is the ButterKnife binding created for this fragment when the fragment is bound.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

public class AlertConfigureFragment_ViewBinding implements Unbinder {
  private AlertConfigureFragment target;

  public AlertConfigureFragment_ViewBinding(AlertConfigureFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in the layout or if the view has a different type, so
    // the layout and these fields must change together.
    target.btnConfigure = Utils.findRequiredViewAsType(source, R.id.btn_configure, "field 'btnConfigure'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.gif_iv, "field 'imageView'", GifImageView.class);
  }

  @Override
  public void unbind() {
    AlertConfigureFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfigure = null;
    target.btnCancel = null;
    target.imageView = null;
  }
}
