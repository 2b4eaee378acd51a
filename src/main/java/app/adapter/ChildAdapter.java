/*
 * Shows a list of Child records in a RecyclerView, each with a class label, a name, a tick on the
 * selected child, and either a Picasso-loaded photo or a gender-based drawable. The tick compares
 * each child's reg id with SP_SEL_REG_ID in the SP_SELECTED_CHILD preferences. saveSelectedChild
 * writes that same key, so a selection persists across adapter instances. Tapping a row first
 * saves the child's ids and names into two preference files and then calls the listener's
 * onChildSelected.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;
import com.squareup.picasso.Picasso;

import dialog.ChildSelectionHost;

import java.util.List;

import model.vo.Child;

public class ChildAdapter extends RecyclerView.Adapter {
    /**
     * Opened once in the constructor and read on every bind. It is the same file that
     * saveSelectedChild writes to.
     */
    private SharedPreferences selectedChildPrefs;
    private ChildSelectionHost.ChildSelectionListener listener;
    /**
     * A raw list whose items are cast to Child at bind time. Null is allowed and counts as an
     * empty list.
     */
    private List children;
    private Context context;

    public ChildAdapter(Context context, List children, ChildSelectionHost.ChildSelectionListener listener) {
        this.context = context;
        this.children = children;
        this.listener = listener;
        selectedChildPrefs = context.getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
    }

    /**
     * Writes the full selection to SP_SELECTED_CHILD and a smaller user record to SP_USER_INFO.
     * Each editor is applied on its own, so the two files are not updated together as one unit.
     * The name stored in SP_SELECTED_CHILD is trimmed, but the one in SP_USER_INFO is not.
     */
    private void saveSelectedChild(Child selectedChild) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("SP_SEL_UA_ID", selectedChild.getUserId());
        editor.putInt("SP_SEL_REG_ID", selectedChild.getRegId());
        editor.putInt("SP_SCHOOL_ID", selectedChild.getSchoolId());
        editor.putInt("SP_SEL_CLASS_ID", selectedChild.getStudClassId());
        editor.putString("SP_KEY_SEL_CLASS_NAME", selectedChild.getStudClassName());
        editor.putInt("SP_SEL_DIV_ID", selectedChild.getStudDivId());
        editor.putInt("SP_SEL_SCHOOL_ID", selectedChild.getSchoolId());

        editor.putString("SP_SEL_STUD_NAME", selectedChild.getStudentName().trim());
        editor.putString("SP_SEL_STUD_PHOTO", selectedChild.getStudPhoto());
        editor.putString("SP_KEY_STUD_PHOTO", selectedChild.getStudGender());
        editor.putString("SP_SEL_SCHOOL_NAME", selectedChild.getSchoolName());
        editor.apply();

        sharedPreferences = context.getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.putInt("SP_UA_ID", selectedChild.getUserId());
        editor.putInt("SP_REG_ID", selectedChild.getRegId());
        editor.putInt("SP_SCHOOL_ID", selectedChild.getSchoolId());
        editor.putString("SP_UA_NAME", selectedChild.getStudentName());
        editor.apply();
    }

    public StudentViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View savedInstanceState = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_multiple_child, parent, false);
        return new StudentViewHolder(savedInstanceState);
    }

    public int getItemCount() {
        return children == null ? 0 : children.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StudentViewHolder itemHolder = (StudentViewHolder) holder;
        bindChild(itemHolder, position);
    }

    public void bindChild(StudentViewHolder holder, int position) {
        final Child child = (Child) children.get(position);
        // For example, a class name of 5 and a division name of A give "Class 5 A".
        String className = "Class " + child.getStudClassName() + " " + child.getStudDivName();
        holder.classText.setText(className);
        holder.nameText.setText(child.getStudentName());

        // The default of 0 is used when nothing has been saved yet. In that case only a child
        // whose reg id is 0 gets the tick.
        if (child.getRegId() == selectedChildPrefs.getInt("SP_SEL_REG_ID", 0)) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.INVISIBLE);
        }



        // When a photo URL is present, gender only picks the placeholder. Any gender other than
        // MALE, compared without regard to case, gets the girl drawable.
        if(child.getStudPhoto()!=null && !child.getStudPhoto().equals(""))
        {
            int studentImage = R.drawable.ic_boy;
            if (!child.getStudGender().toUpperCase().equals("MALE"))
            {
                studentImage = R.drawable.ic_girl;
            }
            Picasso.get().load(child.getStudPhoto()).placeholder(studentImage).into(holder.photo);
        }
        else
        {
            // A recycled holder may still have a pending load from its previous child. Cancelling
            // it stops that load from replacing the drawable set below.
            Picasso.get().cancelRequest(holder.photo);
            holder.photo.setImageDrawable(null);
            if (child.getStudGender().toUpperCase().equals("MALE"))
            {
                holder.photo.setBackgroundResource(R.drawable.ic_boy);
            }
            else
            {
                holder.photo.setBackgroundResource(R.drawable.ic_girl);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The child is saved before the listener runs, and apply updates the in-memory
                // preferences right away, so a listener that reads them sees the new selection.
                saveSelectedChild(child);
                listener.onChildSelected(child);
            }
        });
    }
}
