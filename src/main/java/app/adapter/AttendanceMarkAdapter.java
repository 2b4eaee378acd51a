/*
 * Shows one attendance button per student and lets a tap step that student's mark through the
 * status list from the response. The constructor builds markLabels as a list parallel to marks, so
 * index i of one matches index i of the other. bindItem sets the button text and colour from the
 * stored status. cycleMark moves to the next status, writes its label and id back into the
 * StudentAttendance2, and recolours the button. resetMarks empties items.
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

import model.vo.AttendanceResponse;
import model.vo.AttendanceStatus;
import model.vo.StudentAttendance2;

public class AttendanceMarkAdapter extends RecyclerView.Adapter {
    Context context;
    List items;
    private List marks;
    /**
     * Filled in marks order; cycleMark finds a label's index here and uses that same index in
     * marks.
     */
    private List markLabels = new ArrayList();


    public AttendanceMarkAdapter(Context context, AttendanceResponse response) {
        this.context = context;
        this.items = response.getStudentAttendanceList();
        this.marks = response.getStatusList();

        for(AttendanceStatus status: (List<AttendanceStatus>) marks){
            markLabels.add(status.getStatusLabel());
        }
    }

    @Override
    public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_attendance_mark, parent, false);

        return new AttendanceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return ((items.size()>0)? items.size(): 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((AttendanceViewHolder)holder,position);
    }

    /**
     * The next mark is found from the button's text, not from the item: labels [P, A, L] with "A"
     * shown give index 1, then marks[2] = L; "L" gives 2, and 3 is not below 3, so it wraps to
     * marks[0] = P. Text not in the list gives -1, so marks[0] is chosen. The status list must
     * have at least one entry.
     */
    public void cycleMark(Button button, StudentAttendance2 item){
        AttendanceStatus status = null;
        // Together with r below, these start at the "P" colour, which any label outside the switch
        // keeps.
        int g = 120;
        int b = 4;
        int currentMark = markLabels.indexOf(button.getText().toString().trim());
        if(currentMark+1 < markLabels.size() ){
            status = (AttendanceStatus)marks.get(currentMark+1);
            button.setText(status.getStatusLabel());

        }else {

            status = (AttendanceStatus)marks.get(0);
            button.setText(status.getStatusLabel());
        }

        // Label and id are both converted to strings and written from the same status, so the item
        // stays consistent with the button text.
        item.setAttStatus(String.valueOf(status.getStatusLabel()));
        item.setAttStatusId(String.valueOf(status.getStatusId()));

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

        // No mutate here; by the time of a tap, bindItem has already replaced this button's
        // background with its own mutated copy, and this colours that copy.
        GradientDrawable shape = (GradientDrawable)button.getBackground();
        shape.setColor(Color.rgb(r,g,b));
    }

    /**
     * The click listener checks isLock on every tap, so a locked item ignores taps and its mark is
     * not changed.
     */
    public void bindItem(final AttendanceViewHolder holder, int position){

        final StudentAttendance2 item = (StudentAttendance2) items.get(position);

        holder.studentNameView.setText(item.getStudentName());

        holder.attendanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!item.isLock()){
                    cycleMark(holder.attendanceButton,item);
                }
            }
        });
        holder.attendanceButton.setText(item.getAttStatus());

        // getAttStatus must not be null, because it is used directly and trimmed.
        String mark = item.getAttStatus().trim();

        // Unknown marks leave the background transparent
        int color = 0;

        switch (mark){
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
        // mutate gives this button a drawable whose state is not shared, so setting the colour
        // does not change other buttons inflated from the same background resource.
        GradientDrawable shape = (GradientDrawable)holder.attendanceButton.getBackground().mutate();
        shape.setColor(color);
    }

    /**
     * Clears the rows and their marks; the screen shows them again when it reloads the list.
     */
    public void resetMarks() {
        items.clear();
        // After this, getItemCount returns 0 and the RecyclerView removes every row.
        notifyDataSetChanged();
    }

}
