/*
 * Holds one class card: a grid that bindSection fills with a checkbox per division, and a title
 * text showing the class name.
 */
package app.adapter;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

public class SectionViewHolder
        extends RecyclerView.ViewHolder
{
    protected GridLayout sectionGrid;

    protected TextView classNameText;


    public SectionViewHolder(View itemView)
    {
        super(itemView);
        sectionGrid = (GridLayout) itemView.findViewById(R.id.gl_section_master);
        classNameText = (TextView) itemView.findViewById(R.id.tv_class_name);
    }
}
