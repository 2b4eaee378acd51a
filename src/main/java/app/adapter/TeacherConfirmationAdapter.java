/*
 * Fills a ListView with SubjectAllotment rows, each showing faculty, class, division and subject
 * on a card tinted by the allotment's status. Every position reports its own view type, so reuse
 * only happens within a position. getView builds a TeacherConfirmationViewHolder once per new
 * view, stores it as the view's tag, and refills all four texts and the colour on every call.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.melmetra.des_atcovation.R;

import java.util.List;

import model.vo.SubjectAllotment;

public class TeacherConfirmationAdapter extends BaseAdapter {
    private List items;
    private Context context;
    /**
     * Inflater fetched from this adapter's context in the constructor.
     */
    private LayoutInflater inflater;

    public TeacherConfirmationAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        // Returns the list size; an empty list gives no rows. items must not be null.
        return items.size() <= 0 ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Each position is its own view type, so a convertView is only offered back for the same
     * position.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        TeacherConfirmationViewHolder holder;

        if (convertView == null) {

            // Inflated with a null parent, so the XML root is created without being attached to
            // the list here.
            convertView = inflater.inflate(R.layout.list_subject_teacher_confirmation, null);
            holder = new TeacherConfirmationViewHolder();
            holder.facultyNameView = (TextView) convertView.findViewById(R.id.tv_faculty_name);
            holder.classView = (TextView) convertView.findViewById(R.id.tv_class);
            holder.divisionView = (TextView) convertView.findViewById(R.id.tv_division);
            holder.subjectView = (TextView) convertView.findViewById(R.id.tv_subject);
            holder.cardView = (CardView)convertView.findViewById(R.id.cv_parent);
            convertView.setTag(holder);
        }else {
            holder= (TeacherConfirmationViewHolder) convertView.getTag();
        }

        // Status 0 picks the first colour, and any other status the second. The card colour is set
        // on every call, so reused views never keep a stale tint.
        String color = ((SubjectAllotment)items.get(position)).getStatus()==0?"#DCEDC8":"#FFCDD2";

        holder.cardView.setCardBackgroundColor(Color.parseColor(color));
        holder.facultyNameView.setText(((SubjectAllotment)items.get(position)).getFacultyName());
        holder.classView.setText(((SubjectAllotment)items.get(position)).getClassName());
        holder.divisionView.setText(((SubjectAllotment)items.get(position)).getDivName());
        holder.subjectView.setText(((SubjectAllotment)items.get(position)).getSubjectName());

        return convertView;
    }

    @Override
    public int getViewTypeCount() {

        // Falls back to the base count when the list is empty, because a ListView adapter must
        // report at least one view type.
        return getCount() > 0 ? getCount() : super.getViewTypeCount();
    }

    /**
     * Caches the row's views in the view tag so reused rows skip the findViewById lookups.
     */
    public static class TeacherConfirmationViewHolder {

        public TextView facultyNameView;
        public TextView classView;
        public TextView divisionView;
        public TextView subjectView;
        CardView cardView;
    }
}
