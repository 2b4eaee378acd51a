/*
 * Holds one student code card's name, unique code, mobile number and registration status texts
 * plus a status Switch, each found by id when the holder is created. It is package-private.
 * StudentUniqueCodeViewHolder looks up these same ids and is the holder StudentUniqueCodeAdapter
 * creates.
 */
package app.adapter;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

class StudentCodeViewHolder extends RecyclerView.ViewHolder{

    protected TextView studentName;
    protected TextView uniqueCode;
    protected TextView mobileNo;
    protected TextView registrationStatus;
    protected Switch statusSwitch;

    public StudentCodeViewHolder(View itemView) {
        super(itemView);

        studentName=(TextView)itemView.findViewById(R.id.tv_student_name);
        uniqueCode=(TextView)itemView.findViewById(R.id.tv_unique_code);
        mobileNo=(TextView)itemView.findViewById(R.id.tv_mobile_no);
        statusSwitch=(Switch) itemView.findViewById(R.id.sw_change_student_status);
        registrationStatus=(TextView)itemView.findViewById(R.id.tv_student_registration_status);

    }
}
