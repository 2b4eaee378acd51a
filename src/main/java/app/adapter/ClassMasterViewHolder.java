/*
 * Caches the class-name label and the edit and delete icons of one class row, found once when the
 * row view is created so an adapter can set text and click handlers without searching the layout
 * again.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

public class ClassMasterViewHolder extends RecyclerView.ViewHolder {

    protected TextView className;
    protected ImageView editButton;
    protected ImageView deleteButton;

    public ClassMasterViewHolder(View view) {

        super(view);
        className = (TextView)view.findViewById(R.id.tv_class_name);
        editButton = (ImageView)view.findViewById(R.id.iv_edit_class_master);
        deleteButton = (ImageView)view.findViewById(R.id.iv_delete_class_master);

    }
}
