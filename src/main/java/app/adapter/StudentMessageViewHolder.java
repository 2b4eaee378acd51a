/*
 * Holds the card, the name, roll-number and mobile text views, and the selection checkbox of one
 * list_student_message row. StudentMessageAdapter2 binds them without repeated lookups. Each is
 * found once in the constructor and kept in a protected field for adapters in this package.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

public class StudentMessageViewHolder extends RecyclerView.ViewHolder {


    protected CardView cardView;
    protected TextView mobileText,nameText,rollNoText;
    protected CheckBox selectCheckBox;

    public StudentMessageViewHolder(View itemView) {
        super(itemView);

        cardView = (CardView)itemView.findViewById(R.id.cv_student);
        mobileText=(TextView)itemView.findViewById(R.id.tv_mobile);
        nameText=(TextView)itemView.findViewById(R.id.tv_name);
        rollNoText = (TextView) itemView.findViewById(R.id.tv_rollNo);
        selectCheckBox=(CheckBox)itemView.findViewById(R.id.ck_select_student);

    }
}
