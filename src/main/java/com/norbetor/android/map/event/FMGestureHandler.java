/*
 * Receives the gesture kind, the hit object, both motion events and the velocity and distance
 * pairs; the layers shown return false for every gesture.
 */
package com.norbetor.android.map.event;

import android.view.MotionEvent;

/**
 * Receives a gesture on the map; returns true when it handled it.
 */
public interface FMGestureHandler {
    boolean onGesture(FMGesture gesture, Object target, MotionEvent e1, MotionEvent e2,
                      float velocityX, float velocityY, float distanceX, float distanceY);
}
