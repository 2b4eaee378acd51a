package viewImpl.dialogFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import o0.b_2;
import o0.c_2;

/**
 * Attaches the section dialog's views and its two click handlers to the fragment. unbind() undoes
 * this exactly once.
 */
public class SectionDialogFragment_ViewBinding implements Unbinder {
    private SectionDialogFragment target;

    /**
     * Kept so that unbind() can remove the click listener from the same view it was set on.
     */
    private View viewDismissSection;

    private View viewAddSection;

    public SectionDialogFragment_ViewBinding(final SectionDialogFragment target, View source) {
        this.target = target;

        View view;
        target.tvSectionDialogTitle = c_2.d(source, R.id.tv_section_dialog_title, "field 'tvSectionDialogTitle'", TextView.class);
        target.edtSectionName = c_2.d(source, R.id.edt_section_name, "field 'edtSectionName'", EditText.class);
        view = c_2.c(source, R.id.tv_dismiss_section, "field 'tvDismissSection' and method 'textViewOnCLick'");
        target.tvDismissSection = c_2.b(view, R.id.tv_dismiss_section, "field 'tvDismissSection'", TextView.class);
        viewDismissSection = view;
        // The dismiss and add views both call textViewOnCLick, so that method has to tell them
        // apart by the view it receives.
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View p0) {
                target.textViewOnCLick(p0);
            }
        });
        view = c_2.c(source, R.id.tv_add_section, "field 'tvAddSection' and method 'textViewOnCLick'");
        target.tvAddSection = c_2.b(view, R.id.tv_add_section, "field 'tvAddSection'", TextView.class);
        viewAddSection = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View p0) {
                target.textViewOnCLick(p0);
            }
        });
        target.spiClassName = c_2.d(source, R.id.spi_class_name, "field 'spiClassName'", Spinner.class);
        target.tvSectionDialogMessage = c_2.d(source, R.id.tv_section_dialog_message, "field 'tvSectionDialogMessage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SectionDialogFragment target = this.target;
        // A second unbind() call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSectionDialogTitle = null;
        target.edtSectionName = null;
        target.tvDismissSection = null;
        target.tvAddSection = null;
        target.spiClassName = null;
        target.tvSectionDialogMessage = null;

        // The anonymous listeners hold the fragment. Clearing them stops the views from keeping it
        // reachable after unbinding.
        viewDismissSection.setOnClickListener(null);
        viewDismissSection = null;
        viewAddSection.setOnClickListener(null);
        viewAddSection = null;
    }
}
