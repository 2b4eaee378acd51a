/*
 * Holds the views of one student row, found once when the holder is built: name and class text, a
 * circular photo and a selected-marker icon. The fields are protected, so adapters in this package
 * or subclasses fill them in.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentViewHolder extends RecyclerView.ViewHolder {
    protected TextView nameText;
    protected TextView classText;
    protected CircleImageView photo;
    protected ImageView selectedIcon;

    public StudentViewHolder(View v
    ) {
        super(v);
        nameText = (TextView) v.findViewById(R.id.tv_student_name);

        classText = (TextView) v.findViewById(R.id.tv_class_name);

        selectedIcon=(ImageView)v.findViewById(R.id.iv_selected_child) ;
        photo = (CircleImageView) v.findViewById(R.id.civ_student_photo);



    }


}
