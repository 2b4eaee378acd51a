/*
 * Shows leave applications in a RecyclerView. Each row is inflated once into a LeaveViewHolder,
 * and bindLeave copies six fields of the LeaveApplication at that position into it. getItems
 * returns the same list object the adapter reads, so callers can change it and then notify the
 * adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ListLoadListener;

import com.melmetra.des_atcovation.R;

import java.util.List;

import model.vo.LeaveApplication;

public class LeaveAdapter extends RecyclerView.Adapter{

    private List items;
    private Context context;
    private ListLoadListener listener;

    public LeaveAdapter(Context context, ListLoadListener listener, List list){
        this.context = context;
        this.listener = listener;
        this.items = list;
    }

    public void bindLeave(LeaveViewHolder viewHolder, int position){

        LeaveApplication leave = (LeaveApplication)items.get(position);
        viewHolder.toView.setText(leave.getLeaveTo());
        viewHolder.fromView.setText(leave.getLeaveFrom());
        viewHolder.reasonView.setText(leave.getLeaveReason());
        viewHolder.countView.setText(leave.getLeaveDaysCount());
        viewHolder.dateView.setText(leave.getApplyDate());
        // The type name is shown after a " -  " prefix.
        viewHolder.typeView.setText( " -  " + leave.getLeaveTypeName());

    }

    /**
     * Returns the adapter's own list, not a copy, so edits through it change what the adapter
     * shows once it is notified.
     */
    public List getItems(){
        return items;
    }

    @Override
    public LeaveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false, so RecyclerView attaches the row while the parent's layout params
        // still apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_leave_layout,parent,false);
        return new LeaveViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLeave((LeaveViewHolder) holder, position);
    }
}
