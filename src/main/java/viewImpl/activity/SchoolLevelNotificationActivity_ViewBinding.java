/*
 * Binds the activity's annotated view fields to views found in the inflated layout, and later
 * clears them. The constructor looks up each of the 17 ids in source and casts the view to the
 * field's type; findRequiredViewAsType throws, naming the field in its message, when a view is
 * missing or has another type. unbind may run only once: it nulls the target reference first, so a
 * second call throws IllegalStateException, and then sets every bound field to null.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class SchoolLevelNotificationActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the same fields; null after unbind.
     */
    private SchoolLevelNotificationActivity target;

    public SchoolLevelNotificationActivity_ViewBinding(SchoolLevelNotificationActivity target, View source) {
        this.target = target;

        // The quoted field description is used only in the error raised when this id is missing or
        // has the wrong type.
        target.spiNotificationClass = Utils.findRequiredViewAsType(source, R.id.spi_notification_class, "field 'spiNotificationClass'", Spinner.class);
        target.edtNotificationTitle = Utils.findRequiredViewAsType(source, R.id.edt_notice_title, "field 'edtNotificationTitle'", EditText.class);
        target.edtNotificationMessage = Utils.findRequiredViewAsType(source, R.id.edt_notice_message, "field 'edtNotificationMessage'", EditText.class);
        target.rbgNotification = Utils.findRequiredViewAsType(source, R.id.rbg_notification, "field 'rbgNotification'", RadioGroup.class);
        target.rlBulkNotification = Utils.findRequiredViewAsType(source, R.id.rl_bulk_notification, "field 'rlBulkNotification'", RelativeLayout.class);
        target.tvClearAttach = Utils.findRequiredViewAsType(source, R.id.tv_clear_attach, "field 'tvClearAttach'", TextView.class);
        target.tvAttachImage = Utils.findRequiredViewAsType(source, R.id.tv_attach_image, "field 'tvAttachImage'", TextView.class);
        target.tvLblClass = Utils.findRequiredViewAsType(source, R.id.tv_lbl_class, "field 'tvLblClass'", TextView.class);
        target.btnNotificationSend = Utils.findRequiredViewAsType(source, R.id.btn_notice_send, "field 'btnNotificationSend'", Button.class);
        target.ivCaptureImage = Utils.findRequiredViewAsType(source, R.id.iv_capture_image, "field 'ivCaptureImage'", ImageView.class);
        target.imgSelectedImage = Utils.findRequiredViewAsType(source, R.id.img_selected_image, "field 'imgSelectedImage'", ImageView.class);
        target.ivAttachImage = Utils.findRequiredViewAsType(source, R.id.iv_attach_image, "field 'ivAttachImage'", ImageView.class);
        target.rbStaff = Utils.findRequiredViewAsType(source, R.id.rb_staff, "field 'rbStaff'", RadioButton.class);
        target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
        target.rbAllStudent = Utils.findRequiredViewAsType(source, R.id.rb_all_student, "field 'rbAllStudent'", RadioButton.class);
        target.rbClassWise = Utils.findRequiredViewAsType(source, R.id.rb_class_wise, "field 'rbClassWise'", RadioButton.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        SchoolLevelNotificationActivity target = this.target;
        // A second unbind finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference stops the activity from holding on to views after
        // unbinding.
        target.spiNotificationClass = null;
        target.edtNotificationTitle = null;
        target.edtNotificationMessage = null;
        target.rbgNotification = null;
        target.rlBulkNotification = null;
        target.tvClearAttach = null;
        target.tvAttachImage = null;
        target.tvLblClass = null;
        target.btnNotificationSend = null;
        target.ivCaptureImage = null;
        target.imgSelectedImage = null;
        target.ivAttachImage = null;
        target.rbStaff = null;
        target.rbAll = null;
        target.rbAllStudent = null;
        target.rbClassWise = null;
        target.toolbar = null;
    }
}
