/*
 * Declares static native calls on text and label layers: FMTextLayer uses the add, single-remove
 * and remove-all calls with its layer handle, the create and label-layer calls take a map handle
 * and group id, and getAllLabel takes only a map handle.
 */
package com.norbetor.android.map.layer;

import com.norbetor.android.map.marker.FMLabel;
import com.norbetor.android.map.marker.FMTextMarker;

import java.util.ArrayList;

class JniTextLayer {
    public native static long createTextLayer(long mapHandle, int groupId);

    public native static ArrayList<FMLabel> getAllLabel(long mapHandle);

    public native static void addTextMarkers(long textLayerHandle,
                                             ArrayList<FMTextMarker> items);
    public native static long getLabelLayer(long mapHandle, int groupId);


    public native static void removeTextMarker(long textLayerHandle, long markerHandle);

    public native static void removeAllTextMarkers(long textLayerHandle);
}
