/*
 * Holds the views of one event row so a binding adapter can reuse them for each event the row
 * later shows. Each view is found once by id when the row is created.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

public class EventHolder extends RecyclerView.ViewHolder {

    /**
     * These fields are package-private, so only code in app.adapter can read or set them.
     */
    Switch activeSwitch;
    TextView eventName, eventDate, attendanceStatus;
    TextView seeMore, createdBy;
    ImageView detailsIcon;
    View divider;
    public EventHolder(View itemView) {
        super(itemView);
        eventName = itemView.findViewById(R.id.tv_event_name);
        eventDate = itemView.findViewById(R.id.tv_event_date);
        attendanceStatus = itemView.findViewById(R.id.tv_att_status);
        seeMore = itemView.findViewById(R.id.tv_see_more);
        createdBy = itemView.findViewById(R.id.tv_created_by);
        activeSwitch = itemView.findViewById(R.id.switch_is_active);
        divider = itemView.findViewById(R.id.view_line);
        detailsIcon = itemView.findViewById(R.id.iv_details_info);
    }
}
