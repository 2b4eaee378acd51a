/*
 * Shows timetable slots as rows with subject, times, class and division, faculty name and faculty
 * photo. The photo is decoded from Base64 in a message posted to a Handler after binding, then
 * scaled to 70 by 70 pixels. The slot is stored as the photo view's tag, so a posted decode can
 * tell whether its row has since been bound to another slot.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import java.util.List;

import model.vo.TimetableSlot;

public class TimeTableAdapter2 extends RecyclerView.Adapter {
    Context context;
    /**
     * Null until setItems runs, so setItems must come before the RecyclerView asks for a count.
     */
    private List items;
    @Override
    public TimeTableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.time_table_view, parent, false);
        return new TimeTableViewHolder(view);
    }

    public TimeTableAdapter2(Context context) {
        this.context = context;
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder d0, int i) {
        bindView((TimeTableViewHolder) d0, i);
    }

    /**
     * Stretches to the exact size and ignores the aspect ratio. For example, 140x210 is scaled by
     * 0.5 and 0.333 to give 70x70. The input bitmap may be recycled and must not be used after this
     * call.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        Matrix m = new Matrix();
        m.setScale((float) wantedWidth / bitmap.getWidth(), (float) wantedHeight / bitmap.getHeight());
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
        // createBitmap can hand back the same instance when nothing changes, such as a 70x70 input
        // at scale 1, and that instance must not be recycled.
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }



    public void bindView(final TimeTableViewHolder holder, int position) {

        final TimetableSlot slot = (TimetableSlot) items.get(position);
        holder.subjectName.setText(slot.subName);
        holder.fromTimeText.setText(slot.timeFrom);
        holder.toTimeText.setText(slot.timeTo);
        holder.className.setText(slot.className+" "+slot.divName);
        holder.facultyName.setText(slot.facultyName);
        holder.userPhoto.setTag(slot);

        // The faculty photo arrives as a Base64 string
        if(!slot.facultyPhoto.equals("")) {
            // Handler() binds to the calling thread's looper, so the decode runs later on the same
            // thread as this bind, after the current message finishes.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The row may have been rebound before this runs; the tag check skips the
                    // decode for a slot the row no longer shows.
                    if (holder.userPhoto.getTag() != slot) {
                        return;
                    }
                    // Flag 0 is Base64.DEFAULT.
                    byte[] decodedBytes = Base64.decode(slot.facultyPhoto, 0);
                    Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);

                    holder.userPhoto.setImageBitmap(scaleBitmap(decodedBitmap, 70, 70));
                }
            });
        }else{
            holder.userPhoto.setImageResource(R.drawable.ic_default_user);
        }
    }
}
