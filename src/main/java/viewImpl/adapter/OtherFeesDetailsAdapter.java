/*
 * Shows one row per fee record in a RecyclerView: each row carries a student's name and class, a
 * fee head, and the applicable, paid and balance amounts. onCreateViewHolder inflates the row, and
 * its holder binds the six text views through ButterKnife. onBindViewHolder passes the holder to
 * bindItem, which copies the record at that position into those views. The adapter keeps a
 * reference to the list it was given, so getItemCount and bindItem read that same list.
 */
package viewImpl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;

import java.util.List;

import model.vo.FeesDetails;

public class OtherFeesDetailsAdapter extends RecyclerView.Adapter {

    /**
     * Raw list; each element must be a FeesDetails, since bindItem casts it.
     */
    List items;

    public OtherFeesDetailsAdapter(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder is the only place in this adapter that makes
        // holders.
        bindItem((OtherFeesDetailsViewHolder) holder, position);
    }

    public void bindItem(OtherFeesDetailsViewHolder viewHolder, int position) {
        FeesDetails feesDetails = (FeesDetails) items.get(position);
        viewHolder.tvStudentName.setText(feesDetails.getStudentName());
        viewHolder.tvStudentClass.setText(feesDetails.getClassName());
        viewHolder.tvBalanceFees.setText(feesDetails.getBalance());
        viewHolder.tvTotalFees.setText(feesDetails.getApplicable());
        viewHolder.tvPaidFees.setText(feesDetails.getPaid());
        viewHolder.tvFeesHead.setText(feesDetails.getFeesHead());
    }

    @NonNull
    @Override
    public OtherFeesDetailsAdapter.OtherFeesDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        View generatedAdmitCardInfoRow = layoutInflater.inflate(R.layout.item_other_fees_details, parent, false);
        return new OtherFeesDetailsAdapter.OtherFeesDetailsViewHolder(generatedAdmitCardInfoRow);
    }

    static class OtherFeesDetailsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_student_class)
        TextView tvStudentClass;
        @BindView(R.id.tv_student_name)
        TextView tvStudentName;
        @BindView(R.id.tv_total_fees)
        TextView tvTotalFees;
        @BindView(R.id.tv_total_fees_paid)
        TextView tvPaidFees;
        @BindView(R.id.tv_balance_fees)
        TextView tvBalanceFees;
        @BindView(R.id.tv_fees_head)
        TextView tvFeesHead;

        public OtherFeesDetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
