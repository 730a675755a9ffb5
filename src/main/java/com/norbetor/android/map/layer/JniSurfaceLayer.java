/*
 * Declares the static native calls that FMPolygonLayer uses to add, remove and clear polygon
 * markers by long layer and marker handles.
 */
package com.norbetor.android.map.layer;

import com.norbetor.android.map.marker.FMPolygonMarker;

import java.util.ArrayList;

class JniSurfaceLayer {
    public native static long createLayer(long mapHandle, int groupId);

    public native static void addMarkers(long layerHandle, ArrayList<FMPolygonMarker> markers);

    public native static void removeMarker(long layerHandle, long markerHandle);

    public native static void removeAll(long layerHandle);
}
