/*
 * Holds, for one card of SectionAllotmentAdapter, the grid that receives the section checkboxes
 * and the text view for the class label. Both are found once in the constructor.
 */
package app.adapter;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

public class SectionViewHolder2 extends RecyclerView.ViewHolder {

    protected GridLayout sectionGrid;
    protected TextView classNameText;

    public SectionViewHolder2(View itemView) {
        super(itemView);
        sectionGrid = (GridLayout) itemView.findViewById(R.id.gl_section_master);
        classNameText = (TextView) itemView.findViewById(R.id.tv_class_name);
    }
}
