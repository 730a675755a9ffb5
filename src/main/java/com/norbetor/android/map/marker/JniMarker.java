/*
 * Declares the native calls that act on map markers. Each takes the long handle of a native marker
 * object as its first argument and has no Java body. FMTextMarker calls updatePositionTextMarker
 * and updateText from tasks queued on the map's GL thread, and only after checking that the handle
 * is nonzero. Several flags, such as the selected, visible and mask values, are passed as int
 * rather than boolean, while setAlwaysShow takes a boolean.
 */
package com.norbetor.android.map.marker;

import com.norbetor.android.map.geometry.FMMapCoord;

class JniMarker {
    public static native void setSelected(long handle, int isSelectedboolean);

    public static native int getMasked(long handle);

    public static native void setMasked(long handle, int mask);

    public static native int getHighlight(long handle);

    public static native void setHighlight(long handle, int mask);

    public static native void updateImageMarkerPO(long handle, FMMapCoord coord, float height);

    public static native void updateAngleImageMarker(long handle, float angle);

    public static native void updateHeightImageMarker(long handle, float height);

    public static native void updateImageForImageMarker(long handle, Object bitmap,
                                                        int type, int stateType, String imagePath);

    public static native void updateImageMarkerSize(long handle, float width, float length);

    public static native int getFMModelColor(long handle);

    /**
     * FMTextMarker passes the same coord object that it then keeps as its position.
     */
    public static native void updatePositionTextMarker(long handle, FMMapCoord coord);

    public static native void updateText(long handle, String text);

    public static native boolean polygonContain(long handle, FMMapCoord coord);

    public static native void setRenderMode(long handle, int mode);

    public static native void updatePositionLocationMarker(long handle, int floorID, int groupID, FMMapCoord coord);

    public static native void updateOrientationLocationMarker(long handle, float orientation);

    public static native void updateOPLocationMarker(long handle, int floorID, int groupID, float orientation, FMMapCoord coord);

    public static native void updatePositionImageMarker(long handle, FMMapCoord coord);

    public static native void setVisible(long handle, int visible);

    public static native void setAlwaysShow(long handle, boolean isShow);

    public static native void setFMModelColor(long handle, int color);
}
