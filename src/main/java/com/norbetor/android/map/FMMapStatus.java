/*
 * Plain holder whose public fields and getters give the same values. Writes to the fields show at
 * once; the numbers start at 0 and mapId at null.
 */
package com.norbetor.android.map;

/**
 * View state of a map: rotation, tilt and zoom.
 */
public class FMMapStatus {
    public String mapId;
    public float rotateAngle;
    public float tiltAngle;
    public float zoomLevel;

    public String getMapId() {
        return mapId;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public float getTiltAngle() {
        return tiltAngle;
    }

    public float getZoomLevel() {
        return zoomLevel;
    }
}
