/*
 * Binds the class dialog's title, message, name field and add button from its inflated layout onto
 * the fragment, and nulls them on unbind; a second unbind throws. Each lookup fails with the
 * field's name if the id is missing or the view has the wrong type.
 */
package viewImpl.dialogFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.des_atcovation.R;

public class ClassDialogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ClassDialogFragment target;

  public ClassDialogFragment_ViewBinding(ClassDialogFragment target, View source) {
    this.target = target;

    target.tvClassDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_dialog_title, "field 'tvClassDialogTitle'", TextView.class);
    target.tvAddClass = Utils.findRequiredViewAsType(source, R.id.tv_add_class, "field 'tvAddClass'", TextView.class);
    target.edtClassName = Utils.findRequiredViewAsType(source, R.id.edt_class_name, "field 'edtClassName'", EditText.class);
    target.tvClassDialogMessage = Utils.findRequiredViewAsType(source, R.id.tv_class_dialog_message, "field 'tvClassDialogMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassDialogTitle = null;
    target.tvAddClass = null;
    target.edtClassName = null;
    target.tvClassDialogMessage = null;
  }
}
