// Stand-in for hellocharts (lecho.lib.hellocharts), which can't run here: the served 1.5.8 jar is
// built on the old Android support library, not on AndroidX. Unit helpers.
package lecho.lib.hellocharts.util;

public final class ChartUtils {

    private ChartUtils() {
    }

    public static int px2sp(float scaledDensity, int px) {
        return (int) Math.ceil(px / scaledDensity);
    }
}
