// Stand-in for MPAndroidChart (not served by any registry), written from the app's calls to it.
package com.github.mikephil.charting.animation;

/**
 * Easing curves a chart can run its build-up animation with.
 */
public class Easing {

    public enum EasingOption {
        /** Slow start, fast middle, slow end. */
        EaseInOutQuad,
        /** Slow start along a quarter sine wave. */
        EaseInSine
    }
}
