package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import o0.c_2;

public class AdminDashboardFragment_ViewBinding implements Unbinder {
  private AdminDashboardFragment target;

  public AdminDashboardFragment_ViewBinding(AdminDashboardFragment target, View source) {
    this.target = target;

    target.tvSubMessage = c_2.d(source, R.id.tv_sub_days_msg, "field 'tvSubMessage'", TextView.class);
    target.btnBuy = c_2.d(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
    target.newsCard = c_2.d(source, R.id.news_card, "field 'newsCard'", CardView.class);
  }
}
