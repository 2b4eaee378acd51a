/*
 * Fills a ListView through MediumAdapter from the Medium's list. On a tap it hands the entry at
 * that position, cast to MediumList, to the listener, then dismisses. Both values are held only in
 * fields set by show, not in fragment arguments.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.adapter.MediumAdapter;
import medium.MediumSelectionListener;
import model.vo.Medium;
import model.vo.MediumList;

/**
 * Lists the school's mediums; the tapped one goes to the listener and the dialog closes.
 */
public class MediumPicker extends DialogFragment {

    private Medium medium;
    private MediumSelectionListener listener;

    /**
     * Must be used instead of the plain DialogFragment.show, since it is the only place the medium
     * and listener are set.
     */
    public void show(FragmentManager manager, Medium medium, MediumSelectionListener listener) {
        this.medium = medium;
        this.listener = listener;
        show(manager, "MEDIUM_PICKER");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        // Restored by the system without its medium and listener: nothing to pick from.
        if (medium == null) {
            dismiss();
            return listView;
        }
        listView.setAdapter(new MediumAdapter(medium.getMediumList(), getActivity()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes getMediumList(), the list the adapter was built from. An
                // element that is not a MediumList throws ClassCastException here.
                listener.onMediumSelected((MediumList) medium.getMediumList().get(position));
                // Dismisses after notifying, so the listener runs while the dialog is still
                // showing.
                dismiss();
            }
        });
        return listView;
    }
}
