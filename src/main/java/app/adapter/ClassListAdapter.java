/*
 * Shows class names as RecyclerView rows and reports a tapped name to a
 * SubjectPickerDialog.ClassSelectListener. The list holds plain Strings, and they are cast both
 * for display and on click.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import dialog.SubjectPickerDialog;

import java.util.List;

public class ClassListAdapter extends RecyclerView.Adapter {

    List items;
    SubjectPickerDialog.ClassSelectListener listener;

    public ClassListAdapter(List items, SubjectPickerDialog.ClassSelectListener listener) {
        this.items = items;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {

        // This always equals items.size(); the list itself must be non-null.
        return items.size() > 0 ? items.size() : 0;


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindClass((ClassViewHolder) holder, position);

    }

    public void bindClass(ClassViewHolder holder, final int position) {

        holder.classNameText.setText(((String) items.get(position)));

        // The listener reads the list at the position captured when the row was bound, so it
        // passes out whatever name sits at that index at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClassSelected((String)items.get(position));
            }
        });




    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.class_list_item_view, parent, false);
        ClassViewHolder pvh = new ClassViewHolder(v);
        return pvh;
    }

    class ClassViewHolder extends RecyclerView.ViewHolder {
        TextView classNameText;

        public ClassViewHolder(View v) {
            super(v);
            classNameText=(TextView)v.findViewById(R.id.tv_class_name);

        }
    }
}
