/*
 * ButterKnife binding for MarkAttendanceBySubject. ButterKnife.bind in the fragment creates it,
 * the constructor finds each view by id in source and assigns it to the matching field, and unbind
 * nulls those fields again. The findRequired calls throw during binding when an id is missing or a
 * view has the wrong type, so a field is never silently left null.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class MarkAttendanceBySubject_ViewBinding implements Unbinder {
   /**
    * Non-null from construction until the first unbind. The null left by unbind marks the bindings
    * as cleared.
    */
   private MarkAttendanceBySubject target;

   public MarkAttendanceBySubject_ViewBinding(MarkAttendanceBySubject target, View source) {
      this.target = target;
      target.spiClassList = (TextView)Utils.findRequiredViewAsType(source, R.id.spi_faculty_class, "field 'spiClassList'", TextView.class);
      target.spiSubject = (TextView)Utils.findRequiredViewAsType(source, R.id.spi_subject, "field 'spiSubject'", TextView.class);
      target.btnShowStudent = (Button)Utils.findRequiredViewAsType(source, R.id.btn_show_student, "field 'btnShowStudent'", Button.class);
      target.btnSubmitAttendance = (Button)Utils.findRequiredViewAsType(source, R.id.btn_submit_attendance, "field 'btnSubmitAttendance'", Button.class);
      target.btnSubmitLock = (Button)Utils.findRequiredViewAsType(source, R.id.btn_submit_lock, "field 'btnSubmitLock'", Button.class);
      target.edtDate = (EditText)Utils.findRequiredViewAsType(source, R.id.edt_date, "field 'edtDate'", EditText.class);
      target.tvAttMarkStatus = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_mark_status, "field 'tvAttMarkStatus'", TextView.class);
      target.rlAttendanceMark = (RelativeLayout)Utils.findRequiredViewAsType(source, R.id.rl_attendance_mark, "field 'rlAttendanceMark'", RelativeLayout.class);
      target.rlAttMarkTitle = (RelativeLayout)Utils.findRequiredViewAsType(source, R.id.rl_att_mark_title, "field 'rlAttMarkTitle'", RelativeLayout.class);
      target.recAttendanceMark = (RecyclerView)Utils.findRequiredViewAsType(source, R.id.rec_attendance_mark, "field 'recAttendanceMark'", RecyclerView.class);
      // The two dividers are plain View fields, so these lookups need no type check.
      target.vwAttMarkTitleAbove = Utils.findRequiredView(source, R.id.vw_att_mark_title_above, "field 'vwAttMarkTitleAbove'");
      target.vwAttMarkTitleBelow = Utils.findRequiredView(source, R.id.vw_att_mark_title_below, "field 'vwAttMarkTitleBelow'");
   }

   @Override
   public void unbind() {
      MarkAttendanceBySubject target = this.target;
      // A second unbind throws because the first one has already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.spiClassList = null;
      target.spiSubject = null;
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
   }
}
