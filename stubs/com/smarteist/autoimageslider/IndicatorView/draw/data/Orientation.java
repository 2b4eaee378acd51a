// Stand-in for com.smarteist.autoimageslider (SliderView), which can't run here: no package
// registry serves it. Only the orientations the app's indicator code tells apart.
package com.smarteist.autoimageslider.IndicatorView.draw.data;

/**
 * The axis the indicator's dots are laid out along.
 */
public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
