/*
 * Shows each WeekDay as a ListView row with an active-day checkbox and four week checkboxes, and
 * writes every change straight back into that WeekDay. Ticking the active box turns all four weeks
 * on, unticking clears them, and a running selectedCount caps how many days may be active. With
 * readOnly equal to 1, every checkbox is disabled and the list only displays the stored values.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melmetra.des_atcovation.R;

import java.util.List;

import model.vo.WeekDay;

public class WeekOffAdapter extends BaseAdapter {

    private final Context context;
    private List items;
    /**
     * Reassigned in each getView before use; the listeners capture the item and position, not this
     * field.
     */
    WeekOffHolder holder;
     /**
      * Only the value 1 disables editing.
      */
     private int readOnly;




    /**
     * Seeded by the caller and kept up to date by the active-box listener; it must match the
     * number of days already active for the cap to hold.
     */
    private int selectedCount;


    public WeekOffAdapter(Context context, List items, int readOnly, int selectedCount) {

        this.context = context;
        this.items = items;
        this.readOnly = readOnly;
         this.selectedCount = selectedCount;

    }

    /**
     * Sets all four weeks and the active flag of the day at position to one value, so activating a
     * day starts with every week chosen.
     */
    private void updateDays(boolean isChecked,int position)
    {
        ( (WeekDay)items.get(position)).setWeek1(isChecked);
        ( (WeekDay)items.get(position)).setWeek2(isChecked);
        ( (WeekDay)items.get(position)).setWeek3(isChecked);
        ( (WeekDay)items.get(position)).setWeek4(isChecked);
        ( (WeekDay)items.get(position)).setActiveDay(isChecked);
    }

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
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        if (convertView == null) {
            convertView = inflater.inflate(R.layout.week_off_list_item, null);
            holder = new WeekOffHolder();
            holder.weekName = (TextView) convertView.findViewById(R.id.tv_week_name);

            holder.container = (LinearLayout)convertView.findViewById(R.id.ll_view);

            holder.week1Check = (CheckBox) convertView.findViewById(R.id.ck_week_1);
            holder.week2Check = (CheckBox)convertView.findViewById(R.id.ck_week_2);
            holder.week3Check = (CheckBox)convertView.findViewById(R.id.ck_week_3);
            holder.week4Check = (CheckBox)convertView.findViewById(R.id.ck_week_4);
            holder.activeCheck = (CheckBox)convertView.findViewById(R.id.ck_active);



            // The tag keeps the found views with the row, so a recycled row skips findViewById.
            convertView.setTag(holder);
        } else {
            holder = (WeekOffHolder) convertView.getTag();
        }


        final WeekDay item = (WeekDay) items.get(position);

        // Detach listeners before restoring state so recycled views don't fire them
        holder.week1Check.setOnCheckedChangeListener(null);
        holder.week2Check.setOnCheckedChangeListener(null);
        holder.week3Check.setOnCheckedChangeListener(null);
        holder.week4Check.setOnCheckedChangeListener(null);
        holder.activeCheck.setOnCheckedChangeListener(null);

        holder.activeCheck.setChecked(item.isActiveDay());
        holder.week1Check.setChecked(item.isWeek1());
        holder.week2Check.setChecked(item.isWeek2());
        holder.week3Check.setChecked(item.isWeek3());
        holder.week4Check.setChecked(item.isWeek4());

        // Week boxes can be edited only while their day is active.
        holder.week1Check.setEnabled(item.isActiveDay());
        holder.week2Check.setEnabled(item.isActiveDay());
        holder.week3Check.setEnabled(item.isActiveDay());
        holder.week4Check.setEnabled(item.isActiveDay());


        // Overrides the lines above and also locks the active box.
        if (readOnly == 1) {
            holder.week1Check.setEnabled(false);
            holder.week2Check.setEnabled(false);
            holder.week3Check.setEnabled(false);
            holder.week4Check.setEnabled(false);
            holder.activeCheck.setEnabled(false);
        }

        holder.activeCheck.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.v("POSITION ",  position + "ffff" + selectedCount);

                // At most three active days may be chosen
                if(isChecked) {

                    // With the count at 3 or more the day is refused: its flag is forced false,
                    // and the rebind below unticks the box again. For example, with count 3,
                    // tapping a fourth day leaves it off and the count at 3.
                    if (selectedCount > 2) {
                        ((WeekDay) items.get(position)).setActiveDay(false);
                        Toast.makeText(context, context.getString(R.string.error_day_not_greater_than_3),Toast.LENGTH_SHORT).show();
                    } else {
                        // Below the cap the count rises by one and all four weeks switch on with
                        // the day, so count 2 becomes 3.
                        selectedCount++;
                        updateDays(isChecked,position);
                    }


                }
                else
                {
                    // Keeps the count from dropping below zero if it was seeded lower than the
                    // number of active days.
                    if(selectedCount != 0)
                        selectedCount--;
                    updateDays(isChecked,position);
                }
                 // A full rebind is needed because the active flag also changes the ticks and
                 // enabled state of the four week boxes.
                 notifyDataSetChanged();
            }
        });

        holder.weekName.setText(item.getDayName());
        // Each week box changes only its own flag and touches neither selectedCount nor the active
        // flag.
        holder.week1Check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                item.setWeek1(isChecked);
            }
        });


        holder.week2Check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                item.setWeek2(isChecked);
            }
        });


        holder.week3Check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                item.setWeek3(isChecked);
            }
        });

        holder.week4Check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                item.setWeek4(isChecked);
            }
        });



        return convertView;
    }

    /**
     * The views of one row, found once and stored as the row's tag.
     */
    class WeekOffHolder {
        TextView weekName;
        CheckBox week1Check;
        CheckBox week2Check;
        CheckBox week3Check;
        CheckBox week4Check;
        CheckBox activeCheck;
        LinearLayout container;
    }

}
