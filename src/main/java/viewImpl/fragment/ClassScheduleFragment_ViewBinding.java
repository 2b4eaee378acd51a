/*
 * Binds the seven day buttons, the timetable RecyclerView, its enclosing layout and the week-off
 * message of ClassScheduleFragment by resource id, and nulls them on unbind. Each lookup throws
 * when the view is missing or has the wrong type, naming the field in the message. unbind works
 * once: the target field is cleared first, so a second call throws IllegalStateException.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.des_atcovation.R;

public class ClassScheduleFragment_ViewBinding implements Unbinder {
  private ClassScheduleFragment target;

  /**
   * Called with the fragment and its inflated root. It must run before the fragment touches any of
   * these fields, which is why onCreateView binds first.
   */
  public ClassScheduleFragment_ViewBinding(ClassScheduleFragment target, View source) {
    this.target = target;

    target.btnMon = Utils.findRequiredViewAsType(source, R.id.btn_mon, "field 'btnMon'", Button.class);
    target.btnTue = Utils.findRequiredViewAsType(source, R.id.btn_tue, "field 'btnTue'", Button.class);
    target.btnWed = Utils.findRequiredViewAsType(source, R.id.btn_wed, "field 'btnWed'", Button.class);
    target.btnThu = Utils.findRequiredViewAsType(source, R.id.btn_thu, "field 'btnThu'", Button.class);
    target.btnFri = Utils.findRequiredViewAsType(source, R.id.btn_fri, "field 'btnFri'", Button.class);
    target.btnSat = Utils.findRequiredViewAsType(source, R.id.btn_sat, "field 'btnSat'", Button.class);
    target.rvTimeTable = Utils.findRequiredViewAsType(source, R.id.rv_time_table, "field 'rvTimeTable'", RecyclerView.class);
    target.llTimeTable = Utils.findRequiredViewAsType(source, R.id.ll_time_table, "field 'llTimeTable'", LinearLayout.class);
    target.btnSun = Utils.findRequiredViewAsType(source, R.id.btn_sun, "field 'btnSun'", Button.class);
    target.tvWeekOffMessage = Utils.findRequiredViewAsType(source, R.id.tv_week_off_message, "field 'tvWeekOffMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassScheduleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound view field in the fragment is null until it is bound again.
    target.btnMon = null;
    target.btnTue = null;
    target.btnWed = null;
    target.btnThu = null;
    target.btnFri = null;
    target.btnSat = null;
    target.rvTimeTable = null;
    target.llTimeTable = null;
    target.btnSun = null;
    target.tvWeekOffMessage = null;
  }
}
