/*
 * Binds the attendance dialog's message, status list and two button fields to their views under a
 * given root view, for ButterKnife.bind.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class ConfirmAttendanceDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can drop it.
   */
  private ConfirmAttendanceDialogFragment target;

  public ConfirmAttendanceDialogFragment_ViewBinding(ConfirmAttendanceDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type. The quoted field name
    // goes into that error.
    target.tvConfirmMessage = Utils.findRequiredViewAsType(source, R.id.tv_confirm_message, "field 'tvConfirmMessage'", TextView.class);
    target.lvConfirmStatus = Utils.findRequiredViewAsType(source, R.id.lv_confirm_status, "field 'lvConfirmStatus'", ListView.class);
    target.btnConfirmYes = Utils.findRequiredViewAsType(source, R.id.tv_confirm_yes, "field 'btnConfirmYes'", TextView.class);
    target.btnConfirmNo = Utils.findRequiredViewAsType(source, R.id.tv_confirm_no, "field 'btnConfirmNo'", TextView.class);
  }

  @Override
  public void unbind() {
    // Only this reference is cleared, and the dialog's view fields stay set.
    target = null;
  }

}
