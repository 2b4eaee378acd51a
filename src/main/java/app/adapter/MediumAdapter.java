/*
 * Adapter for a ListView-style widget that shows one medium name per row from a list of MediumList
 * objects, reusing recycled row views through a holder stored as the view's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melmetra.des_atcovation.R;

import java.util.List;

import model.vo.MediumList;

public class MediumAdapter extends BaseAdapter {

    private Context context;
    private List items;

    public MediumAdapter(List items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids do not stay tied to an item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;
        MediumViewHolder holder;
        // A fresh view gets a new holder stored as its tag; a recycled view hands back its holder
        // from the tag, skipping findViewById.
        if (convertView == null) {
            holder = new MediumViewHolder();
            view = inflater.inflate(R.layout.list_medium, null);

            view.setTag(holder);

            holder.nameText = (TextView) view.findViewById(R.id.tv_medium_name);

        } else {
            view = convertView;
            holder = (MediumViewHolder) view.getTag();
        }

        // Items are cast without a check, so every element must be a MediumList.
        final MediumList mediumList = (MediumList) items.get(position);

        holder.nameText.setText(mediumList.getMediumName());
        return view;
    }

    class MediumViewHolder{

        TextView nameText;
    }
}
