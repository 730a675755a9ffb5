/*
 * Pairs a picked map coordinate with its floor group id. Both are fixed at construction and read
 * through getters.
 */
package com.norbetor.android.map;

import com.norbetor.android.map.geometry.FMMapCoord;

/**
 * 地图坐标的结果类。
 * <p> 包含屏幕坐标转化后的地图坐标及其所在楼层组。</p>
 */
public class FMPickMapCoordResult {
    private FMMapCoord mapCoord;
    private int groupId;

    protected FMPickMapCoordResult(int groupId, FMMapCoord mapCoord) {
        this.groupId = groupId;
        this.mapCoord = mapCoord;
    }

    /**
     * 获取地图坐标。
     *
     * @return 地图坐标
     */
    public FMMapCoord getMapCoord() {
        return mapCoord;
    }

    /**
     * 获取楼层组ID。
     *
     * @return 楼层组ID
     */
    public int getGroupId() {
        return groupId;
    }

    @Override
    public String toString() {
        // Calls toString on the coordinate, so a null mapCoord throws NullPointerException here.
        return "groupId:" + groupId + " mapCoor:" + mapCoord.toString();
    }

}
