/*
 * Holds the course-name text view of one course row, found once when the row is created, for
 * CourseAdapter to fill and make clickable.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

public class CourseViewHolder extends RecyclerView.ViewHolder {

    TextView nameView;
    public CourseViewHolder(View itemView) {
        super(itemView);

        nameView = itemView.findViewById(R.id.tv_course_name);
    }
}
