package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClassListAdapter;

import com.melmetra.des_atcovation.R;

import java.util.List;

import listener.ProgressView;

/**
 * A titled list of names to pick one from. The pick goes to the ProgressView with the request
 * code given to showPicker, and the dialog closes.
 */
public class SubjectPickerDialog extends DialogFragment {

    /**
     * Told the name tapped in the list.
     */
    public interface ClassSelectListener {
        void onClassSelected(String name);
    }

    private List items;
    private int requestCode;
    private String title;
    private ProgressView listener;

    public void showPicker(FragmentManager fragmentManager, List items, int requestCode, String title, ProgressView listener) {
        this.items = items;
        this.requestCode = requestCode;
        this.title = title;
        this.listener = listener;
        show(fragmentManager, "SubjectPickerDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_subject_picker, container, false);
        // Opened again by the system after a restore, the picker has lost its list and listener.
        if (items == null) {
            dismiss();
            return view;
        }
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        RecyclerView rvItems = view.findViewById(R.id.rv_items);
        rvItems.setLayoutManager(new LinearLayoutManager(getContext()));
        rvItems.setAdapter(new ClassListAdapter(items, name -> {
            listener.onOptionSelected(name, requestCode);
            dismiss();
        }));
        return view;
    }
}
