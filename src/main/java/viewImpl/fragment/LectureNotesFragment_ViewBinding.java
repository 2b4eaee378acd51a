/*
 * Fills the fragment's five bound view fields with views looked up by id under the inflated root,
 * and clears those fields again on unbind. findRequiredViewAsType reports the field name if a view
 * is missing or has another type. unbind works once per binding; a second call throws.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class LectureNotesFragment_ViewBinding implements Unbinder {

    private LectureNotesFragment target;

    public LectureNotesFragment_ViewBinding(LectureNotesFragment target, View source) {
        this.target = target;

        target.rvLectureNotes = Utils.findRequiredViewAsType(source, R.id.rv_lecture_notes, "field 'rvLectureNotes'", RecyclerView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
        target.imgDatePicker = Utils.findRequiredViewAsType(source, R.id.imgDatePic, "field 'imgDatePicker'", ImageView.class);
        target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LectureNotesFragment target = this.target;
        // A null target means unbind already ran, so a repeated call fails instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the fragment no longer references views from the discarded
        // layout.
        target.rvLectureNotes = null;
        target.tvDate = null;
        target.tvErrorMsg = null;
        target.imgDatePicker = null;
        target.llError = null;
    }
}
