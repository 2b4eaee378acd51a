/*
 * Connects each view field of EventAttendanceActivity to its layout id when ButterKnife.bind runs,
 * and clears those fields on unbind. The constructor looks up every required view through
 * Utils.findRequiredViewAsType, which fails, naming the quoted field, when a view is missing or of
 * the wrong type. An annotated field in the activity that is not assigned here stays null after
 * binding.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class EventAttendanceActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null afterwards.
   */
  private EventAttendanceActivity target;

  /**
   * Every lookup runs against source, the view tree the activity passes in after setContentView.
   */
  public EventAttendanceActivity_ViewBinding(EventAttendanceActivity target,
      View source) {
    this.target = target;

    target.etEventFromDate = Utils.findRequiredViewAsType(source, R.id.edt_view_event_from_date, "field 'etEventFromDate'", EditText.class);
    target.etEventToDate = Utils.findRequiredViewAsType(source, R.id.edt_view_event_to_date, "field 'etEventToDate'", EditText.class);
    target.etEventAttendanceDate = Utils.findRequiredViewAsType(source, R.id.edt_view_event_attendance_date, "field 'etEventAttendanceDate'", EditText.class);
    target.tvEventName= Utils.findRequiredViewAsType(source, R.id.tv_event_list, "field 'tvEventName'", TextView.class);
    target.tvLblFromDate= Utils.findRequiredViewAsType(source, R.id.tv_lbl_from_date, "field 'tvLblFromDate'", TextView.class);
    target.tvLblToDate= Utils.findRequiredViewAsType(source, R.id.tv_lbl_to_date, "field 'tvLblToDate'", TextView.class);
    target.tvAttDateLablle= Utils.findRequiredViewAsType(source, R.id.tv_att_data_lable, "field 'tvAttDateLablle'", TextView.class);
    target.llEventAttendanceView= Utils.findRequiredViewAsType(source, R.id.ll_attendance_view, "field 'llEventAttendanceView'", LinearLayout.class);
    target.btnShowStudent= Utils.findRequiredViewAsType(source, R.id.btn_show_student, "field 'btnShowStudent'", Button.class);
    target.btnLockAtt= Utils.findRequiredViewAsType(source, R.id.btn_lock_att, "field 'btnLockAtt'", Button.class);
    target.rvStudentList= Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'rvStudentList'", RecyclerView.class);
    target.btnSubmitAtt= Utils.findRequiredViewAsType(source, R.id.btn_sub_att, "field 'btnSubmitAtt'", Button.class);
    target.llEventDateView= Utils.findRequiredViewAsType(source, R.id.ll_event_date, "field 'llEventDateView'", LinearLayout.class);
    target.toolbar= Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Clears the activity's view fields so they no longer refer to the views. Only one call is
   * allowed: the first sets target to null, and a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    EventAttendanceActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etEventFromDate = null;
    target.etEventToDate = null;
    target.etEventAttendanceDate = null;
    target.tvEventName=null;
    target.tvLblFromDate=null;
    target.tvLblToDate=null;
    target.tvAttDateLablle=null;
    target.llEventAttendanceView=null;
    target.btnShowStudent=null;
    target.btnLockAtt=null;
    target.rvStudentList=null;
    target.btnSubmitAtt=null;
    target.llEventDateView=null;
    target.toolbar=null;


  }
}
