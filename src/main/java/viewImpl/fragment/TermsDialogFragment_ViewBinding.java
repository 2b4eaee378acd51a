/*
 * Binds the close button of TermsDialogFragment from a view hierarchy and releases it on unbind; a
 * second unbind throws instead of clearing again.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class TermsDialogFragment_ViewBinding implements Unbinder {
  private TermsDialogFragment target;

  public TermsDialogFragment_ViewBinding(TermsDialogFragment target, View source) {
    this.target = target;

    // Fails if btn_terms_close is missing or is not a Button, naming btnTermsClose in the error.
    target.btnTermsClose = Utils.findRequiredViewAsType(source, R.id.btn_terms_close, "field 'btnTermsClose'", Button.class);
  }

  @Override
  public void unbind() {
    TermsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTermsClose = null;
  }
}
