/*
 * Binds the name label, dashboard list and search card of TeacherHomeFragment by id, and unbind()
 * sets them back to null. Each lookup is required, so a missing id or a view of the wrong class
 * fails with an exception naming the field.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class TeacherHomeFragment_ViewBinding implements Unbinder {
  private TeacherHomeFragment target;

  public TeacherHomeFragment_ViewBinding(TeacherHomeFragment target, View source) {
    this.target = target;

    target.tvFacultyName = Utils.findRequiredViewAsType(source, R.id.tv_faculty_name, "field 'tvFacultyName'", TextView.class);
    target.rvDashboard = Utils.findRequiredViewAsType(source, R.id.rv_dashboard, "field 'rvDashboard'", RecyclerView.class);
    target.cvSearch = Utils.findRequiredViewAsType(source, R.id.card_search, "field 'cvSearch'", CardView.class);
  }

  @Override
  public void unbind() {
    TeacherHomeFragment target = this.target;
    // Clearing target first makes a second unbind() throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFacultyName = null;
    target.rvDashboard = null;
    target.cvSearch = null;
  }
}
