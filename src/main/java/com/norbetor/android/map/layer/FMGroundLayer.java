/*
 * Wraps one floor's ground layer for a map; it declines all gestures.
 */
package com.norbetor.android.map.layer;

import android.view.MotionEvent;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.event.FMGesture;

/**
 * The ground layer of one floor.
 */
public final class FMGroundLayer extends FMLayer {
    protected static FMGroundLayer getFMGroundLayer(FMMap map, int groupId) {
        return new FMGroundLayer(map, 0L, groupId);
    }

    private FMGroundLayer(FMMap map, long handle, int groupId) {
        super(map, handle);
        // Set after the base constructor, since the field lives in FMLayer.
        this.groupId = groupId;
    }

    @Override
    public boolean onGesture(FMGesture gesture, Object target, MotionEvent e1, MotionEvent e2, float velocityX,
                             float velocityY, float distanceX, float distanceY) {
        // Declines every gesture, passing it to the next handler.
        return false;
    }
}
