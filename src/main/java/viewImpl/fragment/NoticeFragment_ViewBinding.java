/*
 * Connects the views of NoticeFragment's layout to its fields and later disconnects them. The
 * constructor finds six views in the source view by id and stores each one, cast to its field
 * type, on the target. These are the notice list, empty image, root layout, progress bar, student
 * name label and send button. ButterKnife's findRequiredViewAsType throws if an id is missing.
 * unbind sets the fields back to null and forgets the target.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class NoticeFragment_ViewBinding implements Unbinder {
    private NoticeFragment target;

    public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
        this.target = target;

        target.recNotice = Utils.findRequiredViewAsType(source, R.id.rec_notice, "field 'recNotice'", RecyclerView.class);
        target.ivEmptyNotice = Utils.findRequiredViewAsType(source, R.id.iv_empty_notice, "field 'ivEmptyNotice'", ImageView.class);
        target.rlNoticeFragment = Utils.findRequiredViewAsType(source, R.id.rl_notice_fragment, "field 'rlNoticeFragment'", RelativeLayout.class);
        target.prbNotice = Utils.findRequiredViewAsType(source, R.id.prb_notice, "field 'prbNotice'", ProgressBar.class);
        target.tvNoticeStudentName = Utils.findRequiredViewAsType(source, R.id.tv_notice_student_name, "field 'tvNoticeStudentName'", TextView.class);
        target.fabSendNotice = Utils.findRequiredViewAsType(source, R.id.fab_send_notice, "field 'fabSendNotice'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        NoticeFragment target = this.target;
        // The target reference is dropped before the fields are cleared, so a repeated unbind
        // fails this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recNotice = null;
        target.ivEmptyNotice = null;
        target.rlNoticeFragment = null;
        target.prbNotice = null;
        target.tvNoticeStudentName = null;
        target.fabSendNotice = null;
    }
}
