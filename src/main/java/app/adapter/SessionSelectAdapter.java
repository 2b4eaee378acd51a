/*
 * Lists MarkEntrySession cards showing session, exam type and course with section, and keeps one
 * highlighted choice. The chosen index lives in the static
 * SelectDataForMArkEntryActivity.selectedSessionIndex, shared with that activity. Each session's
 * own isSelect flag drives its card colours. A tap updates those flags, redraws every row and
 * passes the tapped session to an OnSessionSelectedListener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import listeners.OnSessionSelectedListener;

import com.melmetra.des_atcovation.R;

import java.util.List;

import model.vo.MarkEntrySession;

import viewImpl.activity.SelectDataForMArkEntryActivity;

public class SessionSelectAdapter extends RecyclerView.Adapter {


    private List sessions;
    private Context context;
    private OnSessionSelectedListener listener;


    public SessionSelectAdapter(List items, Context context, OnSessionSelectedListener listener) {
        this.sessions = items;
        this.context = context;
        this.listener = listener;
    }

    public void bindSession(SessionViewHolder holder, final int position) {
        final MarkEntrySession session = (MarkEntrySession) sessions.get(position);
        holder.sessionText.setText(session.getSessionName());
        holder.examTypeText.setText(session.getExamTypeName());
        holder.courseText.setText(session.getCourseName() + " " + session.getSectionName());


        // Both branches set the background and all three text colours, so a recycled card never
        // keeps another row's highlight.
        if (session.isSelect() == true) {
            holder.cardView.setCardBackgroundColor(Color.parseColor("#733b7d"));
            holder.sessionText.setTextColor(Color.WHITE);
            holder.examTypeText.setTextColor(Color.WHITE);
            holder.courseText.setTextColor(Color.WHITE);
        } else {
            holder.cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.sessionText.setTextColor(Color.BLACK);
            holder.examTypeText.setTextColor(Color.BLACK);
            holder.courseText.setTextColor(Color.BLACK);

        }



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped session's new state, the inverse of its current flag.
                boolean isSelect = !session.isSelect();
                // Only one session is selected at a time; deselect the previous one
                if(SelectDataForMArkEntryActivity.selectedSessionIndex != position){
                    // If the stored index is past the end of the list, neither flag changes, but
                    // the index still moves to this row.
                    if(SelectDataForMArkEntryActivity.selectedSessionIndex < sessions.size()) {
                        MarkEntrySession existingSession = (MarkEntrySession) sessions.get(SelectDataForMArkEntryActivity.selectedSessionIndex);
                        existingSession.setSelect(false);
                        session.setSelect(isSelect);
                    }

                    SelectDataForMArkEntryActivity.selectedSessionIndex = position;

                }
                else if(SelectDataForMArkEntryActivity.selectedSessionIndex == 0 && isSelect == true) {
                    // Reached when row 0 is tapped while unselected and is also the stored index;
                    // it becomes selected and the index stays 0.
                    session.setSelect(isSelect);
                }
                else
                {
                    // Otherwise the already-indexed row is toggled. Deselecting it leaves the
                    // index pointing at this now-unselected row.
                    session.setSelect(isSelect);
                    SelectDataForMArkEntryActivity.selectedSessionIndex = position;
                }


                // Up to two flags changed, the old row's and the tapped one's, so every row is
                // rebound to repaint both cards.
                notifyDataSetChanged();
                // The tapped session is passed on whether it was just selected or deselected; the
                // receiver reads isSelect to tell which.
                listener.onSessionSelected(session);
            }
        });


    }

    @Override
    public SessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_session_list, null);
        SessionViewHolder pvh = new SessionViewHolder(v);
        return pvh;
    }

    @Override
    public int getItemCount() {

        return sessions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSession((SessionViewHolder) holder, position);

    }


    class SessionViewHolder extends RecyclerView.ViewHolder {

        TextView sessionText;
        TextView examTypeText;
        TextView courseText;
        CardView cardView;

        public SessionViewHolder(View v) {
            super(v);
            sessionText = (TextView) v.findViewById(R.id.tv_session);
            examTypeText = (TextView) v.findViewById(R.id.tv_exam_type);
            courseText = (TextView) v.findViewById(R.id.tv_course_name);
            cardView=(CardView)v.findViewById(R.id.card_session);

        }
    }

}
