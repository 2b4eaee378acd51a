/*
 * Assigns the toolbar and the zooming PDF pager of ShowAcdCalenderActivity from the source view.
 * findRequiredViewAsType throws when either id is missing or points to a view of another type.
 */
package viewImpl.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import es.voghdev.pdfviewpager.library.PDFViewPagerZoom;

import butterknife.internal.Utils;

public class ShowAcdCalenderActivity_ViewBinding implements Unbinder {
  private ShowAcdCalenderActivity target;

  public ShowAcdCalenderActivity_ViewBinding(ShowAcdCalenderActivity target, View source) {
    this.target = target;

    target.tblAttendance = Utils.findRequiredViewAsType(source, R.id.tbl_common_fragment, "field 'tblAttendance'", Toolbar.class);
    target.pdfViewPager = Utils.findRequiredViewAsType(source, R.id.pdfViewPager, "field 'pdfViewPager'", PDFViewPagerZoom.class);
  }

  @Override
  public void unbind() {
    // Only the activity reference is dropped; the activity's fields keep their views.
    target = null;
  }
}
