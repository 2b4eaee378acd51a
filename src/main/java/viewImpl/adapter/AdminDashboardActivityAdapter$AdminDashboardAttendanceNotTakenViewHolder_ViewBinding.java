/*
 * Binds and releases the views of the attendance-not-taken row holder for ButterKnife. The
 * constructor looks up five child views of the inflated row by resource id and stores them in the
 * holder's fields. unbind clears those fields so the holder stops referencing the row's views.
 * ButterKnife.bind in the holder's constructor finds this class by its name, so the two names must
 * stay in step.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class AdminDashboardActivityAdapter$AdminDashboardAttendanceNotTakenViewHolder_ViewBinding
  implements Unbinder
{
  private AdminDashboardActivityAdapter.AdminDashboardAttendanceNotTakenViewHolder target;

  public AdminDashboardActivityAdapter$AdminDashboardAttendanceNotTakenViewHolder_ViewBinding(AdminDashboardActivityAdapter.AdminDashboardAttendanceNotTakenViewHolder target, View view)
  {
    this.target = target;
    // Each lookup throws an exception naming the quoted field if the id is absent from the row or
    // the view is not of the requested type.
    target.tvClass = ((TextView)Utils.findRequiredViewAsType(view, R.id.tv_class, "field 'tvClass'", TextView.class));

    target.tv_section = ((TextView)Utils.findRequiredViewAsType(view, R.id.tv_section, "field 'tv_section'", TextView.class));
    target.tvName = ((TextView)Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class));
    target.btnSendSms = ((Button)Utils.findRequiredViewAsType(view, R.id.btn_send_sms, "field 'btnSendSms'", Button.class));
    target.btnSendEmail = ((Button)Utils.findRequiredViewAsType(view, R.id.btn_send_email, "field 'btnSendEmail'", Button.class));
  }

  public void unbind()
  {
    AdminDashboardActivityAdapter.AdminDashboardAttendanceNotTakenViewHolder adminDashboardAttendanceNotTakenViewHolder = this.target;
    if (adminDashboardAttendanceNotTakenViewHolder == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    adminDashboardAttendanceNotTakenViewHolder.tvClass = null;
    adminDashboardAttendanceNotTakenViewHolder.tv_section = null;
    adminDashboardAttendanceNotTakenViewHolder.tvName = null;
    adminDashboardAttendanceNotTakenViewHolder.btnSendSms = null;
    adminDashboardAttendanceNotTakenViewHolder.btnSendEmail = null;
  }
}
