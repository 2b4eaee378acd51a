/*
 * Connects the views of an assignment-details layout to an AssignmentDetailsActivity's fields, and
 * later clears them. The constructor looks up each view by id in the source view, checks its type,
 * and stores it in the matching field of the activity. unbind() sets those fields to null and
 * drops the activity reference. Create one binding per bound activity and call unbind() only once,
 * because a second call throws.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

/**
 * ButterKnife's generated-binding pattern: the activity's view fields must not be private, since
 * this class assigns them directly.
 */
public class AssignmentDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is null once unbind() has run, which marks the
     * binding as cleared.
     */
    private AssignmentDetailsActivity target;

    /**
     * Each lookup is required, so ButterKnife throws if an id is absent from source or the view
     * has a different type; the string names the field in that error message.
     */
    public AssignmentDetailsActivity_ViewBinding(AssignmentDetailsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAssDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvAssDate'", TextView.class);
        target.tvLastSubDate = Utils.findRequiredViewAsType(source, R.id.tv_last_sub_date, "field 'tvLastSubDate'", TextView.class);
        target.tvSubmissionType = Utils.findRequiredViewAsType(source, R.id.tv_submission_type, "field 'tvSubmissionType'", TextView.class);
        target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.tvReplyText = Utils.findRequiredViewAsType(source, R.id.tv_reply_text, "field 'tvReplyText'", TextView.class);
        target.tvReplyFile = Utils.findRequiredViewAsType(source, R.id.tv_reply_file, "field 'tvReplyFile'", TextView.class);
        target.cardStatus = Utils.findRequiredViewAsType(source, R.id.card_status, "field 'cardStatus'", CardView.class);
        target.tvObtainMark = Utils.findRequiredViewAsType(source, R.id.tv_obtain_mark, "field 'tvObtainMark'", TextView.class);
        target.tvLblObtainMark = Utils.findRequiredViewAsType(source, R.id.tv_lbl_obtain_mark, "field 'tvLblObtainMark'", TextView.class);
        target.tvLblLastSubDate = Utils.findRequiredViewAsType(source, R.id.tv_lbl_last_sub_date, "field 'tvLblLastSubDate'", TextView.class);
        target.tvLblSubType = Utils.findRequiredViewAsType(source, R.id.tv_lbl_sub_type, "field 'tvLblSubType'", TextView.class);
        target.tvLblMark = Utils.findRequiredViewAsType(source, R.id.tv_lbl_mark, "field 'tvLblMark'", TextView.class);
        target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayout.class);
        target.imgFile = Utils.findRequiredViewAsType(source, R.id.img_file, "field 'imgFile'", ImageView.class);
        target.cvData = Utils.findRequiredViewAsType(source, R.id.cv_data, "field 'cvData'", CardView.class);
        target.btnReply = Utils.findRequiredViewAsType(source, R.id.btn_reply, "field 'btnReply'", Button.class);
        // The field clMain is filled from the id cv_main, so the view carrying that id must be a
        // ConstraintLayout or the type check fails.
        target.clMain = Utils.findRequiredViewAsType(source, R.id.cv_main, "field 'clMain'", ConstraintLayout.class);
        target.tvMsgError = Utils.findRequiredViewAsType(source, R.id.tv_msg_error, "field 'tvMsgError'", TextView.class);
    }

    @Override
    public void unbind() {
        AssignmentDetailsActivity target = this.target;
        // A second unbind() call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field stops the activity from holding views after its layout is gone; any
        // later use of these fields throws a NullPointerException.
        target.toolbar = null;
        target.tvTitle = null;
        target.tvAssDate = null;
        target.tvLastSubDate = null;
        target.tvSubmissionType = null;
        target.tvMark = null;
        target.tvStatus = null;
        target.tvDescription = null;
        target.tvReplyText = null;
        target.tvReplyFile = null;
        target.cardStatus = null;
        target.tvObtainMark = null;
        target.tvLblObtainMark = null;
        target.tvLblLastSubDate = null;
        target.tvLblSubType = null;
        target.tvLblMark = null;
        target.llFile = null;
        target.imgFile = null;
        target.cvData = null;
        target.btnReply = null;
        target.clMain = null;
        target.tvMsgError = null;

        // Releasing the reference also arms the guard above for any repeated call.
        this.target = null;
    }
}
