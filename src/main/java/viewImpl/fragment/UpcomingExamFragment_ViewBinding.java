/*
 * Attaches the RecyclerView found under rv_exam to UpcomingExamFragment.rvExamList and detaches it
 * on unbind; the binding holds its target until then, and a repeated unbind throws
 * IllegalStateException.
 */
package viewImpl.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class UpcomingExamFragment_ViewBinding implements Unbinder {
  private UpcomingExamFragment target;

  public UpcomingExamFragment_ViewBinding(UpcomingExamFragment target, View source) {
    this.target = target;

    target.rvExamList = Utils.findRequiredViewAsType(source, R.id.rv_exam, "field 'rvExamList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UpcomingExamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExamList = null;
  }
}
