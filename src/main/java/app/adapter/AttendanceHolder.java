/*
 * Caches the views of one attendance list row so an adapter can fill them without looking them up
 * again. The constructor finds each view once by its id in the inflated row, and a field stays
 * null if the layout has no view with that id.
 */
package app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AttendanceHolder extends RecyclerView.ViewHolder {

    public TextView attendanceNumber;
    public TextView studentName;
    public Button attendanceButton;

    public ImageView selectedChildIcon;
    public CircleImageView studentPhoto;



    /**
     * Finds every view once, at creation, so binding a reused row works on these stored
     * references.
     */
    public AttendanceHolder(View itemView) {
        super(itemView);
        attendanceNumber = itemView.findViewById(R.id.tv_att_no);
        studentName = itemView.findViewById(R.id.tv_att_student_name);
        attendanceButton = itemView.findViewById(R.id.btn_attendance);

        selectedChildIcon = itemView.findViewById(R.id.iv_selected_child);
        studentPhoto = itemView.findViewById(R.id.civ_student_photo);

    }
}
