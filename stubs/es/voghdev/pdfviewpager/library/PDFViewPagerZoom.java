// Stand-in for pdfviewpager (es.voghdev.pdfviewpager), which can't run here: no package registry
// serves it. A ViewPager for the pages a PDFPagerAdapter renders; the stand-in has no pinch zoom.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class PDFViewPagerZoom extends ViewPager {

    public PDFViewPagerZoom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
