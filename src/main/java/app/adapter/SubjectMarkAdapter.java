/*
 * Lists subject and medium pairs as cards for mark entry and lets one be chosen. The chosen card
 * is drawn filled with white text, while the others stay white with black text. The choice is kept
 * both in each SubjectMedium's enabled flag and in the static selectedSubExamIndex on
 * SelectDataForMArkEntryActivity, so it lasts as long as that field and is shared with any code
 * reading it. Every tap redraws the list and reports the tapped item to the
 * OnSubjectSelectedListener.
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

import com.melmetra.des_atcovation.R;

import java.util.List;

import listeners.OnSubjectSelectedListener;
import model.vo.SubjectMedium;
import viewImpl.activity.SelectDataForMArkEntryActivity;

public class SubjectMarkAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Holds SubjectMedium objects; the reference is stored as given, so flag changes show up in
     * the caller's list too.
     */
    List items;
    OnSubjectSelectedListener listener;
    public SubjectMarkAdapter(List items, Context context, OnSubjectSelectedListener listener) {

        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder d0, int position) {

        bindItem((SubjectViewHolder) d0, position);

    }

    public void bindItem(SubjectViewHolder holder, int position) {
        final SubjectMedium subjectMedium = (SubjectMedium) items.get(position);
        final int pos = position;
        holder.subjectName.setText(subjectMedium.getSubjectName());
        holder.mediumName.setText(subjectMedium.getMediumName());

        // The enabled flag alone picks the colours, which is why every click ends with a full
        // redraw.
        if(subjectMedium.isEnabled()) {
            holder.card.setCardBackgroundColor(Color.parseColor("#733b7d"));
            holder.subjectName.setTextColor(Color.WHITE);
            holder.mediumName.setTextColor(Color.WHITE);
        }else{
            holder.card.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.subjectName.setTextColor(Color.BLACK);
            holder.mediumName.setTextColor(Color.BLACK);

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: index 0 is stored and row 3 is tapped while off. Row 0 is turned off,
                // row 3 turns on and the index becomes 3. A second tap on row 3 turns it off but
                // leaves 3 stored, so a later tap elsewhere clears row 3, which is already off.
                boolean isEnabled = !subjectMedium.isEnabled();


                // Single selection: deselect the previously selected item before toggling this one
                if(SelectDataForMArkEntryActivity.selectedSubExamIndex != pos){
                    // The old row is looked up only when the stored index is below the list size,
                    // keeping items.get in range.
                    if(SelectDataForMArkEntryActivity.selectedSubExamIndex < items.size()) {
                        ((SubjectMedium) items.get(SelectDataForMArkEntryActivity.selectedSubExamIndex)).setEnabled(false);
                        subjectMedium.setEnabled(isEnabled);
                    }
                    SelectDataForMArkEntryActivity.selectedSubExamIndex = pos;
                }else{
                    if(SelectDataForMArkEntryActivity.selectedSubExamIndex == 0 && isEnabled) {
                        subjectMedium.setEnabled(isEnabled);
                    }else{
                        subjectMedium.setEnabled(isEnabled);
                        SelectDataForMArkEntryActivity.selectedSubExamIndex = pos;
                    }
                }
               notifyDataSetChanged();
               // Fires for both selecting and deselecting taps; isEnabled() on the passed item
               // tells which.
               listener.onSubjectSelected(subjectMedium);
            }
        });
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_mark_entry_subject, null);
        return new SubjectViewHolder(view);
    }

    class SubjectViewHolder extends RecyclerView.ViewHolder {

        TextView subjectName;
        TextView mediumName;
        CardView card;
        public SubjectViewHolder(View itemView) {
            super(itemView);
            subjectName = itemView.findViewById(R.id.tv_subject_name);
            mediumName = itemView.findViewById(R.id.tv_medium_name);
            card = itemView.findViewById(R.id.card_subject_medium);
        }
    }
}
