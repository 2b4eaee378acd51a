/*
 * Holds the views of one student unique code card: four texts, the SMS, delete and edit icons, and
 * the active Switch, each found by id once when the holder is created. StudentUniqueCodeAdapter
 * fills the texts on bind and attaches its click listeners to the switch and the three icons. It
 * removes those listeners again for blank rows.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

public class StudentUniqueCodeViewHolder extends RecyclerView.ViewHolder{

    protected TextView name;
    protected TextView uniqueCode;
    protected TextView mobileNo;
    protected TextView registrationStatus;
    protected ImageView smsIcon;
    protected ImageView deleteIcon;
    protected Switch statusSwitch;
    protected ImageView editIcon;
    public StudentUniqueCodeViewHolder(View itemView) {
        super(itemView);

        name=(TextView)itemView.findViewById(R.id.tv_student_name);
        uniqueCode=(TextView)itemView.findViewById(R.id.tv_unique_code);
        mobileNo=(TextView)itemView.findViewById(R.id.tv_mobile_no);
        registrationStatus=(TextView)itemView.findViewById(R.id.tv_student_registration_status);
        smsIcon=(ImageView)itemView.findViewById(R.id.iv_unique_sms);
        deleteIcon=(ImageView)itemView.findViewById(R.id.iv_delete_student);
        statusSwitch=(Switch) itemView.findViewById(R.id.sw_change_student_status);
        editIcon = itemView.findViewById(R.id.iv_edit_unique_student);
    }
}
