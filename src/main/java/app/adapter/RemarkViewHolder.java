/*
 * Holds the three text views of a remark row (remark, description and teacher name), found once by
 * id when the row is created, so an adapter can fill them without repeated lookups.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

public class RemarkViewHolder extends RecyclerView.ViewHolder {

    protected TextView remarkView;
    protected TextView descriptionView;
    protected TextView teacherView;

    public RemarkViewHolder(View itemView) {
        super(itemView);

        remarkView = itemView.findViewById(R.id.tv_remark);
        descriptionView = itemView.findViewById(R.id.tv_description);
        teacherView = itemView.findViewById(R.id.tv_teacher_name);

    }
}
