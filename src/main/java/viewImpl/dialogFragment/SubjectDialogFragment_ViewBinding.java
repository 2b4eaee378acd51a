/*
 * Finds the subject dialog's title, code field, name field and two action text views in an
 * inflated layout and stores them in the fragment's fields. unbind() clears them and drops the
 * fragment reference.
 */
package viewImpl.dialogFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class SubjectDialogFragment_ViewBinding implements Unbinder {
    private SubjectDialogFragment target;

    /**
     * Every lookup is required and type-checked, so a missing id or a different view type throws
     * during binding.
     */
    public SubjectDialogFragment_ViewBinding(SubjectDialogFragment target, View source) {
        this.target = target;

        target.tvSubjectDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_subject_dialog_title, "field 'tvSubjectDialogTitle'", TextView.class);
        target.edtSubjectCode = Utils.findRequiredViewAsType(source, R.id.edt_subject_code, "field 'edtSubjectCode'", EditText.class);
        target.edtSubjectName = Utils.findRequiredViewAsType(source, R.id.edt_subject_name, "field 'edtSubjectName'", EditText.class);
        target.tvDismissSubject = Utils.findRequiredViewAsType(source, R.id.tv_dismiss_subject, "field 'tvDismissSubject'", TextView.class);
        target.tvAddSubject = Utils.findRequiredViewAsType(source, R.id.tv_add_subject, "field 'tvAddSubject'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectDialogFragment target = this.target;
        // A second unbind() finds the reference already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSubjectDialogTitle = null;
        target.edtSubjectCode = null;
        target.edtSubjectName = null;
        target.tvDismissSubject = null;
        target.tvAddSubject = null;
    }
}
