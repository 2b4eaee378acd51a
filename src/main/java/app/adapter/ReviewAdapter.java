/*
 * Inflates recycler_list_student_remark rows through RemarkViewHolder and fills each with a
 * RemarkInfo's remark, its description and its user name.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import java.util.List;

import model.vo.RemarkInfo;

/**
 * One row per remark of the selected child: the remark, its description and the teacher who wrote
 * it.
 */
public class ReviewAdapter extends RecyclerView.Adapter<RemarkViewHolder> {

    private final Context context;
    /**
     * May be null, in which case getItemCount reports 0 and no row is ever bound. Each element
     * must be a RemarkInfo.
     */
    private final List remarks;

    public ReviewAdapter(Context context, List remarks) {
        this.context = context;
        this.remarks = remarks;
    }

    @Override
    public RemarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false leaves it to RecyclerView to attach the row, while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_list_student_remark, parent, false);
        return new RemarkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RemarkViewHolder holder, int position) {
        RemarkInfo remark = (RemarkInfo) remarks.get(position);
        holder.remarkView.setText(remark.getRemark());
        holder.descriptionView.setText(remark.getDescription());
        holder.teacherView.setText(remark.getUserName());
    }

    @Override
    public int getItemCount() {
        return remarks == null ? 0 : remarks.size();
    }
}
