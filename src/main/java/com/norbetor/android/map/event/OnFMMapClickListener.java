/*
 * Receives screen pixel positions as floats, not map coordinates; converting them is up to the
 * caller.
 */
package com.norbetor.android.map.event;

/**
 * Click on the map at screen position x, y.
 */
public interface OnFMMapClickListener {
    void onMapClick(float x, float y);
}
