package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import java.util.List;

import app.util2.AppUtils;
import model.vo.HomeWork;

/**
 * Shows HomeWork entries as animated cards. Every element of items must be a HomeWork, because
 * each bind casts it.
 */
public class HomeWorkAdapter extends RecyclerView.Adapter {

    private List items;
    /**
     * This field is static, so the last listener set on any HomeWorkAdapter receives the clicks
     * from every instance's rows.
     */
    private static OnItemClickListener itemClickListener;

    /**
     * This is the highest position animated so far. It only ever grows, so each position slides in
     * at most once per adapter.
     */
    private int lastAnimatedPosition = -1;
    private Context context;
    private AppUtils dateFormatter;

    public HomeWorkAdapter(Context context, List items) {
        this.items = items;
        this.context = context;
        dateFormatter = new AppUtils();
    }

    public HomeWorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_events_parents, parent, false);
        return new HomeWorkAdapter.HomeWorkViewHolder(view);
    }

    public void setOnItemClickListener(HomeWorkAdapter.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        bindItem((HomeWorkViewHolder) viewHolder, i);
    }

    public void bindItem(HomeWorkViewHolder viewHolder, int i) {

        viewHolder.titleView.setText(((HomeWork) items.get(i)).getHomeworkTitle());
        viewHolder.facultyNameView.setText(((HomeWork) items.get(i)).getAssignBy());
        viewHolder.subjectView.setText(((HomeWork) items.get(i)).getSubjectName());
        String date = dateFormatter.convertSlashToDash(((HomeWork) items.get(i)).getHomeworkDate());
        viewHolder.dateView.setText(date);


        // Only positions beyond any already animated slide in. Scrolling back up or rebinding a
        // row does not replay the animation.
        if (i > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_left);
            viewHolder.cardView.startAnimation(animation);
            lastAnimatedPosition = i;
        }
    }

    public static class HomeWorkViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        TextView titleView;
        TextView facultyNameView;
        TextView subjectView;
        TextView dateView;
        CardView cardView;
        ImageView iconView;

        public HomeWorkViewHolder(View itemView){
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_event);
            facultyNameView = itemView.findViewById(R.id.tv_faculty_name);
            subjectView = itemView.findViewById(R.id.tv_subject);
            dateView = itemView.findViewById(R.id.tv_date);
            cardView = itemView.findViewById(R.id.cv_parent_view);
            iconView = itemView.findViewById(R.id.iv_icon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the data is being
            // updated, so the listener can receive -1.
            itemClickListener.onItemClick(getAdapterPosition(), v);
        }
    }
}
