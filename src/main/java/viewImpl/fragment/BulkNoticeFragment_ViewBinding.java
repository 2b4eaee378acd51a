/*
 * Connects BulkNoticeFragment's view fields to the views of a given layout and clears them again.
 * The constructor looks up each id in source and casts the view to the field's type.
 * Utils.findRequiredViewAsType fails with an error naming the field when a view is missing or has
 * another type. unbind nulls all ten fields and the stored target, so it works once per binding.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class BulkNoticeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, and the check there uses that to
   * catch a repeated call.
   */
  private BulkNoticeFragment target;

  /**
   * source is the inflated root; each of the ten ids is required, so the layout must contain all
   * of them.
   */
  public BulkNoticeFragment_ViewBinding(BulkNoticeFragment target, View source) {
    this.target = target;

    target.rlBulkNotice = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rl_bulk_notice, "field 'rlBulkNotice'", RelativeLayout.class);
    target.spiSchoolName = (Spinner) Utils.findRequiredViewAsType(source, R.id.spi_school_name, "field 'spiSchoolName'", Spinner.class);
    target.rbgReceiverType = (RadioGroup) Utils.findRequiredViewAsType(source, R.id.rbg_receiver_type, "field 'rbgReceiverType'", RadioGroup.class);
    target.edtNoticeTitle = (EditText) Utils.findRequiredViewAsType(source, R.id.edt_notice_title, "field 'edtNoticeTitle'", EditText.class);
    target.edtNoticeMessage = (EditText) Utils.findRequiredViewAsType(source, R.id.edt_notice_message, "field 'edtNoticeMessage'", EditText.class);
    target.tvAttachImage = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_attach_image, "field 'tvAttachImage'", TextView.class);
    target.tvClearAttach = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_clear_attach, "field 'tvClearAttach'", TextView.class);
    target.ivCaptureImage = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_capture_image, "field 'ivCaptureImage'", ImageView.class);
    target.ivAttachImage = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_attach_image, "field 'ivAttachImage'", ImageView.class);
    target.btnNoticeSend = (Button) Utils.findRequiredViewAsType(source, R.id.btn_notice_send, "field 'btnNoticeSend'", Button.class);
  }

  @Override
  public void unbind() {
    BulkNoticeFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views, so they are not held
    // after the view is gone.
    target.rlBulkNotice = null;
    target.spiSchoolName = null;
    target.rbgReceiverType = null;
    target.edtNoticeTitle = null;
    target.edtNoticeMessage = null;
    target.tvAttachImage = null;
    target.tvClearAttach = null;
    target.ivCaptureImage = null;
    target.ivAttachImage = null;
    target.btnNoticeSend = null;
  }
}
