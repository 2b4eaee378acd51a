/*
 * Auto-complete field that filters for any input length and as soon as it gains focus, so
 * suggestions can appear without typing. When a filter pass finds the adapter empty, it shows a
 * hint dialog. The dialog's Ok button clears the owner field's text and turns the hint off until
 * the adapter has items again. initialize must run first to attach the adapter, context and owner.
 */
package model;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

public class InstantAutoComplete extends AutoCompleteTextView {
    InstantAutoComplete owner;
    /**
     * Gates the hint dialog; cleared by its Ok button and set again as soon as the adapter reports
     * at least one item.
     */
    boolean hintEnabled = true;
    Context context;

    public InstantAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Supplies the adapter, the context used to build the dialog, and the owner whose text the
     * dialog clears; context and owner stay null until this runs.
     */
    public void initialize(final Context context, final InstantAutoComplete owner, final ListAdapter adapter) {
        super.setAdapter((ListAdapter & Filterable) adapter);
        this.context = context ;
        this.owner = owner;
    }

    @Override
    public boolean enoughToFilter() {

        // Returns true on every normal path, so filtering runs even for empty text; if
        // getAdapter() returns null the count call throws, and the catch returns false so no
        // filtering happens.
        try {
            int adapterCount = this.getAdapter().getCount();
            if (adapterCount == 0 && hintEnabled) {
                new AlertDialog.Builder(context)
                        .setMessage("If name is not present in list, kindly select nearby city")
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                hintEnabled = false;
                                owner.setText("");
                            }
                        })
                        .show();
            }

            if (adapterCount > 0)
                hintEnabled = true;

            return true;


        } catch (Exception e) {
            return false;
        }

    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {

        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && this.getAdapter() != null) {
            // Filters the current text at once when focus arrives so the list can open with
            // nothing typed; skipped while no adapter is attached.
            performFiltering(getText(), 0);
        }
    }
}
