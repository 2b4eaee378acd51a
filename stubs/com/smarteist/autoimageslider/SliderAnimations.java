// Stand-in for com.smarteist.autoimageslider (SliderView), which can't run here: no package
// registry serves it. How pages move while sliding; SIMPLETRANSFORMATION is a plain slide.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
