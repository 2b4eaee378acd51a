/*
 * Shows a read-only list of student names from StudentAttendance2 items, reusing the
 * list_student_message layout with its checkbox hidden.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import java.util.List;

import model.vo.StudentAttendance2;

public class TextItemAdapter extends RecyclerView.Adapter {

    List items;

    public TextItemAdapter(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since size() is called on it directly. An empty list gives 0
        // either way.
        return items.size() > 0 ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((StudentSelectItemViewHolder) holder, position);
    }

    public void bindItem( StudentSelectItemViewHolder holder, int position)
    {
        // Each entry must be a StudentAttendance2, or this cast throws.
        StudentAttendance2 item = (StudentAttendance2) items.get(position);
        holder.nameText.setText(item.getStudentName());
        // Only the name is filled. The checkbox is hidden on every bind, and the mobile text keeps
        // whatever the layout shows.
        holder.selectCheckBox.setVisibility(View.GONE);
    }

    @Override
    public StudentSelectItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_student_message, parent, false);
        StudentSelectItemViewHolder viewHolder = new StudentSelectItemViewHolder(view);
        return viewHolder;
    }
}
