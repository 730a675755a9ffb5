/*
 * Holds one switch that reports whether a gesture ends with an animation; a new instance reports
 * true.
 */
package com.norbetor.android.map;

/**
 * Whether gestures end with an animation.
 */
public class FMAnimatorEnableController extends FMEnableController {
    private boolean enableGestureAnimating = true;

    /**
     * Protected, so only subclasses and this package create instances.
     */
    protected FMAnimatorEnableController() {
        super();
    }

    public boolean isEnableGestureAnimating() {
        return enableGestureAnimating;
    }
}
