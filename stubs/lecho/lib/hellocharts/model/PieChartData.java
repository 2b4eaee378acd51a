// Stand-in for hellocharts (lecho.lib.hellocharts), which can't run here: the served 1.5.8 jar is
// built on the old Android support library, not on AndroidX. The slices of a pie and what its centre circle shows.
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the slices, the centre-circle flag, the slice spacing and the two centre texts with
 * their sizes; the real hellocharts class also has settings this stub leaves out, such as colours,
 * typefaces and labels.
 */
public class PieChartData {

    public static final int DEFAULT_CENTER_TEXT1_SIZE_SP = 42;
    public static final int DEFAULT_CENTER_TEXT2_SIZE_SP = 16;

    private final List<SliceValue> values;
    private boolean hasCenterCircle;
    private int slicesSpacing = 2;
    private String centerText1;
    private int centerText1FontSize = DEFAULT_CENTER_TEXT1_SIZE_SP;
    private String centerText2;
    private int centerText2FontSize = DEFAULT_CENTER_TEXT2_SIZE_SP;

    public PieChartData(List<SliceValue> values) {
        this.values = values == null ? new ArrayList<SliceValue>() : values;
    }

    public List<SliceValue> getValues() {
        return values;
    }

    public boolean hasCenterCircle() {
        return hasCenterCircle;
    }

    public PieChartData setHasCenterCircle(boolean hasCenterCircle) {
        this.hasCenterCircle = hasCenterCircle;
        return this;
    }

    /** Gap between slices, in dp. */
    public int getSlicesSpacing() {
        return slicesSpacing;
    }

    public PieChartData setSlicesSpacing(int sliceSpacing) {
        this.slicesSpacing = sliceSpacing;
        return this;
    }

    public String getCenterText1() {
        return centerText1;
    }

    public PieChartData setCenterText1(String centerText1) {
        this.centerText1 = centerText1;
        return this;
    }

    /** In sp. */
    public int getCenterText1FontSize() {
        return centerText1FontSize;
    }

    public PieChartData setCenterText1FontSize(int centerText1FontSize) {
        this.centerText1FontSize = centerText1FontSize;
        return this;
    }

    public String getCenterText2() {
        return centerText2;
    }

    public PieChartData setCenterText2(String centerText2) {
        this.centerText2 = centerText2;
        return this;
    }

    /** In sp. */
    public int getCenterText2FontSize() {
        return centerText2FontSize;
    }

    public PieChartData setCenterText2FontSize(int centerText2FontSize) {
        this.centerText2FontSize = centerText2FontSize;
        return this;
    }
}
