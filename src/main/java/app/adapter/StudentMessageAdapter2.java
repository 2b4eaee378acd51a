/*
 * Lists students for messaging and acts on them by the mode given at construction. Mode 1 opens
 * MessageFragment for the tapped student. Mode 2 shows a checkbox that records selection on the
 * student and reports it through FlagListener. Any other mode opens StudentInformationActivity.
 * bindStudent reads StudentUniqueCode entries from the public students list, which setStudents can
 * swap out before refreshing every row.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import java.util.List;

import model.vo.StudentUniqueCode;

import app.callbacks.FlagListener;

import viewImpl.activity.StudentInformationActivity;
import viewImpl.fragment.MessageFragment;

public class StudentMessageAdapter2 extends RecyclerView.Adapter {

    public List students;
    private Context context;
    private String userInfo;
    private int mode;
    private FlagListener listener;

    public StudentMessageAdapter2(Context context, List students,
                                  String userInfo, int mode, FlagListener listener) {
        this.context = context;
        this.students = students;
        this.userInfo = userInfo;
        this.mode = mode;
        this.listener = listener;
    }

    public void bindStudent(StudentMessageViewHolder holder, final int position) {

        final StudentUniqueCode student = (StudentUniqueCode) this.students.get(position);

        // Rows whose first name is null are cleared instead of bound.
        if (student.getStudentFirstName() != null) {

            // concat throws on a null argument, so the last name is appended only when present.
            String studentName = student.getStudentLastName() != null
                    ? student.getStudentFirstName().concat(" ").concat(student.getStudentLastName())
                    : student.getStudentFirstName();
            holder.nameText.setText(studentName);
            // The roll number is added to the label as is, so a null value shows as "null".
            holder.rollNoText.setText("Roll No : " + student.getRollNo());
            // A missing mobile number shows as "N/A".
            holder.mobileText.setText("Mobile No : " + (student.getMobileNo() != null ? student.getMobileNo() : "N/A"));

            // Mode 1 hides the checkbox and sends the student's reg id, the joined name and the
            // user info string as the "toId", "toName" and "UserInfo" extras.
            if (mode == 1) {
                holder.selectCheckBox.setVisibility(View.GONE);
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, MessageFragment.class);
                        intent.putExtra("toId", student.getRegId());
                        intent.putExtra("toName", studentName);
                        intent.putExtra("UserInfo", userInfo);
                        context.startActivity(intent);
                    }
                });
            } else if (mode == 2) {

                    // The old listener is removed before the checked state is restored, so reusing
                    // a row does not fire the previous student's handler.
                    holder.selectCheckBox.setOnCheckedChangeListener(null);
                    holder.selectCheckBox.setChecked(student.isSelected());
                    holder.selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            student.setSelected(b);
                            // The listener gets the new state and the total row count, not the
                            // number of selected students.
                            listener.showFlag(b, getItemCount());
                        }
                    });

            } else {
                // Other modes hide the checkbox and open the details screen with "FROM" set to 2
                // and the student object under "STUD".
                holder.selectCheckBox.setVisibility(View.GONE);
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, StudentInformationActivity.class);
                        intent.putExtra("FROM",2);
                        intent.putExtra("STUD", student);
                        context.startActivity(intent);
                    }
                });
            }
        } else {
            // Clearing the texts, listeners and check state keeps a reused row from showing or
            // acting on an earlier student.
            holder.nameText.setText("");
            holder.rollNoText.setText("");
            holder.mobileText.setText("");
            holder.cardView.setOnClickListener(null);
            holder.selectCheckBox.setOnCheckedChangeListener(null);
            holder.selectCheckBox.setChecked(false);
        }

    }

    @Override
    public StudentMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_student_message, parent, false);
        StudentMessageViewHolder studentMessageViewHolder = new StudentMessageViewHolder(view);
        return studentMessageViewHolder;
    }

    /**
     * Keeps the given list object itself and refreshes every row.
     */
    public void setStudents(List students)
    {
        this.students = students;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return students != null && students.size() > 0 ? students.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStudent((StudentMessageViewHolder) holder, position);
    }
}
