package app.adapter;

import android.content.Context;

import android.widget.ArrayAdapter;

import java.util.List;

/**
 * One line per what's-new entry of an app update.
 */
public class WhatsNewAdapter extends ArrayAdapter<String> {

    public WhatsNewAdapter(Context context, List<String> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}
