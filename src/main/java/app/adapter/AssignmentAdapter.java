/*
 * Binds a list of AssignmentDetails to item_assignment rows in a RecyclerView. onCreateViewHolder
 * inflates a row and AssignmentViewHolder finds its views once. onBindViewHolder casts each holder
 * and hands it to bindItem, which fills the label and value texts, picks visibility and colours
 * from the item's flags, and routes row taps to the AssignmentListener. Every element of items
 * must be an AssignmentDetails, because bindItem casts it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import java.util.List;

import listener.AssignmentListener;
import model.vo.AssignmentDetails;

public class AssignmentAdapter extends RecyclerView.Adapter {

    private Context context;
    private List items;
    private AssignmentListener listener;
    /**
     * Built with a null second argument in the constructor; bindItem gives it each label's
     * resource string together with the TextView that shows that label.
     */
    private TranslationHelper labelBinder;

    public AssignmentAdapter(Context context, List items, AssignmentListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        labelBinder = new TranslationHelper(context, null);
    }

    /**
     * The view argument is not used; only the bound item reaches the listener.
     */
    private void onItemClick(AssignmentDetails assignmentDetails, View view) {

        listener.onAssignmentClick(assignmentDetails);
    }

    /**
     * Runs for every bind, including on recycled holders, so each branch below sets both the text
     * and the colour and no value is left over from an earlier row.
     */
    public void bindItem(final AssignmentViewHolder holder, int position) {

        AssignmentDetails item = (AssignmentDetails) items.get(position);

        // Label views go through labelBinder on every bind; value views below take the item's
        // strings directly.
        labelBinder.translateText(context.getResources().getString(R.string.lbl_last_submission_date), holder.lastSubmissionLabelView);
        labelBinder.translateText(context.getResources().getString(R.string.lbl_submission_type), holder.submissionTypeLabelView);
        labelBinder.translateText(context.getResources().getString(R.string.lbl_mark), holder.markLabelView);

        holder.titleView.setText(item.getTitle());
        holder.dateView.setText(item.getAssignmentDate());
        holder.lastSubmissionDateView.setText(item.getAssignmentLastDate());
        holder.markView.setText(item.getAssignmentMarks());

        // INVISIBLE hides the obtained-mark block but keeps its space in the layout, so rows with
        // and without marks keep the same height.
        if (item.isDisplayMarks()) {
            holder.obtainMarkLayout.setVisibility(View.VISIBLE);
        } else {
            holder.obtainMarkLayout.setVisibility(View.INVISIBLE);
        }

        // The obtained mark is written even when its layout is hidden, so showing the layout later
        // needs no rebind.
        holder.obtainMarkView.setText(item.getMarksObtained());

        // The card colour follows the text, green for checked and red for unchecked, so both must
        // change together.
        if (item.isAssignmentChecked()) {
            holder.statusView.setText("Checked");
            holder.statusCard.setCardBackgroundColor(context.getResources().getColor(R.color.text_color_green));
        } else {
            holder.statusView.setText("Unchecked");
            holder.statusCard.setCardBackgroundColor(context.getResources().getColor(R.color.text_color_red));
        }

        // Exact, case-sensitive match: only "Yes" gives Online, and "yes", "Y" or an empty string
        // all give Offline. getIsOnlineSubmission must not return null, because equals is called
        // on it.
        if (item.getIsOnlineSubmission().equals("Yes")) {
            holder.submissionTypeView.setText("Online");
            holder.submissionTypeView.setTextColor(context.getResources().getColor(R.color.text_color_green));
        } else {
            holder.submissionTypeView.setText("Offline");
            holder.submissionTypeView.setTextColor(context.getResources().getColor(R.color.text_color_red));
        }

        // The lambda captures this bind's item, so a recycled row replaces the old listener and a
        // tap reports the item now shown.
        holder.itemView.setOnClickListener((view)->onItemClick(item, view));
    }

    public AssignmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_assignment, parent, false);
        return new AssignmentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((AssignmentViewHolder) holder, position);
    }

    class AssignmentViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView dateView;
        TextView lastSubmissionDateView;
        TextView submissionTypeView;
        TextView markView;
        TextView statusView;
        CardView statusCard;
        TextView lastSubmissionLabelView;
        TextView submissionTypeLabelView;
        TextView markLabelView;
        TextView obtainMarkView;
        LinearLayout obtainMarkLayout;

        public AssignmentViewHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.tv_title);
            dateView = view.findViewById(R.id.tv_date);
            lastSubmissionDateView = view.findViewById(R.id.tv_last_sub_date);
            submissionTypeView = view.findViewById(R.id.tv_submission_type);
            markView = view.findViewById(R.id.tv_mark);
            statusView = view.findViewById(R.id.tv_status);
            statusCard = view.findViewById(R.id.card_status);

            lastSubmissionLabelView = view.findViewById(R.id.tv_lbl_last_sub_date);
            submissionTypeLabelView = view.findViewById(R.id.tv_lbl_sub_type);
            markLabelView = view.findViewById(R.id.tv_lbl_mark);

            obtainMarkView = view.findViewById(R.id.tv_obtain_mark);
            obtainMarkLayout = view.findViewById(R.id.ll_obtain_mark);
        }
    }
}
