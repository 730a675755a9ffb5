/*
 * Names the four gesture kinds, one for each switch in LayerGestureEnableController.
 */
package com.norbetor.android.map.event;

/**
 * Gesture kinds the map view hands to layers and listeners.
 */
public enum FMGesture {
    SINGLETAP,
    DOUBLETAP,
    LONGPRESS,
    SWIPE
}
