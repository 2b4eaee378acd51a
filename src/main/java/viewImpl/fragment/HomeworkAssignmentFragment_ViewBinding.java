/*
 * Looks up seventeen views in a fragment's inflated layout and stores each one in a field of the
 * target fragment, then clears those same fields on unbind. The constructor must run after the
 * layout is inflated, because every lookup is required and fails if its id is absent or the view
 * has a different type. The stored target is the only state: the constructor sets it and unbind
 * sets it back to null, so each instance can unbind only once.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

/**
 * Binding class for HomeworkAssignmentFragment
 */
public class HomeworkAssignmentFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private HomeworkAssignmentFragment target;

  /**
   * view is the root searched for each id; the quoted field name only goes into the error message
   * raised when a lookup fails.
   */
  public HomeworkAssignmentFragment_ViewBinding(HomeworkAssignmentFragment target,
      View view) {
    this.target = target;
    target.edtHomeWorkDate = Utils.findRequiredViewAsType(view, R.id.edt_homework_date, "field 'edtHomeWorkDate'", EditText.class);
    target.edtHomeWorkTopic = Utils.findRequiredViewAsType(view, R.id.edt_homework_topic, "field 'edtHomeWorkTopic'", EditText.class);
    target.edtHomeWorkTopicDetail = Utils.findRequiredViewAsType(view, R.id.edt_homework_topic_detail, "field 'edtHomeWorkTopicDetail'", EditText.class);
    // spiHomeWorkClass and spiHomeworkSubject are bound as TextView, so the views with these ids
    // must be TextView or a subclass for the cast to pass.
    target.spiHomeWorkClass = Utils.findRequiredViewAsType(view, R.id.spi_homework_class, "field 'spiHomeWorkClass'", TextView.class);
    target.spiHomeworkSubject = Utils.findRequiredViewAsType(view, R.id.spi_homework_subject, "field 'spiHomeworkSubject'", TextView.class);
    target.tvLblHomeworkDate = Utils.findRequiredViewAsType(view, R.id.tv_lbl_homework_date, "field 'tvLblHomeworkDate'", TextView.class);
    target.tvLblClassName = Utils.findRequiredViewAsType(view, R.id.tv_lbl_class_name, "field 'tvLblClassName'", TextView.class);
    // tvLblSubject is bound to the id tv_subject, and the field name does not match that id.
    target.tvLblSubject = Utils.findRequiredViewAsType(view, R.id.tv_subject, "field 'tvLblSubject'", TextView.class);
    // rlHomeworkAssign takes the view with id sv_homework_assignment and casts it to ScrollView,
    // so changing that view's type in the layout breaks this lookup.
    target.rlHomeworkAssign = Utils.findRequiredViewAsType(view, R.id.sv_homework_assignment, "field 'rlHomeworkAssign'", ScrollView.class);
    target.btnHomeworkSubmit = Utils.findRequiredViewAsType(view, R.id.btn_homework_submit, "field 'btnHomeworkSubmit'", Button.class);
    target.ivCaptureImage = Utils.findRequiredViewAsType(view, R.id.iv_capture_image, "field 'ivCaptureImage'", ImageView.class);
    target.ivAttachImage = Utils.findRequiredViewAsType(view, R.id.iv_attach_image, "field 'ivAttachImage'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.llGridView = Utils.findRequiredViewAsType(view, R.id.llGridLayout, "field 'llGridView'", LinearLayout.class);
    target.rrInnerTaskLayout = Utils.findRequiredViewAsType(view, R.id.rrInnerTaskLayout, "field 'rrInnerTaskLayout'", LinearLayout.class);
    target.btnSelectImage = Utils.findRequiredViewAsType(view, R.id.btnSelectImage, "field 'btnSelectImage'", Button.class);
    target.rvSelectedImages = Utils.findRequiredViewAsType(view, R.id.rv_selected_image, "field 'rvSelectedImages'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeworkAssignmentFragment target = this.target;
    // A second call finds target already null and throws, so unbinding twice is an error rather
    // than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree, so those views can
    // be collected while the fragment instance lives on.
    target.edtHomeWorkDate = null;
    target.edtHomeWorkTopic = null;
    target.edtHomeWorkTopicDetail = null;
    target.spiHomeWorkClass = null;
    target.spiHomeworkSubject = null;
    target.tvLblHomeworkDate = null;
    target.tvLblClassName = null;
    target.tvLblSubject = null;
    target.rlHomeworkAssign = null;
    target.btnHomeworkSubmit = null;
    target.ivCaptureImage = null;
    target.ivAttachImage = null;
    target.ivClose = null;
    target.llGridView = null;
    target.rrInnerTaskLayout = null;
    target.btnSelectImage = null;
    target.rvSelectedImages = null;
  }
}
