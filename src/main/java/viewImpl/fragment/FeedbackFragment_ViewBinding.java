/*
 * Fills each bound view field of a FeedbackFragment by looking up its id under the given root view
 * and casting it to the field's type. A view that is absent or of another type makes the lookup
 * throw, and the message names the field.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class FeedbackFragment_ViewBinding implements Unbinder {
    private FeedbackFragment target;

    public FeedbackFragment_ViewBinding(FeedbackFragment target, View source) {
        // The reference is held only so unbind can release it.
        this.target = target;

        target.edtFeedbackEmail = Utils.findRequiredViewAsType(source,
                R.id.edt_feedback_email, "field 'edtFeedbackEmail'", EditText.class);
        target.edtFeedbackMessage = Utils.findRequiredViewAsType(source,
                R.id.edt_feedback_message, "field 'edtFeedbackMessage'", EditText.class);
        target.svFeedback = Utils.findRequiredViewAsType(source,
                R.id.sv_feedback, "field 'svFeedback'", ScrollView.class);
        target.btnFeedbackSubmit = Utils.findRequiredViewAsType(source,
                R.id.btn_feedback_submit, "field 'btnFeedbackSubmit'", Button.class);
        target.tvScreenTitle = Utils.findRequiredViewAsType(source,
                R.id.tv_screen_title, "field 'tvScreenTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // Only drops the reference to the fragment; the view fields already assigned on it keep
        // their views.
        target = null;
    }
}
