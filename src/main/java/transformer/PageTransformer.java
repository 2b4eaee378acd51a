package transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades and shrinks a homework page as it is swiped away, so the next page shows through.
 */
public class PageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            // Off screen on either side.
            page.setAlpha(0f);
        } else {
            float offset = Math.abs(position);
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - offset);
            page.setAlpha(1 - offset);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
