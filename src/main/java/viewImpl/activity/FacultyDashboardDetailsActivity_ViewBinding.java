/*
 * Binds the activity's annotated view fields to views in the inflated layout and clears them
 * again. The constructor looks up each of the twenty ids with Utils.findRequiredViewAsType, which
 * fails with a message naming the field when a view is missing or has the wrong type. unbind may
 * run once and then sets every one of those fields to null.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

/**
 * ButterKnife.bind in the activity's onCreate creates this binding, after setContentView has
 * inflated the layout.
 */
public class FacultyDashboardDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private FacultyDashboardDetailsActivity target;

  /**
   * Every lookup searches source, the activity's content view, and assigns straight to the
   * package-visible fields of target.
   */
  public FacultyDashboardDetailsActivity_ViewBinding(FacultyDashboardDetailsActivity target,
      View source) {
    this.target = target;

    // The string names the field in the error raised when the id is missing or the view has
    // another type.
    target.llMainLayout = Utils.findRequiredViewAsType(source, R.id.ll_main_layout,
        "field 'llMainLayout'", LinearLayout.class);
    target.llGridLayout = Utils.findRequiredViewAsType(source, R.id.llGridLayout,
        "field 'llGridLayout'", LinearLayout.class);
    target.ivAttachImage = Utils.findRequiredViewAsType(source, R.id.iv_attach_image,
        "field 'ivAttachImage'", ImageView.class);
    target.imgDatePic = Utils.findRequiredViewAsType(source, R.id.imgDatePic, "field 'imgDatePic'",
        ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'",
        TextView.class);
    target.imgPicImage = Utils.findRequiredViewAsType(source, R.id.img_pic_image, "field 'imgPicImage'",
        ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'",
        ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'",
        GridView.class);
    target.btnSelectImage = Utils.findRequiredViewAsType(source, R.id.btnSelectImage,
        "field 'btnSelectImage'", Button.class);
    target.chkSendPushNoti = Utils.findRequiredViewAsType(source, R.id.chk_send_push_noti,
        "field 'chkSendPushNoti'", CheckBox.class);
    target.chkClassTaken = Utils.findRequiredViewAsType(source, R.id.chk_class_taken,
        "field 'chkClassTaken'", CheckBox.class);
    target.edtTopicCovered = Utils.findRequiredViewAsType(source, R.id.edt_topic_covered,
        "field 'edtTopicCovered'", EditText.class);
    target.edtClassNo = Utils.findRequiredViewAsType(source, R.id.edt_class_no,
        "field 'edtClassNo'", EditText.class);
    // The layout id edt_discription fills the field edtDescription.
    target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edt_discription,
        "field 'edtDescription'", EditText.class);
    target.edtWebLink = Utils.findRequiredViewAsType(source, R.id.edt_web_link, "field 'edtWebLink'",
        EditText.class);
    target.edtTimeline = Utils.findRequiredViewAsType(source, R.id.edt_timeline,
        "field 'edtTimeline'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'",
        Button.class);
    target.rvSelectedImages = Utils.findRequiredViewAsType(source, R.id.rv_selected_image,
        "field 'rvSelectedImages'", RecyclerView.class);
    target.llPickImg = Utils.findRequiredViewAsType(source, R.id.ll_pick_img, "field 'llPickImg'",
        LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
        Toolbar.class);
  }

  /**
   * Throws IllegalStateException on a second call; otherwise drops the target first, then clears
   * each view field.
   */
  @Override
  public void unbind() {
    FacultyDashboardDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call fails the check above.
    this.target = null;

    // After this the activity's view fields are null, so any use of them afterwards throws.
    target.llMainLayout = null;
    target.llGridLayout = null;
    target.ivAttachImage = null;
    target.imgDatePic = null;
    target.tvDate = null;
    target.imgPicImage = null;
    target.ivClose = null;
    target.gridView = null;
    target.btnSelectImage = null;
    target.chkSendPushNoti = null;
    target.chkClassTaken = null;
    target.edtTopicCovered = null;
    target.edtClassNo = null;
    target.edtDescription = null;
    target.edtWebLink = null;
    target.edtTimeline = null;
    target.btnSubmit = null;
    target.rvSelectedImages = null;
    target.llPickImg = null;
    target.toolbar = null;
  }
}
