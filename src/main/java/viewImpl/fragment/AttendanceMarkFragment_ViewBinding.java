/*
 * Wires an AttendanceMarkFragment to the views of its inflated layout and later detaches them. The
 * constructor looks up fifteen views in the given source view by resource id and stores each one
 * in a field of the target. unbind() nulls the same fields and drops the target reference, so a
 * binder instance can be cleared only once.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.des_atcovation.R;

public class AttendanceMarkFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. unbind() sets this to null and uses the null value to detect
   * a second call.
   */
  private AttendanceMarkFragment target;

  /**
   * Every lookup is required. If an id is missing from source, or the view found is not of the
   * requested class, the library call throws, and the quoted field text in the third argument
   * names the field in the error. The layout and the field types must therefore stay in step.
   */
  public AttendanceMarkFragment_ViewBinding(AttendanceMarkFragment target, View source) {
    this.target = target;

    // spiClassList is bound as a TextView, so the layout view with this id must be a TextView or a
    // subclass of it.
    target.spiClassList = Utils.findRequiredViewAsType(source, R.id.spi_faculty_class, "field 'spiClassList'", TextView.class);
    target.btnShowStudent = Utils.findRequiredViewAsType(source, R.id.btn_show_student, "field 'btnShowStudent'", Button.class);
    target.btnSubmitAttendance = Utils.findRequiredViewAsType(source, R.id.btn_submit_attendance, "field 'btnSubmitAttendance'", Button.class);
    target.btnSubmitLock = Utils.findRequiredViewAsType(source, R.id.btn_submit_lock, "field 'btnSubmitLock'", Button.class);
    target.edtDate = Utils.findRequiredViewAsType(source, R.id.edt_date, "field 'edtDate'", EditText.class);
    target.tvAttMarkStatus = Utils.findRequiredViewAsType(source, R.id.tv_mark_status, "field 'tvAttMarkStatus'", TextView.class);
    target.rlAttendanceMark = Utils.findRequiredViewAsType(source, R.id.rl_attendance_mark, "field 'rlAttendanceMark'", RelativeLayout.class);
    target.rlAttMarkTitle = Utils.findRequiredViewAsType(source, R.id.rl_att_mark_title, "field 'rlAttMarkTitle'", RelativeLayout.class);
    target.recAttendanceMark = Utils.findRequiredViewAsType(source, R.id.rec_attendance_mark, "field 'recAttendanceMark'", RecyclerView.class);
    // These two use findRequiredView with no cast, so any View type satisfies the lookup as long
    // as the id exists.
    target.vwAttMarkTitleAbove = Utils.findRequiredView(source, R.id.vw_att_mark_title_above, "field 'vwAttMarkTitleAbove'");
    target.vwAttMarkTitleBelow = Utils.findRequiredView(source, R.id.vw_att_mark_title_below, "field 'vwAttMarkTitleBelow'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSerialNo = Utils.findRequiredViewAsType(source, R.id.tv_serial_no, "field 'tvSerialNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the view fields are nulled.
    // A second call then sees null and throws instead of silently doing nothing.
    AttendanceMarkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the fragment's references to the view hierarchy. Any code in the
    // fragment that reads these fields after unbind() gets null.
    target.spiClassList = null;
    target.btnShowStudent = null;
    target.btnSubmitAttendance = null;
    target.btnSubmitLock = null;
    target.edtDate = null;
    target.tvAttMarkStatus = null;
    target.rlAttendanceMark = null;
    target.rlAttMarkTitle = null;
    target.recAttendanceMark = null;
    target.vwAttMarkTitleAbove = null;
    target.vwAttMarkTitleBelow = null;
    target.etSearch = null;
    target.tvSerialNo = null;
    target.tvName = null;
    target.tvStatus = null;
  }
}
