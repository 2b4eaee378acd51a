/*
 * Connects each view field of WeekOffFragment to its view in the inflated layout, and clears those
 * fields again. Each lookup is required, so ButterKnife raises an error naming the field if an id
 * is missing or the view has another type. unbind clears every field once.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class WeekOffFragment_ViewBinding implements Unbinder {
  private WeekOffFragment target;

  public WeekOffFragment_ViewBinding(WeekOffFragment target, View source) {
    this.target = target;

    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnLock = Utils.findRequiredViewAsType(source, R.id.btn_lock, "field 'btnLock'", Button.class);
    target.lvWeekList = Utils.findRequiredViewAsType(source, R.id.lv_weak_off, "field 'lvWeekList'", ListView.class);
    target.rlWeeklyOffView = Utils.findRequiredViewAsType(source, R.id.rl_weekly_off_view, "field 'rlWeeklyOffView'", LinearLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    WeekOffFragment target = this.target;
    // A null target means unbind already ran. Clearing it before the fields makes any repeat call
    // fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.btnCancel = null;
    target.btnLock = null;
    target.lvWeekList = null;
    target.rlWeeklyOffView = null;
    target.tvMessage = null;
  }
}
