/*
 * Holds the descriptive data of one external model on the map: name, English name, center
 * coordinate, group, feature ID and data type. The constructor fills only the native handle,
 * feature ID and data type, and the protected setters fill the rest. Mask and highlight state are
 * not stored on the Java side. They are read and written through JniMarker using the inherited
 * handle, with booleans passed as 1 or 0. Equality depends on the handle alone.
 */
package com.norbetor.android.map.marker;

import com.norbetor.android.map.geometry.FMMapCoord;

/**
 * 外部模型
 */
public class FMExternalModel extends FMNode {
    private String name;                        //名字
    private String ename;
    private FMMapCoord centerMapCoord;
    /**
     * Stays -1 until setGroupId is called.
     */
    private int groupId = -1;                       //组ID
    private String fid;                            //要素ID
    private long dataType;                        //分类

    /**
     * name, ename and centerMapCoord stay null until their protected setters run, so the getters
     * return null before that.
     */
    protected FMExternalModel(long handle, String fid, long dataType) {
        this.handle = handle;
        this.fid = fid;
        this.dataType = dataType;
        this.nodeType = 268435456L;
    }

    /**
     * 获取外部模型名称
     */
    public String getName() {
        return name;
    }

    /**
     * 获取外部模型英文名称
     */
    public String getEname() {
        return ename;
    }

    /**
     * 获取外部模型中心点
     *
     * @return 外部模型中心点
     */
    public FMMapCoord getCenterMapCoord() {
        return centerMapCoord;
    }

    /**
     * 获取外部模型要素ID
     */
    public String getFid() {
        return fid;
    }

    /**
     * 获取数据分类ID
     */
    public long getDataType() {
        return dataType;
    }

    /**
     * 获取外部模型组Id
     */
    public int getGroupId() {
        return groupId;
    }

    /**
     * 设置外部模型是否被Mask
     */
    public void setMasked(boolean isMask) {
        // The native call takes an int, so true is sent as 1 and false as 0.
        JniMarker.setMasked(handle, isMask == true ? 1 : 0);
    }

    public boolean getMasked() {
        // Only a native result of exactly 1 counts as masked; any other value returns false.
        return JniMarker.getMasked(handle) == 1 ? true : false;
    }

    /**
     * 设置外部模型高亮
     *
     * @param bHighLight true为高亮,false为不高亮。
     */
    public void setHighlight(boolean bHighLight) {
        JniMarker.setHighlight(this.handle, bHighLight == true ? 1 : 0);
    }

    /**
     * 获取外部模型的高亮状态
     *
     * @return true为已经高亮，false为没有高亮
     */
    public boolean getHightlight() {
        // Same convention as getMasked: only 1 means highlighted.
        int nType = JniMarker.getHighlight(this.handle);
        return nType == 1;
    }

    protected void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    protected void setLayerHandle(long layerHandle) {
        // Stored on the inherited field shared with the other node types.
        this.layerHandle = layerHandle;
    }

    protected void setName(String name) {
        this.name = name;
    }

    protected void setEname(String ename) {
        this.ename = ename;
    }

    protected void setCenterMapCoord(FMMapCoord centerMapCoord) {
        this.centerMapCoord = centerMapCoord;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof FMExternalModel)) {
            return false;
        }

        // Two instances with the same native handle are equal, even if their names, coordinates or
        // groups differ.
        return this.handle == ((FMExternalModel) object).handle;
    }

    @Override
    public String toString() {
        return "name: " + name + " ,fid: " + fid + " ,type: " + dataType + "\n centerMapCoord: " + centerMapCoord.toString();
    }
}
