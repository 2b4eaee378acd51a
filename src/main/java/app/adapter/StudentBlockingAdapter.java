/*
 * Lists students with their name, unique code, mobile number and a login switch. Each bind
 * rewrites every text field of the row and uses empty text for missing data, so a reused row does
 * not show the previous student's text. The switch reflects isLogin, and its click is handed to a
 * BlockToggleListener built with the student, the StudentBlockListener and the context.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import app.listener.BlockToggleListener;
import app.view.StudentBlockListener;

import java.util.List;

import model.vo.StudentUniqueCode;

public class StudentBlockingAdapter extends RecyclerView.Adapter {

    private List<StudentUniqueCode> students;
    private Context context;
    private StudentBlockListener listener;

    public StudentBlockingAdapter(List<StudentUniqueCode> products, Context context, StudentBlockListener listener) {
        this.students = products;
        this.context = context;
        this.listener = listener;
    }


    @Override
    public StudentCodeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_view_student_blocking,viewGroup,false);

        return new StudentCodeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, with no rows.
        return students == null ? 0 : students.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StudentCodeViewHolder studentCodeViewHolder = (StudentCodeViewHolder) viewHolder;
        bindStudent(studentCodeViewHolder,i);
    }

    public List<StudentUniqueCode> getStudents() {
        return this.students;
    }

    public void bindStudent(StudentCodeViewHolder holder,int position) {
        final StudentUniqueCode studentUniqueCode = students.get(position);
        if (studentUniqueCode.getStudentFirstName() != null) {
            // A missing last name gives the first name followed by a trailing space. For example,
            // first name "A" with a null last name shows "A ".
            String  studentName = studentUniqueCode.getStudentFirstName().concat(" ").concat(studentUniqueCode.getStudentLastName() != null ? studentUniqueCode.getStudentLastName() : "");
            holder.studentName.setText(studentName);
            holder.uniqueCode.setText(studentUniqueCode.getStudentUniqueCode());
            if (studentUniqueCode.getMobileNo() != null) {
                holder.mobileNo.setText(studentUniqueCode.getMobileNo());
            } else {
                holder.mobileNo.setText("");
            }
            String status = "";
            int color  = 0;
            // When isLogin is true the status shows the enable string in the info colour; when
            // false it shows the blocked string in the error colour.
            if (studentUniqueCode.isLogin()) {
                 status = this.context.getString(R.string.enable);
                 Resources resources = this.context.getResources();
                 color = resources.getColor(R.color.color_info);
            }
            else if (!studentUniqueCode.isLogin()){
                status = this.context.getString(R.string.blocked);
                 Resources resources = this.context.getResources();
                 color = resources.getColor(R.color.color_error);
            }

            // The switch state is set before the listener is attached. setChecked does not fire
            // click listeners, so refreshing the state here never starts a toggle.
            holder.statusSwitch.setChecked(studentUniqueCode.isLogin());
            holder.registrationStatus.setText(status);
            holder.registrationStatus.setTextColor(color);
            holder.statusSwitch.setOnClickListener(new BlockToggleListener(studentUniqueCode,listener,context));

        } else {
            holder.studentName.setText("");
            holder.uniqueCode.setText("");
            holder.mobileNo.setText("");
            holder.registrationStatus.setText("");
            holder.statusSwitch.setOnClickListener(null);
        }
    }

}
