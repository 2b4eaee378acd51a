/*
 * Looks up the tv_key and tv_value views of a row once, when the holder is created, so binding can
 * set both texts without searching the row again.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

/**
 * The key and value views of one recycler_list_personal_info row.
 */
public class PersonalInfoViewHolder extends RecyclerView.ViewHolder {

    /**
     * Protected so subclasses and adapters in this package can set the text. It is null if the row
     * layout lacks tv_key.
     */
    protected TextView keyText;
    protected TextView valueText;

    public PersonalInfoViewHolder(View itemView) {
        super(itemView);
        keyText = itemView.findViewById(R.id.tv_key);
        valueText = itemView.findViewById(R.id.tv_value);
    }
}
