/*
 * Looks up the section dialog's title, name field, class spinner, message and two action text
 * views in an inflated layout and stores them in the fragment's fields, and unbind() undoes this.
 * Each lookup is required, so the constructor must get the inflated layout and throws if an id is
 * missing. Both action views send their clicks to the fragment's single textViewOnCLick method,
 * which receives the tapped view and can tell them apart by its id. The fragment stays referenced
 * until unbind() clears it, and a second unbind() throws.
 */
package viewImpl.dialogFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SectionDialogFragment_ViewBinding implements Unbinder {
    private SectionDialogFragment target;

    /**
     * Kept only so unbind() can remove the click listener, because the fragment's own field is
     * cleared before that step.
     */
    private View viewDismissSection;

    private View viewAddSection;

    public SectionDialogFragment_ViewBinding(final SectionDialogFragment target, View source) {
        this.target = target;

        // One local holds each clickable view through lookup, cast and listener registration, and
        // is then copied to its own field.
        View view;
        target.tvSectionDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_section_dialog_title, "field 'tvSectionDialogTitle'", TextView.class);
        target.edtSectionName = Utils.findRequiredViewAsType(source, R.id.edt_section_name, "field 'edtSectionName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_dismiss_section, "field 'tvDismissSection' and method 'textViewOnCLick'");
        target.tvDismissSection = Utils.castView(view, R.id.tv_dismiss_section, "field 'tvDismissSection'", TextView.class);
        viewDismissSection = view;
        // The debouncing listener ignores a click that comes in while an earlier click is still
        // being handled, so a double tap does not run textViewOnCLick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.textViewOnCLick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_section, "field 'tvAddSection' and method 'textViewOnCLick'");
        target.tvAddSection = Utils.castView(view, R.id.tv_add_section, "field 'tvAddSection'", TextView.class);
        viewAddSection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.textViewOnCLick(p0);
            }
        });
        target.spiClassName = Utils.findRequiredViewAsType(source, R.id.spi_class_name, "field 'spiClassName'", Spinner.class);
        target.tvSectionDialogMessage = Utils.findRequiredViewAsType(source, R.id.tv_section_dialog_message, "field 'tvSectionDialogMessage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SectionDialogFragment target = this.target;
        // The fragment reference is the only sign that a binding is live, so it is cleared first
        // and a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSectionDialogTitle = null;
        target.edtSectionName = null;
        target.tvDismissSection = null;
        target.tvAddSection = null;
        target.spiClassName = null;
        target.tvSectionDialogMessage = null;

        // Removing the listeners frees the anonymous classes, which still refer to the fragment.
        viewDismissSection.setOnClickListener(null);
        viewDismissSection = null;
        viewAddSection.setOnClickListener(null);
        viewAddSection = null;
    }
}
