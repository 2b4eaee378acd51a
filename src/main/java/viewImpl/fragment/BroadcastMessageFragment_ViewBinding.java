/*
 * Attaches a BroadcastMessageFragment to its message RecyclerView, floating action button and
 * ConstraintLayout by resource id, and clears those three fields on unbind(). Every lookup throws
 * if the view is missing from source or is not of the stated class.
 */
package viewImpl.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.des_atcovation.R;

public class BroadcastMessageFragment_ViewBinding implements Unbinder {
  private BroadcastMessageFragment target;

  public BroadcastMessageFragment_ViewBinding(BroadcastMessageFragment target, View source) {
    this.target = target;

    target.rvBroadcastMessage = Utils.findRequiredViewAsType(source, R.id.rv_broadcast_message, "field 'rvBroadcastMessage'", RecyclerView.class);
    target.fabBroadcastMessage = Utils.findRequiredViewAsType(source, R.id.fab_broadcast_message, "field 'fabBroadcastMessage'", FloatingActionButton.class);
    target.clBroadcast = Utils.findRequiredViewAsType(source, R.id.cl_broadcast, "field 'clBroadcast'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BroadcastMessageFragment target = this.target;
    // Guards against a second unbind(): the first call sets target to null, so the next one throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBroadcastMessage = null;
    target.fabBroadcastMessage = null;
    target.clBroadcast = null;
  }
}
