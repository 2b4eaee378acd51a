/*
 * Attaches six views of the section-configuration layout to the fragment's fields and routes
 * clicks on the add button to newSectionClick through ButterKnife's DebouncingOnClickListener.
 * unbind nulls the fields, removes the button's click listener and refuses a second call.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.des_atcovation.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SectionConfigurationFragment_ViewBinding implements Unbinder {
  private SectionConfigurationFragment target;

  /**
   * Held apart from the target field so that unbind can still reach the button after the fields
   * are nulled.
   */
  private View fabAddSectionView;

  public SectionConfigurationFragment_ViewBinding(final SectionConfigurationFragment target,
      View source) {
    this.target = target;

    View view;
    target.rlSectionConfig = Utils.findRequiredViewAsType(source, R.id.rl_section_config, "field 'rlSectionConfig'", RelativeLayout.class);
    target.rvSectionMaster = Utils.findRequiredViewAsType(source, R.id.rv_section_master, "field 'rvSectionMaster'", RecyclerView.class);
    // One lookup serves both the field and the click binding, and the description names both in
    // the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.fab_add_section, "field 'fabAddSection' and method 'newSectionClick'");
    target.fabAddSection = Utils.castView(view, R.id.fab_add_section, "field 'fabAddSection'", FloatingActionButton.class);
    fabAddSectionView = view;
    // The listener captures target, which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newSectionClick();
      }
    });
    target.btnSubmitSection = Utils.findRequiredViewAsType(source, R.id.btn_submit_section, "field 'btnSubmitSection'", Button.class);
    target.tvSteps = Utils.findRequiredViewAsType(source, R.id.tv_lbl_step, "field 'tvSteps'", TextView.class);
    target.tvStepsDesc = Utils.findRequiredViewAsType(source, R.id.tv_lbl_step_desc, "field 'tvStepsDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionConfigurationFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of failing on null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSectionConfig = null;
    target.rvSectionMaster = null;
    target.fabAddSection = null;
    target.btnSubmitSection = null;
    target.tvSteps = null;
    target.tvStepsDesc = null;

    // Removes whatever click listener the button holds at this point, including one the fragment
    // set itself.
    fabAddSectionView.setOnClickListener(null);
    fabAddSectionView = null;
  }
}
