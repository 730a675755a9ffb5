/*
 * Declares static native calls for an image-marker layer, keyed by long handles: one returns a
 * layer handle from a map handle and group id, and the rest take that layer handle.
 */
package com.norbetor.android.map.layer;

import com.norbetor.android.map.marker.FMImageMarker;

import java.util.ArrayList;

class JniImageMarkerLayer {

    public native static void addImageMarkersWithImages(long layerHandle,
                                                        ArrayList<FMImageMarker> list);

    public native static long createImageMarkerLayer(long mapHandle, int groupId);

    public native static void removeImageMarker(long layerHandle, long markerHandle);

    public native static void removeAll(long layerHandle);
}
