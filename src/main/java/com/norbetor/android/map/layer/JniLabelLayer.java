/*
 * Holds one static native call that takes a layer handle and an int mask.
 */
package com.norbetor.android.map.layer;

class JniLabelLayer {
    /**
     * 设置标签选择模式
     */
    public native static void setLabelFiled(long layerHandle, int unMask);
}
