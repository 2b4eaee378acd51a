/*
 * Holds the views of one card_view_attendance_mark row, looked up once in the constructor so
 * adapters in this package reach them on each bind without repeated findViewById calls. The fields
 * are protected, so same-package adapters read them directly.
 */
package app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AttendanceViewHolder extends RecyclerView.ViewHolder {

    protected TextView attendanceNoView;
    protected TextView studentNameView;
    protected Button attendanceButton;
    protected ImageView selectedChildView;
    protected CircleImageView photoView;

    public AttendanceViewHolder(View v) {
        super(v);
        attendanceNoView = (TextView)v.findViewById(R.id.tv_att_no);
        studentNameView = (TextView)v.findViewById(R.id.tv_att_student_name);
        attendanceButton = (Button)v.findViewById(R.id.btn_attendance);
        selectedChildView = (ImageView)v.findViewById(R.id.iv_selected_child);
        photoView = (CircleImageView)v.findViewById(R.id.civ_student_photo);
    }

}
