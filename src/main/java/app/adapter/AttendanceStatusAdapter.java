/*
 * Feeds a ListView-style widget with student attendance rows. getCount and getItem read from the
 * LinkedList passed to the constructor. getView inflates a row or reuses one, then fills it with a
 * 1-based serial number and the student's name. The constructor keeps a reference to the caller's
 * list, so changes to that list show once the host refreshes the widget.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melmetra.des_atcovation.R;

import java.util.LinkedList;

import model.vo.StudentAttendance;

public class AttendanceStatusAdapter extends BaseAdapter{

    private Context context;
    /**
     * Raw list that getView casts element by element to StudentAttendance, so it must hold only
     * those objects.
     */
    private LinkedList items;

    public AttendanceStatusAdapter(Context context, LinkedList list){
        this.context = context;
        this.items = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates only when no recycled row is offered; a reused row has both texts overwritten
        // below.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_view_item_attendance_status, null);
        }

        TextView tvno = convertView.findViewById(R.id.tv_no);
        TextView tvName = convertView.findViewById(R.id.tv_student_name);

        StudentAttendance attendance = (StudentAttendance) getItem(position);
        // Serial numbers are 1-based, so position 0 shows as "1." and position 4 as "5.".
        String no = (position+1) + ".";

        tvName.setText(attendance.getStudentName());
        tvno.setText(no);

        return convertView;

    }
}
