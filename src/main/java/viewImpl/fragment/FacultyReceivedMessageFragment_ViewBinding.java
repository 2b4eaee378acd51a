/*
 * Binds the message list, the root ConstraintLayout and the floating button of
 * FacultyReceivedMessageFragment, and clears them again on unbind. The root layout field is the
 * view the fragment anchors its snackbars to. unbind throws if the binding has already been
 * cleared.
 */
package viewImpl.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class FacultyReceivedMessageFragment_ViewBinding implements Unbinder {
    private FacultyReceivedMessageFragment target;

    public FacultyReceivedMessageFragment_ViewBinding(FacultyReceivedMessageFragment target,
                                                      View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when its id is missing or the view has
        // a different type.
        target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
        target.clFacultyMessages = Utils.findRequiredViewAsType(source, R.id.cl_faculty_messages, "field 'clFacultyMessages'", ConstraintLayout.class);
        target.fabOpenContact = Utils.findRequiredViewAsType(source, R.id.fab_open_contact, "field 'fabOpenContact'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        FacultyReceivedMessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMessage = null;
        target.clFacultyMessages = null;
        target.fabOpenContact = null;
    }
}
