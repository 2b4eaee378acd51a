/*
 * Works in one of two row modes, fixed by which constructor was used: inflater stays null with the
 * two-argument constructor and is set with the three-argument one. onCreateViewHolder picks the
 * layout and holder type from that field, and onBindViewHolder dispatches by holder type, either
 * to bindHomework or to bindItem. Simple rows use dateFormatter and a one-time slide-in animation.
 * Their taps go to one static listener that every instance shares.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util2.AppUtils;
import app.util2.PdfDownloadTask;
import model.vo.HomeWork;

import viewImpl.activity.ImageViewActivity;

/**
 * Shows HomeWork entries as animated cards. Every element of items must be a HomeWork, because
 * each bind casts it.
 * Built with a FragmentManager, it lists homework cards instead (card_view_homework): each card
 * shows text fields and a strip of attachments: PDFs download through PdfDownloadTask, and images
 * open in ImageViewActivity.
 */
public class HomeWorkAdapter extends RecyclerView.Adapter {

    private List items;
    /**
     * Static, so the last listener set on any HomeWorkAdapter receives taps from all of them. It
     * must be set before a simple row is tapped, because onClick calls it without a null check.
     */
    private static OnItemClickListener itemClickListener;

    /**
     * Highest position that has played the slide-in; -1 lets row 0 animate on the first bind.
     */
    private int lastAnimatedPosition = -1;
    private Context context;
    /**
     * Set only by the two-argument constructor, which is also the only mode that reaches bindItem.
     */
    private AppUtils dateFormatter;
    private FragmentManager fragmentManager;
    /**
     * Set only by the homework-card constructor; it also selects that row type.
     */
    private LayoutInflater inflater;

    public HomeWorkAdapter(Context context, List items) {
        this.items = items;
        this.context = context;
        dateFormatter = new AppUtils();
    }

    public HomeWorkAdapter(Context context, List items, FragmentManager fragmentManager) {
        this.context = context;
        this.items = items;
        this.fragmentManager = fragmentManager;
        inflater = LayoutInflater.from(context);

     }

    /**
     * Parses month/day/year with a 12-hour time, seconds and an AM/PM marker (English locale), and
     * re-emits it as day, short month name, year and hour:minute with AM/PM in the default locale.
     * Null returns null, and text that fails to parse is logged and returned as given. The
     * auditDate argument is not read.
     */
    private String formatDate(String auditDate, String date) {
        if (date != null) {

            DateFormat inputFormatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
            DateFormat outputFormatter = new SimpleDateFormat("dd MMM yyyy hh:mm a");
            Date date1 = null;
            try {
                date1 = inputFormatter.parse(date);
            } catch (Exception e) {
                Log.v("EXCEPTION", e + "");
            }
            if (date1 != null) {
                String output = outputFormatter.format(date1);
                return output;
            }
        }
        return date;

    }

