/*
 * Lists student unique codes, one card per StudentUniqueCode, showing full name, code, mobile
 * number and a coloured registration status. The registration and active flags together choose the
 * status text, its colour and whether the active switch can be toggled. The switch and the delete,
 * SMS and edit icons each get a StudentCodeClickListener built from the context, the presenter,
 * that row's code and the Medium given to the constructor. Rows with no first name are blanked and
 * get no actions.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import ui.StudentCodePresenter;

import listener.StudentCodeClickListener;

import java.util.List;

import model.vo.Medium;
import model.vo.StudentUniqueCode;

public class StudentUniqueCodeAdapter extends RecyclerView.Adapter {

    private Context context;
    private StudentCodePresenter presenter;
    private List codes;
    private Medium medium;


    public StudentUniqueCodeAdapter(Context context, StudentCodePresenter presenter, List codes, Medium medium){

        this.context=context;
        this.presenter=presenter;
        this.codes=codes;
        this.medium = medium;
    }


    @Override
    public StudentUniqueCodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_student_unique_code,parent,false);
        return new StudentUniqueCodeViewHolder(view);
    }

    @Override
    public int getItemCount() {

        // A null list shows no rows.
        return codes==null? 0:codes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        bindStudentCode((StudentUniqueCodeViewHolder)holder,position);

    }

    /**
     * Returns the very list the adapter binds from, so changes made through it show in the rows
     * once the adapter is notified.
     */
    public List getCodes() {
        return codes;
    }

    public void bindStudentCode(StudentUniqueCodeViewHolder studentCodeViewHolder, final int position){

        final StudentUniqueCode studentUniqueCode=(StudentUniqueCode) codes.get(position);

        // Rows without a first name are cleared and skipped.
        if(studentUniqueCode.getStudentFirstName()==null){ clearStudentCode(studentCodeViewHolder); return; }

        // A missing last name becomes an empty string, so a first name alone is followed by a
        // trailing space.
        String studentName=studentUniqueCode.getStudentFirstName().concat(" ").concat(studentUniqueCode.getStudentLastName()==null?"":studentUniqueCode.getStudentLastName());

        studentCodeViewHolder.name.setText(studentName);
        studentCodeViewHolder.uniqueCode.setText(studentUniqueCode.getStudentUniqueCode());

        if(studentUniqueCode.getMobileNo()!=null){

            studentCodeViewHolder.mobileNo.setText(studentUniqueCode.getMobileNo());
        }else{
            // Cleared explicitly so a reused holder never shows an earlier student's number.
            studentCodeViewHolder.mobileNo.setText("");
        }

        String status="";
        // Stays 0 if none of the branches below matches.
        int color=0;

         // Registered and active: active title, info colour and an enabled switch.
         if(studentUniqueCode.isRegistrationStatus()&&studentUniqueCode.isActiveStatus()){

            status=context.getString(R.string.title_active);
            color=context.getResources().getColor(R.color.color_info);
            studentCodeViewHolder.statusSwitch.setEnabled(true);

        }else if(!(studentUniqueCode.isRegistrationStatus()||studentUniqueCode.isActiveStatus())){

            status=context.getString(R.string.title_not_register_by_parent);
            color=context.getResources().getColor(R.color.color_error);
            studentCodeViewHolder.statusSwitch.setEnabled(false);


        }else if(studentUniqueCode.isRegistrationStatus()&&!studentUniqueCode.isActiveStatus()){

            status=context.getString(R.string.inactive);
            color=context.getResources().getColor(R.color.color_warning);
            studentCodeViewHolder.statusSwitch.setEnabled(true);


        }

         // The switch mirrors the active flag in every case, including rows where it is disabled.
         studentCodeViewHolder.statusSwitch.setChecked(studentUniqueCode.isActiveStatus());
         studentCodeViewHolder.registrationStatus.setText(status);
         studentCodeViewHolder.registrationStatus.setTextColor(color);
         // we use same listener for all.
        studentCodeViewHolder.statusSwitch.setOnClickListener(new StudentCodeClickListener(context,presenter,studentUniqueCode, medium));
        studentCodeViewHolder.deleteIcon.setOnClickListener(new StudentCodeClickListener(context,presenter,studentUniqueCode, medium));
        studentCodeViewHolder.smsIcon.setOnClickListener(new StudentCodeClickListener(context,presenter,studentUniqueCode, medium));
        studentCodeViewHolder.editIcon.setOnClickListener(new StudentCodeClickListener(context,presenter,studentUniqueCode, medium));

    }

    /**
     * Blanks all four texts and drops all four listeners, so a reused card keeps neither an
     * earlier student's data nor their actions.
     */
    private void clearStudentCode(StudentUniqueCodeViewHolder holder){
        holder.name.setText("");
        holder.uniqueCode.setText("");
        holder.mobileNo.setText("");
        holder.registrationStatus.setText("");
        holder.statusSwitch.setOnClickListener(null);
        holder.deleteIcon.setOnClickListener(null);
        holder.smsIcon.setOnClickListener(null);
        holder.editIcon.setOnClickListener(null);
    }

}
