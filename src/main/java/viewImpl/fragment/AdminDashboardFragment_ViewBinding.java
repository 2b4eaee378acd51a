/*
 * Binds the fragment's subscription message, buy button and news card by id, casting each to its
 * field type, and unbind clears all three. unbind throws if it runs a second time, because the
 * target is cleared on the first call.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class AdminDashboardFragment_ViewBinding implements Unbinder {
  private AdminDashboardFragment target;

  public AdminDashboardFragment_ViewBinding(AdminDashboardFragment target, View source) {
    this.target = target;

    target.tvSubMessage = Utils.findRequiredViewAsType(source, R.id.tv_sub_days_msg, "field 'tvSubMessage'", TextView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
    target.newsCard = Utils.findRequiredViewAsType(source, R.id.news_card, "field 'newsCard'", CardView.class);
  }

  @Override
  public void unbind() {
    AdminDashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubMessage = null;
    target.btnBuy = null;
    target.newsCard = null;
  }
}
