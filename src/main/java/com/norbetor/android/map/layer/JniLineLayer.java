/*
 * Declares static native calls for a line layer: one returns a long layer handle from a map
 * handle, and both add calls take the map handle and that layer handle together with a list of
 * line or navigation-line markers.
 */
package com.norbetor.android.map.layer;

import com.norbetor.android.analysis.navi.FMNaviLineMarker;
import com.norbetor.android.map.marker.FMLineMarker;

import java.util.ArrayList;

class JniLineLayer {
    /**
     * 删除一条线
     */
    public native static void deleteLine(long handle, long groupHandle);

    public native static long getOrCreateLineLayer(long mapHandle);

    public native static void removeAll(long layerHandle);

    public native static void addNaviLines(long mapHandle, long lineLayerhandle,
                                           ArrayList<FMNaviLineMarker> lines);

    public native static void addLines(long mapHandle, long lineLayerhandle,
                                       ArrayList<FMLineMarker> lines);
}
