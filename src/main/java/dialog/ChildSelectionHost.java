/*
 * Shows the children given to show in a vertical list. ChildAdapter gets a listener whose only job
 * is to dismiss the dialog. onDismiss then forwards the dismissal to the activity when it
 * implements DialogInterface.OnDismissListener, and that forwarding is the only signal the host
 * gets.
 */
package dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.ChildAdapter;
import model.vo.Child;

/**
 * Lets a parent pick which child the app shows. ChildAdapter saves the picked child; the dialog
 * then closes, and an activity that listens for dismissal (HomeActivity) reloads for that child.
 */
public class ChildSelectionHost extends DialogFragment {

    public interface ChildSelectionListener {
        void onChildSelected(Child child);
    }

    /**
     * Kept only in this field, so a dialog the system recreates has null here and the adapter gets
     * no list.
     */
    private List<Child> children;

    public void show(FragmentManager manager, List<Child> children) {
        this.children = children;
        show(manager, "CHILD_SELECTION");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new ChildAdapter(getActivity(), children, new ChildSelectionListener() {
            @Override
            public void onChildSelected(Child child) {
                dismiss();
            }
        }));
        return recyclerView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every dismissal reaches the activity, including back presses and taps outside the
        // dialog, so the host reloads even when no child was picked.
        if (getActivity() instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) getActivity()).onDismiss(dialog);
        }
    }
}
