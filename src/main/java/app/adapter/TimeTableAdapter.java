/*
 * Shows a faculty member's timetable slots, one row per FacultyTimeTable giving class and section,
 * subject and slot time. The list starts empty and is replaced through setItems. Tapping a slot
 * with a usable course id opens FacultyDashboardDetailsActivity with the slot and an update flag
 * added to the Bundle passed to the constructor. Tapping any other slot only shows a short toast.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import java.util.ArrayList;
import java.util.List;

import model.vo.FacultyTimeTable;

import viewImpl.activity.FacultyDashboardDetailsActivity;

public class TimeTableAdapter extends RecyclerView.Adapter {


    private Bundle bundle;
    /**
     * Non-null from the start, so getItemCount returns 0 before setItems runs.
     */
    List timeTables = new ArrayList();
    private Context context;

    public TimeTableAdapter(Bundle bundle) {

        this.bundle = bundle;
    }

    public void setItems(List timeTables) {
        this.timeTables = timeTables;
        // Redraws every row, since the whole list has been replaced.
        notifyDataSetChanged();
    }

    @Override
    public TimeTableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Taken from the parent view so the click handler below has a context for its Intent and
        // Toast.
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.teacher_home_time_table_list, parent, false);
        return new TimeTableViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return timeTables.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindTimeTable((TimeTableViewHolder) holder, position);
    }

    class TimeTableViewHolder extends RecyclerView.ViewHolder {
        TextView className;
        TextView subjectName;
        TextView timeText;

        public TimeTableViewHolder(View itemView) {
            super(itemView);

            className = itemView.findViewById(R.id.tv_class_name);
            subjectName = itemView.findViewById(R.id.tv_subject_name);
            timeText = itemView.findViewById(R.id.tv_time_name);
        }
    }

    public void bindTimeTable(TimeTableViewHolder timeTableViewHolder, final int position) {
        final FacultyTimeTable timeTable = (FacultyTimeTable) timeTables.get(position);
        // Course "X" with section "A" shows as "X-A".
        timeTableViewHolder.className.setText(timeTable.getCourseName() + "-" + timeTable.getSectionName());
        timeTableViewHolder.subjectName.setText(timeTable.getSubjectName());
        timeTableViewHolder.timeText.setText("SLOT -" + timeTable.getTime());

        timeTableViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A course id that is empty or "0" counts as no course, and only the toast is
                // shown.
                if(timeTable!=null&&!timeTable.getCourseId().equals("")&&!timeTable.getCourseId().equals("0")){
                // The constructor's Bundle is written into on each tap, so keys from the caller
                // and from earlier taps stay in it.
                bundle.putSerializable("TIME_TABLE",timeTable);
                bundle.putInt("ISUPDATE", 1);
                Intent intent = new Intent(context, FacultyDashboardDetailsActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                }
                else {
                    Toast.makeText(context,"Course not available",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
