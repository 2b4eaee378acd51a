/*
 * Butter Knife binding for the student result screen. The constructor finds the toolbar, four
 * spinners and a button in the source view and stores each in a field of the activity. unbind
 * nulls those fields and forgets the activity.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.des_atcovation.R;

public class StudentResultActivity_ViewBinding implements Unbinder {
  private StudentResultActivity target;

  public StudentResultActivity_ViewBinding(StudentResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description if the id is missing or the
    // view is not of the given type, so a layout mismatch fails when the binding is built rather
    // than on first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spiSession = Utils.findRequiredViewAsType(source, R.id.spi_session, "field 'spiSession'", Spinner.class);
    target.spiClass = Utils.findRequiredViewAsType(source, R.id.spi_class, "field 'spiClass'", Spinner.class);
    target.spiSection = Utils.findRequiredViewAsType(source, R.id.spi_section, "field 'spiSection'", Spinner.class);
    target.spiFormat = Utils.findRequiredViewAsType(source, R.id.spi_view_format_list, "field 'spiFormat'", Spinner.class);
    target.btnShow = Utils.findRequiredViewAsType(source, R.id.btn_show, "field 'btnShow'", Button.class);
  }

  @Override
  public void unbind() {
    StudentResultActivity target = this.target;
    // target is null after the first unbind, so a second call throws; each binding is unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.spiSession = null;
    target.spiClass = null;
    target.spiSection = null;
    target.spiFormat = null;
    target.btnShow = null;
  }
}
