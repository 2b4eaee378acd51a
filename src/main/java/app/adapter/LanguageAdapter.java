/*
 * Binds language items into a ListView and ticks the item whose code matches KEY_LANGUAGE_CODE in
 * the CHANGE_LANGUAGE preferences. Tapping a name passes that item's code to listener.showMessage
 * and then redraws the list. The adapter never writes the preference itself, so the tick only
 * moves if the listener updates the stored code before the redraw reads it again.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.MessageListener;

import com.melmetra.des_atcovation.R;

import java.util.List;

import model.vo.LanguageItem;

public class LanguageAdapter extends BaseAdapter
{

    List<LanguageItem> items;
    Context context;
    SharedPreferences prefs;
    MessageListener listener;

    public LanguageAdapter(Context context, List<LanguageItem> items, MessageListener listener)
    {
        this.context = context;
        this.items = items;
        this.listener = listener;
        prefs = context.getSharedPreferences("CHANGE_LANGUAGE", Context.MODE_PRIVATE);
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int position)
    {
        return items.get(position);
    }

    public long getItemId(int position)
    {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {

        View view = convertView;
        // A convertView passed in by the ListView is reused, and a new row is inflated only when
        // it is null.
        if (view == null)
        {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.language_list_item, parent, false);
        }

        LanguageItem item = items.get(position);
        TextView languageName = (TextView) view.findViewById(R.id.language_name);
        ImageView selectImage = (ImageView) view.findViewById(R.id.img_select);

        languageName.setText(item.getName());

        // The preference is read again for every row, so after notifyDataSetChanged each row
        // reflects the stored code at that moment.
        if (prefs.getString("KEY_LANGUAGE_CODE", "").equals(item.getCode()))
        {
            selectImage.setVisibility(View.VISIBLE);
        }
        else
        {
            selectImage.setVisibility(View.INVISIBLE);
        }

        // The click listener sits on the name text only, not on the whole row. Taps on the tick
        // image do not trigger it.
        languageName.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                listener.showMessage(item.getCode());
                notifyDataSetChanged();
            }
        });
        return view;
    }
}
