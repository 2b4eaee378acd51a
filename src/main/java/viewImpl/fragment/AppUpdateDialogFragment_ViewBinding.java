/*
 * Binds the dialog's update and dismiss text views from its inflated layout and sets them to null
 * on unbind. It is the ButterKnife binding for this dialog.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class AppUpdateDialogFragment_ViewBinding implements Unbinder {
  private AppUpdateDialogFragment target;

  public AppUpdateDialogFragment_ViewBinding(AppUpdateDialogFragment target, View source) {
    this.target = target;

    // Throws as soon as either id is missing or its view is not a TextView.
    target.tvUpdateApp = Utils.findRequiredViewAsType(source, R.id.tv_update_app, "field 'tvUpdateApp'", TextView.class);
    target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
  }

  @Override
  public void unbind() {
    AppUpdateDialogFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdateApp = null;
    target.tvDismiss = null;
  }
}
