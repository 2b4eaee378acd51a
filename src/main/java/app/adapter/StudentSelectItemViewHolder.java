/*
 * Holds the card, the name and mobile text views and the selection checkbox of one student row,
 * with no roll-number view. TextItemAdapter creates it over the list_student_message layout and
 * uses only the name and the checkbox.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

public class StudentSelectItemViewHolder extends RecyclerView.ViewHolder {

    protected CardView cardStudent;
    protected TextView nameText, mobileText;
    protected CheckBox selectCheckBox;

    public StudentSelectItemViewHolder(View itemView) {
        super(itemView);

        cardStudent = (CardView) itemView.findViewById(R.id.cv_student);
        mobileText = (TextView) itemView.findViewById(R.id.tv_mobile);
        nameText = (TextView) itemView.findViewById(R.id.tv_name);
        selectCheckBox = (CheckBox) itemView.findViewById(R.id.ck_select_student);

    }
}
