package indicator;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.data.Orientation;

/**
 * Size, layout and state of a page indicator: how many dots, their radius, the padding around each
 * and the spacing between them, the view's size and paddings, and which dot is selected.
 */
public class IndicatorConfig {

    private int count;
    private int radius;
    private int padding;
    private int spacing;
    private int width;
    private int height;
    private int paddingLeft;
    private int paddingTop;
    private int selectedPosition;
    private Orientation orientation = Orientation.HORIZONTAL;
    private IndicatorAnimationType animationType;

    public int getCount() {
        return count;
    }

    public int getRadius() {
        return radius;
    }

    public int getPadding() {
        return padding;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public IndicatorAnimationType getAnimationType() {
        return animationType;
    }
}
