package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melmetra.des_atcovation.R;

import java.util.List;

import entity.SubjectEntity;

/**
 * Feeds subject names to a ListView from a list of SubjectEntity. Each position reports its own
 * view type, so a recycled convertView only ever comes from the same position. getView creates or
 * reuses a tagged holder, hides its checkbox and puts the subject name into the tv_faculty_name
 * view.
 */
public class SubjectTeacherAdapter extends BaseAdapter {

    private Context context;
    private List items;
    private LayoutInflater inflater;

    public SubjectTeacherAdapter(Context context, List items){
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    @Override
    public int getCount() {
        // Reports one row when items is empty, otherwise one row per item.
        return items.size() <=0 ? 1 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * With getViewTypeCount returning getCount, each position is a separate type, so views are
     * never reused across positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        SubjectEntity entity = (SubjectEntity)items.get(position);
        SubjectTeacherAdapter2.TeacherViewHolder holder;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.list_subject_teacher, null);
            holder = new SubjectTeacherAdapter2.TeacherViewHolder();
            holder.facultyName = (TextView)convertView.findViewById(R.id.tv_faculty_name);
            holder.divisionCheckBox = (CheckBox)convertView.findViewById(R.id.checkbox_division_sub_teacher);
            convertView.setTag(holder);
        }else {
            holder= (SubjectTeacherAdapter2.TeacherViewHolder)convertView.getTag();
        }
        // Hidden on every call, including reused views, so the checkbox never appears in this
        // list.
        holder.divisionCheckBox.setVisibility(View.GONE);

        // The tv_faculty_name view receives the subject's name here.
        holder.facultyName.setText(entity.getSubjectName());

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return getCount();
    }


}
