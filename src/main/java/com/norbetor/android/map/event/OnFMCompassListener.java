/*
 * Receives a tap on the compass with no arguments, so one listener serves one compass.
 */
package com.norbetor.android.map.event;

/**
 * Click on the compass.
 */
public interface OnFMCompassListener {
    void onCompassClick();
}
