/*
 * Binds and releases the view fields of CreateEventNewActivity as ButterKnife's generated binder
 * for that class. The constructor looks up each annotated view by id in the given root view and
 * assigns it to the activity's package-visible field, and unbind clears those fields again.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.des_atcovation.R;

public class CreateEventNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private CreateEventNewActivity target;

  /**
   * Each lookup fails with an exception naming the field if the id is missing from the layout or
   * the view has a different type. The layout must therefore contain all eleven views.
   */
  public CreateEventNewActivity_ViewBinding(CreateEventNewActivity target, View source) {
    this.target = target;

    target.etEventName = Utils.findRequiredViewAsType(source, R.id.et_event_name, "field 'etEventName'", EditText.class);
    target.etEventDetails = Utils.findRequiredViewAsType(source, R.id.et_event_details, "field 'etEventDetails'", EditText.class);
    target.etEventFromDate = Utils.findRequiredViewAsType(source, R.id.edt_view_event_from_date, "field 'etEventFromDate'", EditText.class);
    target.etEventToDate = Utils.findRequiredViewAsType(source, R.id.edt_view_event_to_date, "field 'etEventToDate'", EditText.class);
    target.btnCreateEvent = Utils.findRequiredViewAsType(source, R.id.btn_create_event, "field 'btnCreateEvent'", Button.class);
    target.rlFragmentEventView = Utils.findRequiredViewAsType(source, R.id.rl_event_view, "field 'rlFragmentEventView'", RelativeLayout.class);
    target.tvLblFromDate = Utils.findRequiredViewAsType(source, R.id.tv_lbl_from_date, "field 'tvLblFromDate'", TextView.class);
    target.tvLblToDate = Utils.findRequiredViewAsType(source, R.id.tv_lbl_to_date, "field 'tvLblToDate'", TextView.class);
    target.spiEventType = Utils.findRequiredViewAsType(source, R.id.spi_event_type, "field 'spiEventType'", Spinner.class);
    target.switchIsActive = Utils.findRequiredViewAsType(source, R.id.switch_is_active, "field 'switchIsActive'", Switch.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * A second call throws IllegalStateException, because target is already null. Nulling the fields
   * drops the activity's references to its views.
   */
  @Override
  public void unbind() {
    CreateEventNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEventName = null;
    target.etEventDetails = null;
    target.etEventFromDate = null;
    target.etEventToDate = null;
    target.btnCreateEvent = null;
    target.rlFragmentEventView = null;
    target.tvLblFromDate = null;
    target.tvLblToDate = null;
    target.spiEventType = null;
    target.switchIsActive = null;
    target.toolbar = null;
  }
}
