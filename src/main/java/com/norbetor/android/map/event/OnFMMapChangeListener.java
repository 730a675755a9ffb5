/*
 * Gets the changed map itself, so one listener can serve several maps.
 */
package com.norbetor.android.map.event;

import com.norbetor.android.map.FMMap;

/**
 * The map's view (zoom, rotation, tilt, centre) changed.
 */
public interface OnFMMapChangeListener {
    void onMapChange(FMMap map);
}
