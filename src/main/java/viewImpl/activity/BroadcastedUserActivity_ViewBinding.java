/*
 * Fills the activity's @BindView fields by looking up each id in the given root view and checking
 * its type with ButterKnife's Utils. A missing or wrongly typed view raises an exception whose
 * message names the field from the quoted description. unbind only drops the reference to the
 * activity, and the fields it set keep their views.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.des_atcovation.R;

public class BroadcastedUserActivity_ViewBinding implements Unbinder {
    private BroadcastedUserActivity target;

    /**
     * Assigns straight onto the target's fields, which must therefore not be private.
     */
    public BroadcastedUserActivity_ViewBinding(BroadcastedUserActivity target, View source) {
        this.target = target;

        target.tvMessage = Utils.findRequiredViewAsType(source,R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.tvSubject = Utils.findRequiredViewAsType(source,R.id.tv_subject, "field 'tvSubject'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source,R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvUserCount = Utils.findRequiredViewAsType(source,R.id.tv_user_count, "field 'tvUserCount'", TextView.class);
        target.rvReceivers = Utils.findRequiredViewAsType(source,R.id.rv_receivers, "field 'rvReceivers'", RecyclerView.class);
        target.clBroadcastUser = Utils.findRequiredViewAsType(source,R.id.cl_broadcast_user, "field 'clBroadcastUser'", NestedScrollView.class);
        target.imgFile = Utils.findRequiredViewAsType(source,R.id.imgFile, "field 'imgFile'", ImageView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
