/*
 * Holds the public view references of one timetable row, found once per inflated row so
 * TimeTableAdapter2 can fill the subject, time, class, faculty and photo views directly on each
 * bind; the adapter also sets userPhoto's tag there to track the slot.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

public class TimeTableViewHolder extends RecyclerView.ViewHolder {
    public TextView subjectName;
    public TextView fromTimeText;
    public TextView toTimeText;
    public TextView facultyName;
    public TextView className;

    public ImageView userPhoto;
    public TimeTableViewHolder(View view) {
        super(view);

        subjectName = (TextView)view.findViewById(R.id.tv_sub_name);
        fromTimeText = (TextView)view.findViewById(R.id.tv_from_time);
        toTimeText = (TextView)view.findViewById(R.id.tv_to_time);
        facultyName = (TextView)view.findViewById(R.id.tv_faculty_name);
        className = (TextView)view.findViewById(R.id.tv_class_name);
        userPhoto = (ImageView)view.findViewById(R.id.im_user_photo);
    }
}