    public void bindHomework(HomeworkViewHolder holder, final int position) {
            // Attachment views are added to the holder's container on every bind, so the holder
            // is kept from being reused for another row.
            holder.setIsRecyclable(false);
        // This mode runs only when inflater is set, which the inflate call in the loop below
        // needs.
        final HomeWork hw = (HomeWork) items.get(position);
        holder.topicText.setText(hw.getHomeworkTitle());
        holder.detailText.setText(hw.getHomeworkDetail());
        holder.subjectName.setText(hw.getSubjectName());
        holder.assignedByText.setText(hw.getAssignBy());
        holder.dateText.setText(formatDate(hw.getAuditDate(), hw.getHomeworkDate()));
        final List imgUrls = hw.getImgUrls();




        // Null or empty lists hide the attachment strip and add nothing to container.
        if(imgUrls==null || imgUrls.size()==0){
            holder.scrollView.setVisibility(View.GONE);
        }else {
            holder.scrollView.setVisibility(View.VISIBLE);
            // A single blank URL means there are no attachments
            if(imgUrls.size() == 1 && ((String)imgUrls.get(0)).trim().length() == 0){
                holder.scrollView.setVisibility(View.GONE);
            }
            // Each URL, including a single blank one, gets its own inflated row appended to
            // container.
            for (int i = 0; i < imgUrls.size(); i++) {
                View view = inflater.inflate(R.layout.list_homework_images, holder.container,false);
                ImageView img = (ImageView) view.findViewById(R.id.id_index_gallery_item_image);
                ImageView pdf = (ImageView) view.findViewById(R.id.id_index_gallery_item_file);
                // Substring and case-sensitive: any URL containing ".pdf" anywhere is treated as a
                // PDF, and one ending in ".PDF" takes the image branch.
                if(((String)imgUrls.get(i)).contains(".pdf")){
                    img.setVisibility(View.GONE);
                    pdf.setVisibility(View.VISIBLE);

                    // Copies the loop index into an effectively final local so the anonymous
                    // listener can capture it.
                    final int finalI2 = i;
                    pdf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PdfDownloadTask task = new PdfDownloadTask(fragmentManager, context);
                            // The file name starts with the current time in milliseconds, so taps
                            // at different moments write different files.
                            task.execute((String) imgUrls.get(finalI2), System.currentTimeMillis()+"file_.pdf");
                        }
                    });

                }else {
                    img.setVisibility(View.VISIBLE);
                    pdf.setVisibility(View.GONE);
                    // Exceptions thrown while setting up the load are printed and the card still
                    // binds; the placeholder shows until the image arrives.
                    try {
                        Picasso.get()
                                .load((String) imgUrls.get(i))
                                .placeholder(R.drawable.no_image)
                                .into(img);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    final int finalI1 = i;
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Bundle b = new Bundle();
                            // Reads the URL from hw at tap time, using the index captured for this
                            // row.
                            b.putString("BUNDLE_IMAGE_URL", (String) hw.getImgUrls().get(finalI1));
                            Intent i = new Intent(context, ImageViewActivity.class);
                            // Needed because context may not be an Activity, and starting an
                            // activity from any other context requires a new task.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.putExtras(b);
                            context.startActivity(i);

                        }
                    });
                }
                holder.container.addView(view);

            }

        }

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A non-null inflater marks the homework-card mode, so every row in that mode gets a
        // HomeworkViewHolder.
        if (inflater != null) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_homework, parent, false);
            HomeworkViewHolder pvh = new HomeworkViewHolder(v);
            return pvh;
        }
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
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        if (viewHolder instanceof HomeworkViewHolder) {
            bindHomework((HomeworkViewHolder) viewHolder, i);
            return;
        }
        // Any holder other than HomeworkViewHolder must be a HomeWorkViewHolder, which holds
        // because onCreateViewHolder only creates these two types.
        bindItem((HomeWorkViewHolder) viewHolder, i);
    }

    public void bindItem(HomeWorkViewHolder viewHolder, int i) {

        viewHolder.titleView.setText(((HomeWork) items.get(i)).getHomeworkTitle());
        viewHolder.facultyNameView.setText(((HomeWork) items.get(i)).getAssignBy());
        viewHolder.subjectView.setText(((HomeWork) items.get(i)).getSubjectName());
        String date = dateFormatter.convertSlashToDash(((HomeWork) items.get(i)).getHomeworkDate());
        viewHolder.dateView.setText(date);


        // Only positions beyond the furthest one reached animate. For example, after rows 0 to 5
        // have appeared, scrolling back up replays nothing, and row 6 animates when it first
        // binds.
        if (i > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_left);
            viewHolder.cardView.startAnimation(animation);
            lastAnimatedPosition = i;
        }
    }

    /**
     * Static nested class; it can still reach itemClickListener because that field is static.
     */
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
            // Reports the holder's current adapter position, which RecyclerView gives as -1 when
            // the holder is not bound to a position.
            itemClickListener.onItemClick(getAdapterPosition(), v);
        }
    }
}
