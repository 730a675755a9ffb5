/*
 * Wraps one floor's extent layer: the factory gets its native handle for the map's view and floor.
 * onGesture returns false, so no gesture is handled here.
 */
package com.norbetor.android.map.layer;

import android.view.MotionEvent;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.event.FMGesture;

/**
 * The extent layer of one floor.
 */
public final class FMExtentLayer extends FMLayer {
    protected static FMExtentLayer getFMExtentLayer(FMMap map, int groupId) {
        // Builds a new wrapper on each call; two calls for the same floor give separate objects.
        return new FMExtentLayer(map, JniLayer.getFMExtentLayer(map.getViewHandle(), groupId), groupId);
    }

    private FMExtentLayer(FMMap map, long handle, int groupId) {
        super(map, handle);
        // Set after super because the groupId field belongs to FMLayer.
        this.groupId = groupId;
    }

    @Override
    public boolean onGesture(FMGesture gesture, Object target, MotionEvent e1, MotionEvent e2, float velocityX,
                             float velocityY, float distanceX, float distanceY) {
        // Returns false for every kind, so gestures pass on to other handlers.
        return false;
    }
}
