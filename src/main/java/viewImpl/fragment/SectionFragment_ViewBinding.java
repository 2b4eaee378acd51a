/*
 * Binds SectionFragment's add button to its field and sends its clicks, through ButterKnife's
 * DebouncingOnClickListener, to newSectionClick. unbind nulls the field, detaches the listener and
 * throws on a second call.
 */
package viewImpl.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.des_atcovation.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SectionFragment_ViewBinding implements Unbinder {
  private SectionFragment target;

  /**
   * Kept so the listener can be removed after the target field is nulled.
   */
  private View fabAddSectionView;

  public SectionFragment_ViewBinding(final SectionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fab_add_section, "field 'fabAddSection' and method 'newSectionClick'");
    target.fabAddSection = Utils.castView(view, R.id.fab_add_section, "field 'fabAddSection'", FloatingActionButton.class);
    fabAddSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newSectionClick();
      }
    });
  }

  @Override
  public void unbind() {
    SectionFragment target = this.target;
    // target is cleared first, so any later unbind call hits this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabAddSection = null;

    fabAddSectionView.setOnClickListener(null);
    fabAddSectionView = null;
  }
}
