/*
 * Shows a list of key and value pairs, one row per Data item, in the recycler_list_personal_info
 * layout. onCreateViewHolder makes a PersonalInfoViewHolder and onBindViewHolder casts back to it
 * before bindItem fills the key and value texts.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import java.util.List;

import model.vo.Data;

public class PersonalInfoAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List items;

    public PersonalInfoAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PersonalInfoViewHolder) holder, position);
    }

    public void bindItem(PersonalInfoViewHolder holder, int position) {
        // Each entry must be a Data object, or this cast throws.
        Data data = (Data) items.get(position);
        holder.keyText.setText(data.getKey());
        holder.valueText.setText(data.getValue());
    }

    @Override
    public PersonalInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_list_personal_info, parent, false);
        PersonalInfoViewHolder personalInfoViewHolder = new PersonalInfoViewHolder((View) view);
        return personalInfoViewHolder;
    }
}
