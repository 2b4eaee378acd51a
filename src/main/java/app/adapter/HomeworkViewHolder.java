/*
 * Caches the views of one homework row so an adapter can fill them without searching the layout on
 * every bind. These are the subject, topic, detail, assigner and date labels, plus a linear
 * container inside a horizontal scroll view.
 */
package app.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

public class HomeworkViewHolder extends RecyclerView.ViewHolder {

    protected  TextView subjectName;
    protected  TextView topicText;
    protected  TextView detailText;
    protected  TextView assignedByText;
    protected  TextView dateText;
    /**
     * Being protected, these fields are reachable from subclasses and from other classes in
     * app.adapter.
     */
    protected LinearLayout container;
    protected HorizontalScrollView scrollView;
    public HomeworkViewHolder(View view) {
        super(view);

        subjectName = (TextView)view.findViewById(R.id.tv_hw_subject_name);
        topicText = (TextView)view.findViewById(R.id.tv_hw_topic);
        detailText = (TextView)view.findViewById(R.id.tv_hw_detail);
        assignedByText = (TextView)view.findViewById(R.id.tv_hw_assign_by);
        dateText = (TextView)view.findViewById(R.id.tv_hw_date);
        container = (LinearLayout)view.findViewById(R.id.linear_layout) ;
        scrollView = (HorizontalScrollView)view.findViewById(R.id.horizontal_scroll_view);
    }
}
