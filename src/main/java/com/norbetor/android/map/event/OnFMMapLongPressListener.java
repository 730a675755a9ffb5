/*
 * Gets the screen position of the press in pixels, as floats, not map coordinates.
 */
package com.norbetor.android.map.event;

/**
 * Long press on the map at screen position x, y.
 */
public interface OnFMMapLongPressListener {
    void onMapLongPress(float x, float y);
}
