/*
 * Connects CalendarEventFragment's view fields to the views of a given layout and clears them
 * again. The constructor finds each id in source and casts the view to the field's declared type,
 * including the CardView, RecyclerView and both FloatingActionButtons.
 * Utils.findRequiredViewAsType fails with an error naming the field when a view is missing or has
 * another type. unbind nulls all nine fields and the stored target, so it works once per binding.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class CalendarEventFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CalendarEventFragment target;

  /**
   * source is the inflated root; all nine ids must be in the layout, including the student card
   * that onCreateView may hide.
   */
  public CalendarEventFragment_ViewBinding(CalendarEventFragment target, View source) {
    this.target = target;

    target.rlFragmentEventView = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rl_evnet_view, "field 'rlFragmentEventView'", RelativeLayout.class);
    target.edtViewEventDateDate = (EditText) Utils.findRequiredViewAsType(source, R.id.edt_view_event_date, "field 'edtViewEventDateDate'", EditText.class);
    target.tvEventStudentName = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_event_student_name, "field 'tvEventStudentName'", TextView.class);
    target.tvEventStudentClass = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_event_student_std, "field 'tvEventStudentClass'", TextView.class);
    target.btnViewEventShow = (Button) Utils.findRequiredViewAsType(source, R.id.btn_view_event_show, "field 'btnViewEventShow'", Button.class);
    target.recCalendarEvent = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rec_calendar_event, "field 'recCalendarEvent'", RecyclerView.class);
    target.fabCreateEvent = (FloatingActionButton) Utils.findRequiredViewAsType(source, R.id.fab_create_event, "field 'fabCreateEvent'", FloatingActionButton.class);
    target.fabCalenderPicker = (FloatingActionButton) Utils.findRequiredViewAsType(source, R.id.fab_date_picker, "field 'fabCalenderPicker'", FloatingActionButton.class);
    target.cvStudInfo = (CardView) Utils.findRequiredViewAsType(source, R.id.cv_student_info, "field 'cvStudInfo'", CardView.class);
  }

  @Override
  public void unbind() {
    CalendarEventFragment target = this.target;
    // A second unbind finds target null and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views, so they are not held
    // after the view is gone.
    target.rlFragmentEventView = null;
    target.edtViewEventDateDate = null;
    target.tvEventStudentName = null;
    target.tvEventStudentClass = null;
    target.btnViewEventShow = null;
    target.recCalendarEvent = null;
    target.fabCreateEvent = null;
    target.fabCalenderPicker = null;
    target.cvStudInfo = null;
  }
}
