/*
 * Declares static native calls for a location layer: a map handle yields a long layer handle,
 * which the add, remove and removeAll calls take, and adding also passes a group id.
 */
package com.norbetor.android.map.layer;

import com.norbetor.android.map.marker.FMLocationMarker;

import java.util.ArrayList;

class JniLocationLayer {
    /**
     * 创建或返回一个FMLocationLayer图层
     */
    public native static long createLoactionLayer(long mapHandle);

    /**
     * 为location添加定位对象
     */
    public native static void addLoactionMarkers(long locationHandle, int groupId,
                                                 ArrayList<FMLocationMarker> items);

    /**
     * 删除某个定位标注
     */
    public native static void removeMarker(long locationHandle, long markerHandle);

    public native static void removeAll(long locationHandle);
}
