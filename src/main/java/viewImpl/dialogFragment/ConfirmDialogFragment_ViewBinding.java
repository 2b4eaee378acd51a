/*
 * Binds the confirm dialog's four text views onto the fragment and routes clicks on the positive
 * and negative views to onButtonClick. It keeps both views so their listeners can be removed
 * later. unbind nulls the fields, detaches both listeners, and throws if called a second time.
 */
package viewImpl.dialogFragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmetra.des_atcovation.R;

public class ConfirmDialogFragment_ViewBinding implements Unbinder {
  private ConfirmDialogFragment target;

  /**
   * Kept only so its click listener can be removed in unbind.
   */
  private View positiveView;

  private View negativeView;

  public ConfirmDialogFragment_ViewBinding(final ConfirmDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_positive, "field 'tvPositive' and method 'onButtonClick'");
    target.tvPositive = (TextView) Utils.castView(view, R.id.tv_positive, "field 'tvPositive'", TextView.class);
    positiveView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not reach
    // onButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam checks that the clicked view is a TextView before passing it on, and names
        // doClick and onButtonClick if it is not.
        target.onButtonClick((TextView) Utils.castParam(v, "doClick", 0, "onButtonClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_negative, "field 'tvNegative' and method 'onButtonClick'");
    target.tvNegative = (TextView) Utils.castView(view, R.id.tv_negative, "field 'tvNegative'", TextView.class);
    negativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick((TextView) Utils.castParam(v, "doClick", 0, "onButtonClick", 0, TextView.class));
      }
    });
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.tvDialogMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_message, "field 'tvDialogMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPositive = null;
    target.tvNegative = null;
    target.tvDialogTitle = null;
    target.tvDialogMessage = null;

    // Detaching the listeners stops a late click from calling into the fragment after unbind.
    positiveView.setOnClickListener(null);
    positiveView = null;
    negativeView.setOnClickListener(null);
    negativeView = null;
  }
}
