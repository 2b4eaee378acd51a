/*
 * ButterKnife view binder for SubscriptionPlanActivity, run by ButterKnife.bind in its onCreate.
 * The constructor looks up each bound id in the source view and assigns it, cast to the declared
 * type, to the matching field. unbind then clears the same eight fields and the target reference,
 * so a second unbind fails fast.
 */
package viewImpl.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.des_atcovation.R;

public class SubscriptionPlanActivity_ViewBinding implements Unbinder {
  private SubscriptionPlanActivity target;

  /**
   * Utils.findRequiredViewAsType throws when an id is absent from the layout, naming the field in
   * its message, so a layout change shows up at bind time.
   */
  public SubscriptionPlanActivity_ViewBinding(SubscriptionPlanActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.payment_web_view, "field 'webView'", WebView.class);
    target.rrTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'rrTop'", RelativeLayout.class);
    target.rvPlanList = Utils.findRequiredViewAsType(source, R.id.rv_plan, "field 'rvPlanList'", RecyclerView.class);
    target.etNumberOfStudent = Utils.findRequiredViewAsType(source, R.id.et_number_of_student, "field 'etNumberOfStudent'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.llSubscriptionPlan = Utils.findRequiredViewAsType(source, R.id.ll_subscription_plan, "field 'llSubscriptionPlan'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SubscriptionPlanActivity target = this.target;
    // Because target is nulled below, calling unbind twice throws instead of clearing fields
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.rrTop = null;
    target.rvPlanList = null;
    target.etNumberOfStudent = null;
    target.btnNext = null;
    target.tvAmount = null;
    target.llSubscriptionPlan = null;
    target.progressBar = null;
  }
}
