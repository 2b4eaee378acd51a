/*
 * Fills demoView from the source view and clears it on unbind; the lookup is optional, so a
 * missing id leaves the field null instead of failing.
 */
package viewImpl.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

/**
 * Binding class for InfoHolderFragment
 */
public class InfoHolderFragment_ViewBinding implements Unbinder {
  private InfoHolderFragment target;

  public InfoHolderFragment_ViewBinding(InfoHolderFragment target, View source) {
    this.target = target;
    target.demoView = Utils.findOptionalViewAsType(source, R.id.view, "field 'demoView'", View.class);
  }

  @Override
  public void unbind() {
    InfoHolderFragment target = this.target;
    // The first unbind sets target to null, so any later call throws instead of clearing the field
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.demoView = null;
  }
}
