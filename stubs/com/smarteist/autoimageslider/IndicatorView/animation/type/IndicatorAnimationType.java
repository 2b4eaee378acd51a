// Stand-in for com.smarteist.autoimageslider (SliderView), which can't run here: no package
// registry serves it. Only the animation types the app names.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

/**
 * How the page indicator moves its selected dot: WORM stretches it toward the next dot, DROP lets
 * it fall from above, so the indicator needs extra room across its axis.
 */
public enum IndicatorAnimationType {
    WORM,
    DROP
}
