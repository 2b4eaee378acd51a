/*
 * Fills a ListView with attendance rows, one per AttendanceRecord, showing the date, faculty name
 * and status code, with the status cell's background tinted by that code. The list given to the
 * constructor is read directly on each getCount, getItem and getView call, so later changes to it
 * show on the next redraw.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melmetra.des_atcovation.R;

import model.vo.AttendanceRecord;

import java.util.List;

public class AttendanceAdapter extends BaseAdapter{

    private Context context;

    public AttendanceAdapter(Context context, List items) {
        super();
        this.context = context;
        this.items = items;
    }

    private List items;



    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public Object getItem(int position) {
        return items.get(position);
    }




    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the position is the only row identity this adapter offers.
        return 0;
    }




    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // Only new rows are inflated; a recycled row already holds the layout. No holder is kept,
        // so the three TextViews are looked up again on every call.
        if(convertView==null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.listview_view_attendance, null);

        }
        TextView dateTextView = (TextView) convertView.findViewById(R.id.tv_date);
        TextView attInChargeTextView  = (TextView) convertView.findViewById(R.id.tv_att_in_charge);
        TextView statusTextView = (TextView) convertView.findViewById(R.id.tv_status);

        AttendanceRecord item = (AttendanceRecord) getItem(position);

        dateTextView.setText(item.getAttendanceDate());
        // The code is trimmed here and again in the switch, so a padded value such as "P " still
        // matches its case.
        statusTextView.setText(item.getAttendanceStatus().trim());
        attInChargeTextView.setText(item.getFacultyName());



        // Status badge colour by attendance code
        int color = 0;
        switch (item.getAttendanceStatus().trim()) {
            case "P":
                color = Color.rgb(15,120,4);
                break;
            case "L":
                color = Color.rgb(247,143,7);
                break;
            case "A":
                color = Color.rgb(190,16,28);
                break;
            case "NA":
                color = Color.rgb(66,66,66);
                break;
            case "POD":
                color = Color.rgb(247,219,97);
                break;
            // NA and any unrecognised code end up with the same colour.
            default:
                color = Color.rgb(66,66,66);
                break;
        }
        // mutate() gives this row its own drawable state, so tinting one badge does not recolour
        // rows that share the same background resource. The cast requires the tv_status background
        // to be a GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) statusTextView.getBackground().mutate();
        drawable.setColor(color);
        return convertView;
    }




}
