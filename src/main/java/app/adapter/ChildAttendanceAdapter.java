/*
 * Shows a child's attendance rows, each with a roll number, a name and a status button, from an
 * AttendanceResponse2. The constructor keeps the student list and status list and builds labels in
 * status order, so the two lists line up by index. bindItem shows the stored status, syncs the
 * item's name and id with the matching status entry, and colours the button. When taps are
 * allowed, cycleMark steps to the next status and writes it back to the item.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import java.util.ArrayList;
import java.util.List;

import model.vo.AttendanceResponse2;
import model.vo.StatusItem;
import model.vo.StudentAttendance;

public class ChildAttendanceAdapter extends RecyclerView.Adapter {

    private List items;
    private List marks;
    private List labels = new ArrayList();
    private Context context;

    /**
     * Taken from the first student's isAttendanceLock; bindItem only attaches the tap handler when
     * this is false.
     */
    private boolean editable = false;

    public ChildAttendanceAdapter(Context context, AttendanceResponse2 response){

        this.context = context;
        items = response.getStudentDataList();
        marks = response.getStatusData();
        // Needs at least one student in the response, because get(0) runs before any check.
        editable = ((StudentAttendance) response.getStudentDataList().get(0)).isAttendanceLock();

        for(StatusItem status: (List<StatusItem>) marks){
            labels.add(status.getStatusName());
        }
    }

    /**
     * Picks the status after the one whose name matches the button text. The last status wraps to
     * the first, and unmatched text (index -1) goes to index 0. For example, with [P, A, HD] and
     * "HD" shown, index 2 gives 3, which is not below 3, so P is chosen.
     */
    private void cycleMark(Button button, StudentAttendance item){
        StatusItem status = null;
        // With r below, these start at the "P" colour; labels outside the switch keep it.
        int g = 120;
        int b = 4;
        int currentMark = labels.indexOf(button.getText().toString().trim());
        if(currentMark+1 < labels.size() ){
            status = (StatusItem)marks.get(currentMark+1);
            button.setText(status.getStatusName());

            item.setAttendanceStatus((status.getStatusName()));

        }else {

            status = (StatusItem)marks.get(0);
            button.setText(status.getStatusName());

        }

        // Runs for both branches, so the item always ends with the chosen status's name and id.
        item.setAttendanceStatus(status.getStatusName());
        item.setAttendanceStatusId(status.getStatusId());

        String markLabel = button.getText().toString().trim();
        // Unknown marks keep the present colour
        int r = 15;

        switch (markLabel){

            case "P":
                r=15; b=4; g= 120;
                break;
            case "A":
                r=190; g=16; b=28;
                break;
            case "L":
                r=247; g=143; b=7;
                break;
            case "HD":
                r=247; g=219; b=97;
                break;
            case "POD":
                r=0; g=255; b=255;
                break;
        }

        // Uses the background as it is; bindItem has already swapped in a mutated drawable for
        // this button.
        GradientDrawable shape = (GradientDrawable)button.getBackground();
        shape.setColor(Color.rgb(r,g,b));
    }

    /**
     * Replaces the rows and redraws; labels, marks and editable stay as the constructor set them.
     * A null list is accepted, since getItemCount returns 0 for it.
     */
    public void setItems(List items){

        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((AttendanceHolder)holder,position);
    }

    public void bindItem(final AttendanceHolder holder, int position){

        final StudentAttendance item = (StudentAttendance)items.get(position);

        holder.attendanceNumber.setText(item.getRollNumber());
        holder.studentName.setText(item.getStudentName());

        // Decided once per adapter, not per item. When the first student's lock flag is true, this
        // bind attaches no tap handler.
        if(!this.editable){
            holder.attendanceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cycleMark(holder.attendanceButton,item);
                }
            });
        }

        // getAttendanceStatus must not be null; it is trimmed before display.
        holder.attendanceButton.setText(item.getAttendanceStatus().trim());

        String mark = holder.attendanceButton.getText().toString().trim();

        // When the shown label is in the status list, the item's name and id are reset from that
        // entry, so a stored name such as "A" also gets the id of the "A" status. Labels not in
        // the list leave the item unchanged.
        int index = labels.indexOf(mark);
        if(index != -1){

            StatusItem statusItem = (StatusItem) this.marks.get(index);
            item.setAttendanceStatus((statusItem.getStatusName()));
            item.setAttendanceStatus(statusItem.getStatusName());
            item.setAttendanceStatusId(statusItem.getStatusId());
        }

        // Unknown marks leave the background transparent
        int color = 0;

        switch (mark.trim()){
            case "P":
                color = Color.rgb(15, 120, 4);
                 break;
            case "A":
                color = Color.rgb(190, 16, 28);
                 break;
            case "L":
                color = Color.rgb(247, 143, 7);
                break;
            case "HD":
                color = Color.rgb(247, 219, 97);
                break;
            case "POD":
                color = Color.rgb(0, 255, 255);
                break;
        }
        // mutate keeps this colour change on this button only, instead of every button that shares
        // the background resource.
        GradientDrawable shape = (GradientDrawable)holder.attendanceButton.getBackground().mutate();
        shape.setColor(color);

    }

    @Override
    public AttendanceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_attendance_mark, parent, false);

        return new AttendanceHolder(view);
    }

}
