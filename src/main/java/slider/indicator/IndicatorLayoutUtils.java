/*
 * Computes pixel positions for a slider's page indicator dots from an IndicatorConfig: a dot's
 * coordinate along and across the strip, the dot index under a touch point, and the selected
 * position and offset while pages scroll. Positions along the strip come from getItemPosition,
 * which steps over radius, half the padding and spacing for each dot; getItemSize gives the
 * position across it. calculateSelection writes the selected position back into the config, so
 * later calls read the changed state.
 */
package slider.indicator;

import android.util.Pair;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.data.Orientation;

import indicator.IndicatorConfig;

public abstract class IndicatorLayoutUtils {

    /**
     * A null config maps to 0, and the orientation picks the axis the position is measured on.
     */
    public static int getCoordinate(IndicatorConfig indicatorConfig, int position) {
        if (indicatorConfig == null) {
            return 0;
        }

        if (indicatorConfig.getOrientation() == Orientation.HORIZONTAL) {
            return getHorizontalCoordinate(indicatorConfig, position);
        }
        return getVerticalCoordinate(indicatorConfig, position);
    }

    /**
     * Walks the dots from the start. Each slot is a diameter plus half the padding plus the
     * spacing, with only half the spacing for the first. It returns the first slot that contains
     * touchX while touchY lies within the cross length. With radius 6, padding 8 and spacing 10,
     * slot 0 spans 0 to 21 and slot 1 spans 21 to 47, so a touch at x 30 gives 1. It returns -1
     * when no slot matches.
     */
    private static int findSelectedIndex(IndicatorConfig indicatorConfig, float touchX, float touchY) {

        int count = indicatorConfig.getCount();
        int radius = indicatorConfig.getRadius();
        int padding = indicatorConfig.getPadding();
        int spacing = indicatorConfig.getSpacing();
        int length = indicatorConfig.getOrientation() == Orientation.HORIZONTAL ? indicatorConfig.getHeight() : indicatorConfig.getWidth();
        int currentPosition = 0;

        //We don't count the offset of the first and last indicator
        //We just measure the size, the padding and the spacing. Then we match the position
        for (int index = 0; index < count; index++) {

            int itemSpace = index > 0 ? spacing : spacing / 2;
            int nextPosition = currentPosition + (radius * 2) + (padding / 2) + itemSpace;

            boolean isXContains = touchX >= currentPosition
                    && touchX <= nextPosition;

            boolean isYContains = touchY >= 0 && touchY <= length;

            if (isXContains && isYContains) {
                return index;
            }

            currentPosition = nextPosition;
        }
        return -1;
    }

    /**
     * Returns the centre of a dot. Each dot adds radius plus half the padding to reach its centre,
     * then radius, spacing and half the padding to reach the next dot. With radius 6, padding 8
     * and spacing 10, dot 0 sits at 10 and dot 1 at 10+20+10 = 40. A position outside 0..count-1
     * returns the full strip length instead, plus a diameter for DROP.
     */
    private static int getItemPosition(IndicatorConfig indicatorConfig, int position) {

        int count = indicatorConfig.getCount();
        int radius = indicatorConfig.getRadius();
        int padding = indicatorConfig.getPadding();
        int spacing = indicatorConfig.getSpacing();

        int currentPosition = 0;
        for (int index = 0; index < count; index++) {
            currentPosition += radius + (padding / 2);

            if (position == index) {
                return currentPosition;
            }

            currentPosition += radius + spacing + (padding / 2);
        }

        if (indicatorConfig.getAnimationType() == IndicatorAnimationType.DROP){
            currentPosition += radius * 2;
        }
        return currentPosition;
    }

    public static int getSelectedIndexAt(IndicatorConfig indicatorConfig, float x, float y) {
        if (indicatorConfig == null) {
            return -1;
        }

        // Swaps the axes on vertical layouts so that findSelectedIndex reads x as the position
        // along the strip.
        if (indicatorConfig.getOrientation() != Orientation.HORIZONTAL) {
            float temp = x;
            x = y;
            y = temp;
        }

        return findSelectedIndex(indicatorConfig, x, y);
    }

    /**
     * The config must be non-null here, unlike in the other public methods.
     */
    public static Pair calculateSelection(IndicatorConfig indicatorConfig, int position, float offset, boolean isRtl) {
        int count = indicatorConfig.getCount();
        int selectedPosition = indicatorConfig.getSelectedPosition();

        if (isRtl) {
            // Mirrors the page index on right-to-left layouts, so count 5 and position 1 becomes
            // 3; the result is then clamped into 0..count-1.
            position = count - 1 - position;
        }
        if (position < 0) {
            position = 0;
        } else if (position > count - 1) {
            position = count - 1;
        }

        // The selection jumps to position when position is ahead of it, or when the selection sits
        // more than one step ahead of position; on RTL the second test uses position - 1.
        boolean left2right = position > selectedPosition;
        boolean right2Left = (isRtl ? position - 1 : position + 1) < selectedPosition;

        if (left2right || right2Left) {
            selectedPosition = position;
            indicatorConfig.setSelectedPosition(position);
        }

        // When the selection equals position and the page is partly scrolled, the pair names the
        // next dot (the previous one on RTL) with the offset unchanged. Otherwise the offset is
        // inverted for the dot at position, so 0.25 becomes 0.75. The offset is then clamped to
        // 0..1.
        boolean isSlideToNext = selectedPosition == position && offset != 0;
        if (isSlideToNext) {
            position = isRtl ? position - 1 : position + 1;
        } else {
            offset = 1 - offset;
        }

        if (offset > 1) {
            offset = 1;
        } else if (offset < 0) {
            offset = 0;
        }

        return new Pair<>(position, offset);
    }

    /**
     * The size across the strip: the radius, or three radii for the DROP animation.
     */
    private static int getItemSize(IndicatorConfig indicatorConfig){
        int radius = indicatorConfig.getRadius();
        if (indicatorConfig.getAnimationType() == IndicatorAnimationType.DROP){
            return radius * 3;
        }
        return radius;
    }

    public static int getHorizontalCoordinate(IndicatorConfig indicatorConfig, int position) {
        if (indicatorConfig == null) {
            return 0;
        }

        // On a horizontal strip x is the dot's own position, while on a vertical strip every dot
        // shares the x given by getItemSize; left padding is then added.
        int itemPosition = indicatorConfig.getOrientation() == Orientation.HORIZONTAL
                ? getItemPosition(indicatorConfig, position)
                : getItemSize(indicatorConfig);

        return itemPosition
                + indicatorConfig.getPaddingLeft();
    }

    public static int getVerticalCoordinate(IndicatorConfig indicatorConfig, int position) {
        if (indicatorConfig == null) {
            return 0;
        }

        // Mirrors the horizontal case: on a horizontal strip y is the shared item size, on a
        // vertical strip it is the dot's position, and top padding is then added.
        int itemPosition = indicatorConfig.getOrientation() == Orientation.HORIZONTAL
                ? getItemSize(indicatorConfig)
                : getItemPosition(indicatorConfig, position);

        return itemPosition
                + indicatorConfig.getPaddingTop();
    }
}
