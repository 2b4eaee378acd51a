/*
 * Shows students as named checkbox rows and keeps each tick in step with two copies of the data:
 * the StudentUniqueCode in this list and the one stored under its registration id in
 * RegisterEventActivity.studentMap. After each change, the EventView listener gets the new checked
 * state and the row count.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import java.util.List;

import app.view.EventView;
import model.vo.StudentUniqueCode;

import viewImpl.activity.RegisterEventActivity;

public class StudentMessageAdapter extends RecyclerView.Adapter {

    private List items;
    private boolean selectionMode = false;
    private EventView listener;
    public StudentMessageAdapter(List items, EventView listener) {
        this.items = items;
        this.listener = listener;

    }

    public void bindItem(StudentSelectViewHolder holder, int position) {
        final StudentUniqueCode studentCode = (StudentUniqueCode) items.get(position);

        // Rows are kept out of the recycle pool, so a holder and its checkbox listener are not
        // handed to a different student.
        holder.setIsRecyclable(false);
        holder.nameText.setText(studentCode.getStudentFirstName()+" "+studentCode.getStudentLastName());
        holder.selectCheckBox.setChecked(studentCode.isSelected());
        // A student whose isEnable() is false shows its stored tick but cannot be changed.
        holder.selectCheckBox.setEnabled(studentCode.isEnable());

        holder.selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton v, boolean isChecked) {

                boolean resIsSelected = isChecked;
               studentCode.setSelected(resIsSelected);
               // Keep the activity's student map in sync with the list item
               StudentUniqueCode studentUniqueCode = (StudentUniqueCode) RegisterEventActivity.studentMap.get(String.valueOf(studentCode.getRegId()));
               // The map must hold an entry keyed by String.valueOf(regId) for every listed
               // student, such as "1024" for id 1024, or this line throws NullPointerException.
               studentUniqueCode.setSelected(resIsSelected);
               // Passes the total row count, not the number of ticked rows.
               listener.onStudentChecked(isChecked, getItemCount());
            }
        });
    }

    @Override
    public StudentSelectViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_student_message, viewGroup, false);

        return new StudentSelectViewHolder(view );
    }

    @Override
    public int getItemCount() {
        return items.size() > 0?items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((StudentSelectViewHolder)holder, position);
    }

    public void setSelectionMode(boolean isSelection) {
        this.selectionMode = isSelection;
       notifyDataSetChanged();
    }
}
