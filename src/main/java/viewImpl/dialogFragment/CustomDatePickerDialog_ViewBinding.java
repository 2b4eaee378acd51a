/*
 * Fills CustomDatePickerDialog's calendar view and its two text views by looking up their ids in
 * the inflated view and checking their types. A missing or mismatched view makes the binding fail
 * with that field's name. unbind only drops the reference to the dialog.
 */
package viewImpl.dialogFragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class CustomDatePickerDialog_ViewBinding implements Unbinder {
  private CustomDatePickerDialog target;

  public CustomDatePickerDialog_ViewBinding(CustomDatePickerDialog target, View source) {
    this.target = target;

    // Each lookup requires the id to be present in the source view and the view to have the given
    // class.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", TextView.class);
    target.ivOk = Utils.findRequiredViewAsType(source, R.id.iv_ok, "field 'ivOk'", TextView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
