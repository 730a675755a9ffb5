/*
 * Wraps one floor's facility layer, keeping the map and the floor id. Gestures are never handled
 * here.
 */
package com.norbetor.android.map.layer;

import android.view.MotionEvent;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.event.FMGesture;

/**
 * The facility layer of one floor.
 */
public final class FMFacilityLayer extends FMLayer {
    protected static FMFacilityLayer getFMFacilityLayer(FMMap map, int groupId) {
        return new FMFacilityLayer(map, 0L, groupId);
    }

    private FMFacilityLayer(FMMap map, long handle, int groupId) {
        super(map, handle);
        // Assigned after super because groupId is a field of FMLayer.
        this.groupId = groupId;
    }

    @Override
    public boolean onGesture(FMGesture gesture, Object target, MotionEvent e1, MotionEvent e2, float velocityX,
                             float velocityY, float distanceX, float distanceY) {
        // Returns false for every gesture kind.
        return false;
    }
}
