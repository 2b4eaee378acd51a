/*
 * Holds the name text, the delete icon and the status SwitchButton of one faculty card, found by
 * id once per holder so FacultyConfigAdapter can bind them without repeated lookups.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;
import com.kyleduo.switchbutton.SwitchButton;

public class FacultyViewHolder extends RecyclerView.ViewHolder {

    protected TextView facultyName;
    protected ImageView deleteIcon;
    protected SwitchButton statusSwitch;

    public FacultyViewHolder(View itemView) {
        super(itemView);

        facultyName =(TextView)itemView.findViewById(R.id.tv_faculty_name);
        deleteIcon =(ImageView)itemView.findViewById(R.id.iv_delete_faculty);
        statusSwitch = itemView.findViewById(R.id.sw_change_faculty_status);

    }
}
