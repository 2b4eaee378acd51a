/*
 * Lists course names in a RecyclerView and reports a tapped name to the CourseSelectListener given
 * at construction. bindCourse sets each name on a CourseViewHolder and attaches a click handler.
 * That handler looks the name up again by position when the tap happens.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import bb.CourseSelectListener;

import com.melmetra.des_atcovation.R;

import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter{

    /**
     * Elements are cast to CharSequence for display and to String on click, so they must be
     * Strings.
     */
    List items;
    Context context;
    CourseSelectListener listener;

    public CourseAdapter(Context context, List items, CourseSelectListener courseSelectListener) {
        this.context = context;
        this.items = items;
        this.listener = courseSelectListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseViewHolder itemHolder = (CourseViewHolder) holder;
        bindCourse(itemHolder, position);
    }

    public void bindCourse(CourseViewHolder holder, int pos){
        holder.nameView.setText((CharSequence)items.get(pos));
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pos is captured at bind time, and the click reads the list at that index when it
                // fires.
                listener.onCourseSelected((String)items.get(pos));
            }
        });

    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the parent does not apply the layout params from the XML
        // root.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_student_course_list, null);
        return new CourseViewHolder(itemView);
    }
}
