/*
 * Holds the one subject status checkbox of a row, found by id once when the row view is created.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

public class SubjectCheckHolder extends RecyclerView.ViewHolder {

    protected CheckBox checkBox;

    public SubjectCheckHolder(View itemView) {
        super(itemView);
        checkBox = (CheckBox)itemView.findViewById(R.id.chk_subject_status);
    }
}
