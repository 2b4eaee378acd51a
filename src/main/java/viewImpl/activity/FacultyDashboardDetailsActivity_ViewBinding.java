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

import o0.c_2;

/**
 * Fills the activity's view fields from the layout, one id and expected view type per field. The
 * quoted text names the field. The activity's onCreate uses every one of these views right after
 * binding, so the layout must contain each id.
 */
public class FacultyDashboardDetailsActivity_ViewBinding implements Unbinder {
  private FacultyDashboardDetailsActivity target;

  public FacultyDashboardDetailsActivity_ViewBinding(FacultyDashboardDetailsActivity target,
      View source) {
    this.target = target;

    // Field names here must match the fields declared in the activity.
    target.llMainLayout = c_2.d(source, R.id.ll_main_layout,
        "field 'llMainLayout'", LinearLayout.class);
    target.llGridLayout = c_2.d(source, R.id.llGridLayout,
        "field 'llGridLayout'", LinearLayout.class);
    target.ivAttachImage = c_2.d(source, R.id.iv_attach_image,
        "field 'ivAttachImage'", ImageView.class);
    target.imgDatePic = c_2.d(source, R.id.imgDatePic, "field 'imgDatePic'",
        ImageView.class);
    target.tvDate = c_2.d(source, R.id.tv_date, "field 'tvDate'",
        TextView.class);
    target.imgPicImage = c_2.d(source, R.id.img_pic_image, "field 'imgPicImage'",
        ImageView.class);
    target.ivClose = c_2.d(source, R.id.iv_close, "field 'ivClose'",
        ImageView.class);
    target.gridView = c_2.d(source, R.id.gridview, "field 'gridView'",
        GridView.class);
    target.btnSelectImage = c_2.d(source, R.id.btnSelectImage,
        "field 'btnSelectImage'", Button.class);
    target.chkSendPushNoti = c_2.d(source, R.id.chk_send_push_noti,
        "field 'chkSendPushNoti'", CheckBox.class);
    target.chkClassTaken = c_2.d(source, R.id.chk_class_taken,
        "field 'chkClassTaken'", CheckBox.class);
    target.edtTopicCovered = c_2.d(source, R.id.edt_topic_covered,
        "field 'edtTopicCovered'", EditText.class);
    target.edtClassNo = c_2.d(source, R.id.edt_class_no,
        "field 'edtClassNo'", EditText.class);
    target.edtDescription = c_2.d(source, R.id.edt_discription,
        "field 'edtDescription'", EditText.class);
    target.edtWebLink = c_2.d(source, R.id.edt_web_link, "field 'edtWebLink'",
        EditText.class);
    target.edtTimeline = c_2.d(source, R.id.edt_timeline,
        "field 'edtTimeline'", EditText.class);
    target.btnSubmit = c_2.d(source, R.id.btn_submit, "field 'btnSubmit'",
        Button.class);
    target.rvSelectedImages = c_2.d(source, R.id.rv_selected_image,
        "field 'rvSelectedImages'", RecyclerView.class);
    target.llPickImg = c_2.d(source, R.id.ll_pick_img, "field 'llPickImg'",
        LinearLayout.class);
    target.toolbar = c_2.d(source, R.id.toolbar, "field 'toolbar'",
        Toolbar.class);
  }
}
