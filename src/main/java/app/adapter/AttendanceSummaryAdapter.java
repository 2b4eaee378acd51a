/*
 * Shows one summary row per ScoreEntry in a RecyclerView. onCreateViewHolder inflates the row, and
 * SummaryViewHolder caches its two text views. onBindViewHolder passes each position to
 * bindSummary, which writes the entry's label, uses its rank as the label background, and shows
 * its score as a whole number.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import java.util.List;

import model.vo.ScoreEntry;

public class AttendanceSummaryAdapter extends RecyclerView.Adapter{

    List items;
    Context context;
    public AttendanceSummaryAdapter(Context context, List items){
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The cast holds because onCreateViewHolder returns only SummaryViewHolder instances.
        SummaryViewHolder holder = (SummaryViewHolder) viewHolder;
        bindSummary(holder, position);

    }

    public void bindSummary(SummaryViewHolder holder, int position) {

        holder.statusView.setText(((ScoreEntry)items.get(position)).getLabel());
        // getRank is passed straight to setBackgroundColor, so it must already be a packed ARGB
        // color int.
        holder.statusView.setBackgroundColor(((ScoreEntry)items.get(position)).getRank());
        // The int cast drops any fractional part before display, so a score of 7.9 would show as
        // "7".
        holder.valueView.setText((String.valueOf(((int)((ScoreEntry)items.get(position)).getScore()))));

        // every status except 9 gets a highlighted value
        if(((ScoreEntry)items.get(position)).getTotal() != 9) {
            // Highlighted values get a fixed purple background with white text.
            holder.valueView.setBackgroundColor(Color.parseColor("#a39acc"));
            holder.valueView.setTextColor(Color.WHITE);
        }
    }

    @Override
    public SummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the row gets layout params from the
        // RecyclerView and RecyclerView does the attaching itself.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.list_attendance_summary, parent, false);
        return new SummaryViewHolder(itemView);
    }

    /**
     * Caches the status and value views once per row, so binding does not repeat findViewById
     * lookups.
     */
    public static class SummaryViewHolder extends RecyclerView.ViewHolder {

        public TextView statusView;
        public TextView valueView;

        public SummaryViewHolder(View itemView) {
            super(itemView);

            statusView = itemView.findViewById(R.id.tv_status);
            valueView = itemView.findViewById(R.id.tv_value);
        }
    }
}
