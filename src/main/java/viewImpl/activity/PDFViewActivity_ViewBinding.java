/*
 * Binds PDFViewActivity's pager and toolbar fields to their layout views and clears them on
 * unbind.
 */
package viewImpl.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import es.voghdev.pdfviewpager.library.PDFViewPagerZoom;

import butterknife.internal.Utils;

public class PDFViewActivity_ViewBinding implements Unbinder {
  private PDFViewActivity target;

  public PDFViewActivity_ViewBinding(PDFViewActivity target, View source) {
    this.target = target;

    target.pdfViewPager = (PDFViewPagerZoom) Utils.findRequiredViewAsType(source, R.id.pdfViewPager, "field 'pdfViewPager'", PDFViewPagerZoom.class);
    // The toolbar field reads tbl_common_fragment; both lookups throw if the id is missing or the
    // view is of another type.
    target.toolbar = (Toolbar) Utils.findRequiredViewAsType(source, R.id.tbl_common_fragment, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PDFViewActivity target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfViewPager = null;
    target.toolbar = null;
  }
}
