/*
 * Attaches a BlockStudentFragment to its two spinners, its student RecyclerView and its root
 * RelativeLayout by resource id, and later clears those four fields. Each lookup throws if the id
 * is absent from source or the view found is of another class.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.des_atcovation.R;

public class BlockStudentFragment_ViewBinding implements Unbinder {
  private BlockStudentFragment target;

  /**
   * The field-name strings are used only in the error messages raised when a lookup fails.
   */
  public BlockStudentFragment_ViewBinding(BlockStudentFragment target, View source) {
    this.target = target;

    target.spiClassName = Utils.findRequiredViewAsType(source, R.id.spi_class_name, "field 'spiClassName'", Spinner.class);
    target.spiDivName = Utils.findRequiredViewAsType(source, R.id.spi_div_name, "field 'spiDivName'", Spinner.class);
    target.rvStudent = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'rvStudent'", RecyclerView.class);
    target.rlUniqueCodeGeneration = Utils.findRequiredViewAsType(source, R.id.rl_unique_code_generation, "field 'rlUniqueCodeGeneration'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BlockStudentFragment target = this.target;
    // A second unbind() throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spiClassName = null;
    target.spiDivName = null;
    target.rvStudent = null;
    target.rlUniqueCodeGeneration = null;
  }
}
