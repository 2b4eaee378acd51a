/*
 * Keeps the single image view of an event picture row, found once by id when the row view is
 * created.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

public class EventImageHolder extends RecyclerView.ViewHolder {

    protected ImageView eventImage;

    public EventImageHolder(View itemView) {
        super(itemView);
        eventImage = (ImageView)itemView.findViewById(R.id.iv_event);
    }
}
