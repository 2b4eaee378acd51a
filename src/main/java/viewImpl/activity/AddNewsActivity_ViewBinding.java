/*
 * Assigns the activity's view fields from an inflated view tree. The constructor looks up each id
 * with ButterKnife's Utils.findRequiredViewAsType, which throws when a view is missing or has the
 * wrong type, and stores the result in the matching field. unbind drops the activity reference.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.des_atcovation.R;

public class AddNewsActivity_ViewBinding implements Unbinder {
    private AddNewsActivity target;

    /**
     * Writes straight into the activity's fields, so those fields must not be private.
     */
    public AddNewsActivity_ViewBinding(AddNewsActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
        target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edt_description, "field 'edtDescription'", EditText.class);
        target.edtExpiry = Utils.findRequiredViewAsType(source, R.id.edt_expiry, "field 'edtExpiry'", EditText.class);
        target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
        target.tvTitleCounter = Utils.findRequiredViewAsType(source, R.id.tv_title_counter, "field 'tvTitleCounter'", TextView.class);
        target.tvDescriptionCounter = Utils.findRequiredViewAsType(source, R.id.tv_description_counter, "field 'tvDescriptionCounter'", TextView.class);
        target.btnPickImage = Utils.findRequiredViewAsType(source, R.id.btn_pick_image, "field 'btnPickImage'", Button.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
        // Clears only this reference; the views already assigned remain on the activity.
        target = null;
    }
}
