/*
 * Looks up, in the given source view, each of the six views that ShowEventActivity declares with
 * @BindView and assigns it to the matching field. findRequiredViewAsType throws if an id is
 * missing or the view has another type, naming the field in its message. unbind only clears the
 * stored activity reference, so the activity's fields stay set.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class ShowEventActivity_ViewBinding implements Unbinder {
  private ShowEventActivity target;

  /**
   * Runs during ButterKnife.bind in onCreate, before the activity attaches any click listener to
   * these views.
   */
  public ShowEventActivity_ViewBinding(ShowEventActivity target, View source) {
    this.target = target;

    target.llShowEventView = Utils.findRequiredViewAsType(source, R.id.ll_show_event, "field 'llShowEventView'", RelativeLayout.class);
    target.rvEventList = Utils.findRequiredViewAsType(source, R.id.rv_event_list, "field 'rvEventList'", RecyclerView.class);
    target.edtEventDate = Utils.findRequiredViewAsType(source, R.id.edt_view_event_date, "field 'edtEventDate'", EditText.class);
    target.btnShowEvent = Utils.findRequiredViewAsType(source, R.id.btn_show_event, "field 'btnShowEvent'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fabDatePicker = Utils.findRequiredViewAsType(source, R.id.fab_date_picker, "field 'fabDatePicker'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
