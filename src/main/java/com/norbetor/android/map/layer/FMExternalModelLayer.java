/*
 * Wraps one floor's external model layer, whose native handle comes from JniModelLayer for the
 * map's view and floor. The wrapper never handles gestures.
 */
package com.norbetor.android.map.layer;

import android.view.MotionEvent;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.event.FMGesture;

/**
 * The external model layer of one floor.
 */
public final class FMExternalModelLayer extends FMLayer {
    protected static FMExternalModelLayer getFMExternalModelLayer(FMMap map, int groupId) {
        // Creates a new wrapper per call with a fresh native lookup; callers who need one instance
        // must keep it themselves.
        return new FMExternalModelLayer(map, JniModelLayer.getFMExternalModelLayer(map.getViewHandle(), groupId), groupId);
    }

    private FMExternalModelLayer(FMMap map, long handle, int groupId) {
        super(map, handle);
        this.groupId = groupId;
    }

    @Override
    public boolean onGesture(FMGesture gesture, Object target, MotionEvent e1, MotionEvent e2, float velocityX,
                             float velocityY, float distanceX, float distanceY) {
        // Always declines gestures, so they go on to other handlers.
        return false;
    }
}
