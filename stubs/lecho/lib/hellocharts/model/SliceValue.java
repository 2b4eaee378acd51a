// Stand-in for hellocharts (lecho.lib.hellocharts), which can't run here: the served 1.5.8 jar is
// built on the old Android support library, not on AndroidX. One slice: its value and colour.
package lecho.lib.hellocharts.model;

public class SliceValue {

    private final float value;
    private final int color;

    public SliceValue(float value, int color) {
        this.value = value;
        this.color = color;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
