/*
 * Binds ReceivedMessageFragment's RecyclerView and ConstraintLayout fields by id, throwing if
 * either is missing or has another type. unbind nulls both fields and the target, so a second call
 * throws IllegalStateException.
 */
package viewImpl.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class ReceivedMessageFragment_ViewBinding implements Unbinder {
  private ReceivedMessageFragment target;

  public ReceivedMessageFragment_ViewBinding(ReceivedMessageFragment target, View source) {
    this.target = target;

    // Ids and types must match the @BindView annotations in ReceivedMessageFragment.
    target.rvReceivedMsg = Utils.findRequiredViewAsType(source, R.id.rv_received_msg, "field 'rvReceivedMsg'", RecyclerView.class);
    target.clMessage = Utils.findRequiredViewAsType(source, R.id.cl_message, "field 'clMessage'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ReceivedMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReceivedMsg = null;
    target.clMessage = null;
  }
}
