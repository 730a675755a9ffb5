/*
 * Declares static native calls that return long model-layer handles from a map handle and group
 * id, counts, and model arrays or lists for a map and group handle; getExternalModelCount takes an
 * external model layer handle instead of a map handle.
 */
package com.norbetor.android.map.layer;

import com.norbetor.android.map.marker.FMExternalModel;
import com.norbetor.android.map.marker.FMModel;

import java.util.ArrayList;

class JniModelLayer {
    /**
     * 得到模型图层对象
     */
    public native static long getFMModelLayer(long mapHandle, int groupId);

    public native static void setRenderMode(long layerHandle, int renderType);

    public native static FMModel[] getFMModels(long mapHandle, long groupHandle);

    public native static int getCount(long mapHandle);

    public native static long getFMExternalModelLayer(long mapHandle, int groupId);

    public native static int getExternalModelCount(long externalModelLayerHandle);

    public native static ArrayList<FMExternalModel> getFMExternalModels(long mapHandle,
                                                                        long groupHandle);
}
