/*
 * Gets one callback per update, with its timestamp as a long.
 */
package com.norbetor.android.map.event;

/**
 * Called after each map update.
 */
public interface OnFMMapUpdateEvent {
    void onMapUpdate(long timestamp);
}
