/*
 * Holds the views of one calendar event row, looked up by id once when the holder is created, so
 * EventAdapter2 can fill them directly on each bind.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

public class EventViewHolder extends RecyclerView.ViewHolder {

    protected TextView facultyName;
    protected TextView eventTime;
    protected TextView eventName;
    protected TextView eventDesc;
    protected ImageView eventImage;
    protected View eventTypeView;
    protected LinearLayout fileLayout;

    public EventViewHolder(View itemView) {

        super(itemView);

        facultyName=(TextView) itemView.findViewById(R.id.tv_faculty_name);
        eventTime=(TextView) itemView.findViewById(R.id.tv_event_time);
        eventName=(TextView) itemView.findViewById(R.id.tv_event_name);
        eventDesc=(TextView) itemView.findViewById(R.id.tv_event_desc);
        eventImage=(ImageView) itemView.findViewById(R.id.iv_event_img);
        eventTypeView=(View) itemView.findViewById(R.id.vw_event_type);
        // This is the file area that EventAdapter2 shows for PDF attachments and hides otherwise;
        // with no cast, the generic findViewById infers LinearLayout.
        fileLayout = itemView.findViewById(R.id.ll_file);
    }



}
