/*
 * Holds the data of one facility icon on the map: group, position, English name, name, remark and
 * facility type. Both constructors set the native handle and the same fixed nodeType. Only the
 * second constructor also sets position and facility type. Other fields are filled through
 * protected setters and read back through public getters, with no native calls.
 */
package com.norbetor.android.map.marker;

import com.norbetor.android.map.geometry.FMMapCoord;

/**
 * 图标
 */
public class FMFacility extends FMNode {

    protected int groupId;
    protected FMMapCoord position;
    protected String ename;
    protected String name;
    protected String remark;
    protected int facilityType;

    /**
     * With this constructor, position stays null, and facilityType and groupId stay 0, until they
     * are set elsewhere in the package or a subclass.
     */
    protected FMFacility(long handle) {
        this.handle = handle;
        this.nodeType = 524288L;
    }

    protected FMFacility(long handle, int facilityType, FMMapCoord position) {
        this.handle = handle;
        this.position = position;
        this.facilityType = facilityType;
        this.nodeType = 524288L;
    }

    /**
     * Stored on the inherited field, as the other node types do.
     */
    protected void setLayerHandle(long layerHandle) {
        this.layerHandle = layerHandle;
    }

    protected void setEname(String ename) {
        this.ename = ename;
    }

    protected void setName(String name) {
        this.name = name;
    }

    protected void setRemark(String remark) {
        this.remark = remark;
    }

    protected void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * 获取图标英文名称
     *
     * @return 图标英文名称
     */
    public  String getEname() {
        return ename;
    }

    /**
     * 获取图标名称
     *
     * @return 图标名称
     */
    public  String getName() {
        return name;
    }

    /**
     * 获取图标备注
     *
     * @return 图标备注
     */
    public  String getRemark() {
        return remark;
    }

    /**
     * 获取图标类型
     *
     * @return 图标类型
     */
    public  int getFacilityType() {
        return facilityType;
    }

    /**
     * 获取图标位置
     *
     * @return 图标位置
     */
    public FMMapCoord getPosition() {
        return this.position;
    }

    /**
     * 获取图标组Id
     *
     * @return 获取组ID
     */
    public int getGroupId() {
        return groupId;
    }

    @Override
    public String toString() {
        // Lists every field. Null strings print as 'null' inside the quotes, and position is
        // printed through its own toString.
        return "FMFacility{" +
                "groupId=" + groupId +
                ", position=" + position +
                ", ename='" + ename + '\'' +
                ", name='" + name + '\'' +
                ", remark='" + remark + '\'' +
                ", facilityType=" + facilityType +
                '}';
    }
}
