// Stand-in for com.smarteist.autoimageslider (SliderView), which can't run here: no package
// registry serves it. Only the listener for taps on the page indicator.
package com.smarteist.autoimageslider.IndicatorView.draw.controller;

public class DrawController {

    public interface ClickListener {
        void onIndicatorClicked(int position);
    }

    private DrawController() {
    }
}
