/*
 * Lists lecture notes: subject, class, description, date, web link, topic, timeline and class
 * number. Each row also has two state icons and a nested horizontal list of files, rebuilt on
 * every bind with a new LectureFileAdapter. The uaType of userInfo decides whether the class row,
 * the two flag rows and the edit icon are shown. Edit taps pass the lecture to
 * listener.onLectureClicked. The context is captured in onCreateViewHolder and is needed for the
 * nested layout manager.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import java.util.List;

import model.vo.LectureList;
import model.vo.UserInfo;

import app.util2.SpacingItemDecoration;

import listener.LectureActionListener;

public class LectureNotesAdapter extends RecyclerView.Adapter {
    /**
     * A raw list of LectureList items. It must not be null, because getItemCount calls size on it
     * directly.
     */
    List lectures;
    /**
     * Read on every bind for its uaType, so it must not be null.
     */
    UserInfo userInfo;
    androidx.fragment.app.FragmentManager fragmentManager;
    LectureActionListener listener;
    /**
     * Stays null until the first onCreateViewHolder call. RecyclerView always creates a holder
     * before binding it.
     */
    private Context context;

    public LectureNotesAdapter(List lectures, UserInfo userInfo, androidx.fragment.app.FragmentManager fragmentManager, LectureActionListener listener) {
        this.listener = listener;
        this.userInfo = userInfo;
        this.fragmentManager = fragmentManager;
        this.lectures = lectures;
    }

    @Override
    public int getItemCount() {
        return lectures.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LectureViewHolder itemHolder = (LectureViewHolder) holder;
        bindLecture(itemHolder, position);
    }

    public void bindLecture(final LectureViewHolder holder, int position) {
        final LectureList lecture = (LectureList) lectures.get(position);
        holder.subjectText.setText(lecture.getSubjectName());
        holder.classDivText.setText(lecture.getStandard());
        holder.descriptionText.setText(lecture.getDescription());
        holder.dateText.setText(lecture.getCurrentDate());
        holder.webLinkText.setText(lecture.getWebLink());
        holder.topicText.setText(lecture.getTopic());
        holder.timelineText.setText(lecture.getTimeLine());
        holder.classNoText.setText(lecture.getClassNo());

        // These two icons only display state. No click handler is attached to them here, so the
        // flags cannot be changed from this list.
        if (lecture.getIsClassTaken()) {
            holder.classTakenCheck.setImageResource(R.drawable.checked);
        } else {
            holder.classTakenCheck.setImageResource(R.drawable.uncheck);
        }

        if (lecture.getIsSendNotification()) {
            holder.sendNotiCheck.setImageResource(R.drawable.checked);
        } else {
            holder.sendNotiCheck.setImageResource(R.drawable.uncheck);
        }

        // A new adapter and layout manager are built on every bind, so a reused row never shows
        // files from the lecture it displayed before.
        LectureFileAdapter adapter = new LectureFileAdapter(lecture.getFileList(), fragmentManager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.fileRecycler.setLayoutManager(linearLayoutManager);
        // The same nested RecyclerView is reused across rebinds, and item decorations add up.
        // Without this check, each rebind would stack another spacing of 5, and a third bind would
        // give three.
        if (holder.fileRecycler.getItemDecorationCount() == 0) {
            holder.fileRecycler.addItemDecoration(new SpacingItemDecoration(5));
        }
        holder.fileRecycler.setAdapter(adapter);

        // Only user type 2 sees the extra rows and the edit button.
        if (userInfo.getUaType() == 2) {
            holder.classDivLayout.setVisibility(View.VISIBLE);
            holder.classTakenLayout.setVisibility(View.VISIBLE);
            holder.sendNotiLayout.setVisibility(View.VISIBLE);
            holder.editImage.setVisibility(View.VISIBLE);
            // The click listener is only set on this branch. The else branch hides the icon, so a
            // listener left over on a reused view cannot be tapped.
            holder.editImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onLectureClicked(lecture);
                }
            });
        } else {
            holder.editImage.setVisibility(View.GONE);
            holder.classDivLayout.setVisibility(View.GONE);
            holder.classTakenLayout.setVisibility(View.GONE);
            holder.sendNotiLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public LectureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_lecture_notes, parent, false);
        return new LectureViewHolder(itemView);
    }

    class LectureViewHolder extends RecyclerView.ViewHolder {

        protected TextView subjectText;
        protected TextView descriptionText;
        protected TextView dateText;
        protected TextView webLinkText;
        protected TextView timelineText;
        protected TextView classNoText;
        protected ImageView sendNotiCheck;
        protected ImageView classTakenCheck;
        protected TextView classDivText;
        protected ImageView editImage;
        /**
         * Private, but the outer adapter can still read it because the holder is a nested class.
         */
        private RecyclerView fileRecycler;
        protected TextView topicText;
        protected LinearLayout classTakenLayout;
        protected LinearLayout classDivLayout;
        protected LinearLayout sendNotiLayout;

        public LectureViewHolder(View itemView) {
            super(itemView);

            classDivText = (TextView) itemView.findViewById(R.id.tv_class_div);
            subjectText = (TextView) itemView.findViewById(R.id.tv_subject);
            topicText = (TextView) itemView.findViewById(R.id.tv_topic);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            classNoText = (TextView) itemView.findViewById(R.id.tv_class_no);
            descriptionText = (TextView) itemView.findViewById(R.id.tv_description);
            webLinkText = (TextView) itemView.findViewById(R.id.tv_web_link);
            timelineText = (TextView) itemView.findViewById(R.id.tv_timeline);
            sendNotiCheck = (ImageView) itemView.findViewById(R.id.chk_send_push_noti);
            classTakenCheck = (ImageView) itemView.findViewById(R.id.chk_class_taken);
            fileRecycler = (RecyclerView) itemView.findViewById(R.id.rv_file);
            editImage = (ImageView) itemView.findViewById(R.id.img_edit);
            classTakenLayout = (LinearLayout) itemView.findViewById(R.id.ll_class_taken);
            classDivLayout = (LinearLayout) itemView.findViewById(R.id.ll_class_div);
            sendNotiLayout = (LinearLayout) itemView.findViewById(R.id.ll_send_noti);

        }
    }
}
