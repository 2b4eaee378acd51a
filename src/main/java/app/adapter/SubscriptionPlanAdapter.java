/*
 * Shows subscription plans as a list of checkboxes, with selectedIndex remembering the chosen row,
 * starting at 0. Each check change updates the plans' selected flags and reports a checked plan to
 * the PlanSelectionListener given through setPlanListener. It then redraws the whole list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import java.util.List;

import model.vo.SubscriptionPlan;

public class SubscriptionPlanAdapter extends RecyclerView.Adapter {


    int selectedIndex = 0;

    PlanSelectionListener listener;
    private Context context;
    private List plans;

    public SubscriptionPlanAdapter(Context context,List plans) {
        this.context = context;
        this.plans = plans;
    }

    @Override
    public PlanTypeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_subscription_plan,viewGroup,false);
        return new PlanTypeViewHolder(view);
    }

    public void setPlanListener(PlanSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return plans == null ? 0 : plans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PlanTypeViewHolder planTypeViewHolder = (PlanTypeViewHolder) viewHolder;
        bindPlan(planTypeViewHolder,i);
    }

    public void bindPlan(PlanTypeViewHolder holder, final int position) {
        final SubscriptionPlan plan = (SubscriptionPlan) plans.get(position);
        holder.planTypeCheckBox.setText(plan.getSubPlan());
        // The listener is detached before setChecked, so restoring a reused row's saved state does
        // not run the handler left from its earlier bind.
        holder.planTypeCheckBox.setOnCheckedChangeListener(null);
        holder.planTypeCheckBox.setChecked(plan.isSelected());
        holder.planTypeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Checking another row clears the old row's flag and moves selectedIndex. For
                // example, with plan 0 selected, checking plan 2 clears plan 0 and sets
                // selectedIndex to 2. On the current row, only a check at index 0 is stored; an
                // uncheck leaves the flag true, so the redraw shows it checked again.
                if (selectedIndex != position) {
                    ((SubscriptionPlan)plans.get(selectedIndex)).setSelected(false);
                    plan.setSelected(b);
                    selectedIndex = position;
                }
                else if (selectedIndex == 0
                        && b) {
                    plan.setSelected(b);
                }
                if (b)
                    listener.onPlanSelected(plan);

                notifyDataSetChanged();
            }
        });
    }

    public interface PlanSelectionListener {

        void onPlanSelected(SubscriptionPlan plan);

    }

}
