/*
 * Binds the completed-exam fragment's one list field to the rv_exam view under a given root view,
 * for ButterKnife.bind.
 */
package viewImpl.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class CompletedExamFragment_ViewBinding implements Unbinder {
  private CompletedExamFragment target;

  public CompletedExamFragment_ViewBinding(CompletedExamFragment target, View source) {
    this.target = target;

    // Throws if rv_exam is missing from the layout or is not a RecyclerView.
    target.rvExamList = Utils.findRequiredViewAsType(source, R.id.rv_exam, "field 'rvExamList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Only this reference is cleared, and rvExamList stays set on the fragment.
    target = null;
  }

}
