/*
 * Declares static native calls on a layer handle. Visibility is set and returned as an int. Model
 * lookups return FMModel or FMExternalModel objects, lists of them, or string ids, selected by
 * group handle and type, by fid, or by zone id with a coordinate extent. getFMExtentLayer returns
 * another long handle from a layer handle and group id.
 */
package com.norbetor.android.map.layer;

import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.map.marker.FMExternalModel;
import com.norbetor.android.map.marker.FMModel;

import java.util.ArrayList;

class JniLayer {

    public native static int getVisible(long layerHandle);

    public native static void setVisible(long layerHandle, int isVisible);

    /**
     * 获取模型的集合
     *
     * @param groupHandle 楼层句柄
     * @param type        模型类型
     * @return 获取模型的集合
     */
    public native static ArrayList<FMModel> getModels(long layerHandle, long groupHandle, int type);

    public native static FMModel getModelWithFid(long layerHandle, long groupHandle, String fid);

    public native static long getFMExtentLayer(long layerHandle, int groupId);

    public native static FMExternalModel getExternalModelWithFid(long layerHandle,
                                                                 long groupHandle, String fid);

    public native static ArrayList<String> getExternalModelIdsByZone(long layerHandle,
                                                                     int zoneId, ArrayList<FMMapCoord> extent);

}
