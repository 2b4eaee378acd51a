/*
 * Caches the six text views of a leave row: date, reason, day count, from, to and type. They are
 * found once by id when the row is created. The fields are package-private, so LeaveAdapter in the
 * same package writes to them directly during binding.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

public class LeaveViewHolder extends RecyclerView.ViewHolder {

    TextView dateView;
    TextView reasonView;
    TextView countView;
    TextView fromView;
    TextView toView;
    TextView typeView;

    public LeaveViewHolder(View view) {
        super(view);

        dateView = view.findViewById(R.id.tv_leave_date);
        reasonView = view.findViewById(R.id.tv_leave_reason);
        countView = view.findViewById(R.id.tv_leave_count);
        fromView = view.findViewById(R.id.tv_leave_from);
        toView = view.findViewById(R.id.tv_leave_to);
        typeView = view.findViewById(R.id.tv_leave_type);

    }
}
