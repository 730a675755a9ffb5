/*
 * Brackets one animation: start when it begins, end when it finishes.
 */
package com.norbetor.android.map.event;

/**
 * Start and end of a map animation.
 */
public interface OnFMAnimationEvent {
    void onAnimationStart();

    void onAnimationEnd();
}
