/*
 * Shows exam and sub-exam names as cards in a RecyclerView and lets the user pick one. The picked
 * card is drawn filled with white text and the rest are drawn white with black text. The choice is
 * kept in two places: the enabled flag on each ExamInfo2 and the static selectedClassExamIndex on
 * SelectDataForMArkEntryActivity, which this adapter reads and writes on taps. Each tap may change
 * both, then redraws the whole list and reports the tapped item to the ExamSubjectClickListener.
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

import listeners.ExamSubjectClickListener;
import model.vo.ExamInfo2;
import viewImpl.activity.SelectDataForMArkEntryActivity;

public class ExamSubjectAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Holds ExamInfo2 objects; the reference is kept as given, so flags set here also show in the
     * caller's list.
     */
    List items;
    ExamSubjectClickListener listener;
    public ExamSubjectAdapter(List items, Context context, ExamSubjectClickListener clickListener) {

        this.items = items;
        this.context = context;
        this.listener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder d0, int position) {

        bindItem((ExamSubjectViewHolder) d0, position);

    }

    public void bindItem(ExamSubjectViewHolder holder, int position) {
        final ExamInfo2 examInfo = (ExamInfo2) items.get(position);
        final int pos = position;
        holder.examName.setText(examInfo.getExamName());
        holder.subExamName.setText(examInfo.getSubExam());

        // Colours come only from the item's enabled flag, so the redraw after each tap repaints
        // every card from the current flags.
        if(examInfo.isEnabled()) {
            holder.card.setCardBackgroundColor(Color.parseColor("#733b7d"));
            holder.examName.setTextColor(Color.WHITE);
            holder.subExamName.setTextColor(Color.WHITE);
        }else{
            holder.card.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.examName.setTextColor(Color.BLACK);
            holder.subExamName.setTextColor(Color.BLACK);

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the index holds 2 and row 5 is tapped while off. Row 2 is cleared, row
                // 5 takes the flipped flag and the index becomes 5. Tapping row 5 again takes the
                // else branch and flips it off, leaving 5 stored.
                boolean isEnabled = !examInfo.isEnabled();

                // Single selection: deselect the previously selected item before toggling this one
                if(SelectDataForMArkEntryActivity.selectedClassExamIndex != pos){
                    // The previously selected row is looked up only when the stored index is below
                    // the list size, keeping items.get in range.
                    if(SelectDataForMArkEntryActivity.selectedClassExamIndex < items.size()) {
                        ((ExamInfo2) items.get(SelectDataForMArkEntryActivity.selectedClassExamIndex)).setEnabled(false);
                        examInfo.setEnabled(isEnabled);
                    }
                    SelectDataForMArkEntryActivity.selectedClassExamIndex = pos;
                }else{
                    if(SelectDataForMArkEntryActivity.selectedClassExamIndex == 0 && isEnabled) {
                        examInfo.setEnabled(isEnabled);
                    }else{
                        examInfo.setEnabled(isEnabled);
                        SelectDataForMArkEntryActivity.selectedClassExamIndex = pos;
                    }
                }
                notifyDataSetChanged();
                // Called on every tap, whether the item was just selected or deselected;
                // isEnabled() on the passed item tells which.
                listener.onExamSelected(examInfo);
            }
        });
    }

    @Override
    public ExamSubjectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.class_sub_exam_list, null);
        return new ExamSubjectViewHolder(view);
    }

    class ExamSubjectViewHolder extends RecyclerView.ViewHolder {

        TextView examName;
        TextView subExamName;
        CardView card;
        public ExamSubjectViewHolder(View itemView) {
            super(itemView);
            examName = itemView.findViewById(R.id.tv_exam_name);
            subExamName = itemView.findViewById(R.id.tv_sub_exam_name);
            card = itemView.findViewById(R.id.cv_sub_exam);
        }
    }
}
