/*
 * Lists students with a name and a unique code. Tapping a row opens DetailLeaveActivity with the
 * student's unique code and, when a first name exists, the student's name. getStudents hands back
 * the same list object the adapter reads from, so any changes a caller makes to it only show up
 * after a notify call.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import java.util.List;

import app.view.LeaveListView;

import model.vo.StudentUniqueCode;

import viewImpl.activity.DetailLeaveActivity;

public class LeaveStudentAdapter
        extends RecyclerView.Adapter
{


    private Context context;
    private LeaveListView listener;

    /**
     * Returns the backing list itself rather than a copy.
     */
    public List getStudents() {
        return students;
    }

    private List students;

    public LeaveStudentAdapter(Context context, LeaveListView listener, List students) {
        this.context = context;
        this.listener = listener;
        this.students = students;
    }

    public void bindStudent(StudentUniqueCodeViewHolder holder, int position)
    {
        final StudentUniqueCode student = (StudentUniqueCode)this.students.get(position);
        // Name and code are shown only when a first name is present, and cleared otherwise. The last
        // name is joined after a single space.
        if (student.getStudentFirstName() != null)
        {
            // For example, a first name of A and a last name of B give "A B". A null last name
            // gives "A " with a trailing space.
            String name = student.getStudentFirstName().concat(" ").concat(student.getStudentLastName() != null ? student.getStudentLastName() : "");
            holder.name.setText(name);
            holder.uniqueCode.setText(student.getStudentUniqueCode());
        }
        else
        {
            holder.name.setText("");
            holder.uniqueCode.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                Intent itResetPage = new Intent(context, DetailLeaveActivity.class);
                // The key is STUDENT_UA_ID, but the value stored under it is the unique code
                // string.
                itResetPage.putExtra("STUDENT_UA_ID", student.getStudentUniqueCode());
                if (student.getStudentFirstName() != null)
                    itResetPage.putExtra("STUDENT_NAME", student.getStudentFirstName() + " " + student.getStudentLastName());
                context.startActivity(itResetPage);
            }
        });
    }

    public StudentUniqueCodeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.applied_leave_student_list_layout, viewGroup, false);
        return new StudentUniqueCodeViewHolder(view);
    }

    public int getItemCount()
    {
        // A null list counts as empty, so the RecyclerView shows no rows.
        if (this.students == null)
            return 0;
        return this.students.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        StudentUniqueCodeViewHolder itemHolder = (StudentUniqueCodeViewHolder)viewHolder;
        bindStudent(itemHolder, position);
    }
}
