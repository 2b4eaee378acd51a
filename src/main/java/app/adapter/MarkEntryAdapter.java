/*
 * Shows one editable row per exam-result record for mark entry and writes what the user types
 * straight back into those records. onBindViewHolder hands each row to bindMark, which fills the
 * name, roll number, lock icon and mark field, and tidies the stored mark. The TextWatcher set up
 * in MarkViewHolder then checks each edit against the record's maximum and sets the record's mark,
 * selected flag and comment. Both paths share the items list and cast its entries to
 * ExamResultDetail, so it must hold only that type.
 */
package app.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import model.vo.ExamResultDetail;

public class MarkEntryAdapter extends RecyclerView.Adapter {

    List items;
    Context context;
    /**
     * Keeps at most two decimals and always uses a '.' separator, so its output can be read back
     * by Double.parseDouble on any device locale; for example 7.126 formats as "7.13".
     */
    DecimalFormat dmf;

    public MarkEntryAdapter(List items,Context context) {
        this.items = items;
        this.context = context;
        dmf = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMark((MarkViewHolder) holder,position);
    }

    public void bindMark(final MarkViewHolder holder, int position)
    {
        final ExamResultDetail examResultDetail = (ExamResultDetail) items.get(position);
        holder.nameText.setText(examResultDetail.getFullName());
        holder.rollNoText.setText(examResultDetail.getRollNumber());

        // The lock icon comes from the getLocked text, while editing is switched on or off further
        // down by isLocked.
        if(examResultDetail.getLocked().equals("Locked"))
            holder.statusImage.setImageResource(R.drawable.ic_primary_lock);
        else
            holder.statusImage.setImageResource(R.drawable.ic_primary_unlock);

        try
        {
            // A stored value ending in ".0", such as "45.0", is shown as "45". Other values, such
            // as "45.5", are shown as stored. A value whose int cast is negative, such as "-1.0",
            // blanks both the field and the record. The int cast truncates, so "-0.5" becomes 0
            // and is kept.
            int mark;
            if(String.valueOf(examResultDetail.getMarksObtained()).endsWith(".0"))
            {
                mark = (int) Double.parseDouble(examResultDetail.getMarksObtained());
                if(mark >= 0)
                    holder.markEdit.setText(String.valueOf(mark));
                else {
                    holder.markEdit.setText("");
                    examResultDetail.setMarksObtained("");
                }
            }
            else
            {
                mark = (int) Double.parseDouble(examResultDetail.getMarksObtained());
                if(mark >= 0)
                    holder.markEdit.setText(String.valueOf(examResultDetail.getMarksObtained()));
                else {
                    holder.markEdit.setText("");
                    examResultDetail.setMarksObtained("");
                }
            }
        }
        catch (Exception ex)
        {
            // Text that does not parse lands here and clears both the field and the record. A null
            // mark also lands here: String.valueOf gives "null", which skips the first branch, and
            // Double.parseDouble(null) then throws.
            holder.markEdit.setText("");
            examResultDetail.setMarksObtained("");
        }

        // A record left unselected by the watcher shows its stored comment as the field's error
        // when the row is bound again.
        if(!examResultDetail.isSelected())
            holder.markEdit.setError(examResultDetail.getComment());
        if(examResultDetail.isLocked())
            holder.markEdit.setEnabled(false);
        else
            holder.markEdit.setEnabled(true);

    }

    @Override
    public MarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_student_list_for_mark_entry, parent, false);
        MarkViewHolder markViewHolder = new MarkViewHolder(view);
        return markViewHolder;
    }

    class MarkViewHolder extends RecyclerView.ViewHolder {

        TextView rollNoText,nameText;
        EditText markEdit;
        ImageView statusImage;

        /**
         * The watcher is added once per holder and lives on across rebinds, so it finds its record
         * through getAdapterPosition on each change instead of keeping one record.
         */
        MarkViewHolder(View itemView) {
            super(itemView);

            rollNoText = (TextView) itemView.findViewById(R.id.tv_roll_no);
            nameText = (TextView) itemView.findViewById(R.id.tv_stud_name);
            statusImage = (ImageView) itemView.findViewById(R.id.img_status);
            markEdit = (EditText) itemView.findViewById(R.id.edt_mark);

            markEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // Any failure in this block, such as text like "." that does not parse, goes
                    // to the toast below and leaves the record unchanged.
                    try {
                        ExamResultDetail detail = (ExamResultDetail) items.get(getAdapterPosition());
                        // Clearing the field stores an empty mark but leaves the selected flag,
                        // the comment and any error as they were.
                        if(charSequence.length() > 0)
                        {
                           Double value = Double.parseDouble(String.valueOf(charSequence));
                            // The typed value is rounded to two decimals before it is compared or
                            // stored; for example "7.126" is stored as "7.13".
                            value = Double.parseDouble(dmf.format(value));
                            Log.v("MARK",String.valueOf(value));
                            // A mark up to the record's maximum is accepted. The record is marked
                            // selected and its comment and the field's error are cleared.
                            if(value <= detail.getMaxMarks()) {
                                detail.setMarksObtained(String.valueOf(value));
                                detail.setSelected(true);
                                detail.setComment("");
                                markEdit.setError(null);
                            }
                            // marks above the maximum are only accepted as the special codes 901 to 904
                            else if(String.valueOf(charSequence).length() <= 3 && (value == 901.0 || value == 902.0 || value == 903.0 || value == 904.0)){
                                detail.setMarksObtained(String.valueOf(value));
                                detail.setSelected(true);
                                detail.setComment("");
                                markEdit.setError(null);
                            }
                            else
                            {
                                // An invalid mark is still stored, but the record is flagged
                                // unselected. Its existing comment is left as is.
                                detail.setMarksObtained(String.valueOf(value));
                                detail.setSelected(false);
                                markEdit.setError("Enter Valid Mark");
                            }

                        }
                        else
                            detail.setMarksObtained("");
                    }catch (Exception ex)
                    {
                        // Uses the adapter's context, so the toast shows even when the row's own
                        // record could not be read.
                        Toast.makeText(context,"Enter valid mark",Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }
}
