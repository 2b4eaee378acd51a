/*
 * Holds the single check box of a plan type row, found by its id when the holder is created.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

public class PlanTypeViewHolder extends RecyclerView.ViewHolder {
    protected CheckBox planTypeCheckBox;
    public PlanTypeViewHolder(View itemView) {
        super(itemView);
        planTypeCheckBox = (CheckBox) itemView.findViewById(R.id.cb_plan_type);
    }
}
