/*
 * Carries the description of a loaded map: the world extent, the current centre, the default
 * centre and the default group ids, the current scale and the supported scale levels, plus the
 * list of floor groups. Protected setters fill the fields from inside the package. Public getters
 * expose them, and the two centre getters turn the raw x/y/z and default-centre components into
 * FMMapCoord objects the first time they are asked for.
 */
package com.norbetor.android.map;

import com.norbetor.android.map.geometry.FMMapCoord;

import java.util.ArrayList;

/**
 * 地图信息类。包括楼层组集合、地图中心、地图范围等信息。
 */
public class FMMapInfo {
    /**
     * These components are read only when getMapCenter first builds its cached coordinate.
     */
    private double x;
    private double y;
    private double z;
    private double minX;
    private double minY;
    private double maxX;
    private double maxY;
    private int[] defGid;
    private double defCenX;
    private double defCenY;
    private double defCenZ;
    private float scale;
    private float[] scaleLevels;
    private ArrayList<FMGroupInfo> groups;
    /**
     * This is a lazy cache. It stays null until the first getMapCenter call and is never rebuilt,
     * so a setX, setY or setZ made after that call does not change the returned centre.
     */
    private FMMapCoord mapCenter = null;
    /**
     * The same lazy caching applies here. It is built from defCenX, defCenY and defCenZ on the
     * first call, and later changes to those fields are not reflected.
     */
    private FMMapCoord defaultMapCenter = null;

    protected FMMapInfo() {
        super();
    }

    protected void setX(double x) {
        this.x = x;
    }

    protected void setY(double y) {
        this.y = y;
    }

    protected void setZ(double z) {
        this.z = z;
    }

    protected void setMinX(double minX) {
        this.minX = minX;
    }

    protected void setMinY(double minY) {
        this.minY = minY;
    }

    protected void setMaxX(double maxX) {
        this.maxX = maxX;
    }

    protected void setMaxY(double maxY) {
        this.maxY = maxY;
    }

    /**
     * The array reference is kept as passed. getDefGid returns that same array, so changes made
     * through either reference are seen by both.
     */
    protected void setDefGid(int[] defGid) {
        this.defGid = defGid;
    }

    protected void setDefCenX(double defCenX) {
        this.defCenX = defCenX;
    }

    protected void setDefCenY(double defCenY) {
        this.defCenY = defCenY;
    }

    protected void setDefCenZ(double defCenZ) {
        this.defCenZ = defCenZ;
    }

    protected void setScale(float scale) {
        this.scale = scale;
    }

    protected void setScaleLevels(float[] scaleLevels) {
        this.scaleLevels = scaleLevels;
    }

    /**
     * The list reference is stored directly. getGroups hands back the same list, and getGroupSize
     * counts its elements.
     */
    protected void setGroups(ArrayList<FMGroupInfo> groups) {
        this.groups = groups;
    }

    /**
     * 获取楼层组集合的大小。
     *
     * @return 楼层组集合的大小
     */
    public int getGroupSize() {
        // A null list counts as zero groups instead of throwing, so callers may check the size
        // before setGroups has been called.
        return groups == null ? 0 : groups.size();
    }

    /**
     * 获取地图的中心点。
     *
     * @return 地图的中心点
     */
    public FMMapCoord getMapCenter() {
        if (mapCenter == null) {
            // The coordinate is created once, and every later call returns the same instance.
            mapCenter = new FMMapCoord(x, y, z);
        }
        return this.mapCenter;
    }

    /**
     * 获取地图坐标系世界范围最小横坐标。
     *
     * @return 地图坐标系世界范围最小横坐标
     */
    public double getMinX() {
        return minX;
    }

    /**
     * 获取地图坐标系世界范围最小纵坐标。
     *
     * @return 地图坐标系世界范围最小纵坐标
     */
    public double getMinY() {
        return minY;
    }

    /**
     * 获取地图坐标系世界范围最大横坐标。
     *
     * @return 地图坐标系世界范围最大横坐标
     */
    public double getMaxX() {
        return maxX;
    }

    /**
     * 获取地图坐标系世界范围最大纵坐标。
     *
     * @return 地图坐标系世界范围最大纵坐标
     */
    public double getMaxY() {
        return maxY;
    }

    /**
     * 获取地图初始化Gid集合。
     *
     * @return 地图初始化Gid集合
     */
    public int[] getDefGid() {
        return defGid;
    }

    /**
     * 获取地图初始化中心点坐标。
     *
     * @return 地图初始化中心点坐标
     */
    public FMMapCoord getDefaultMapCenter() {
        if (defaultMapCenter == null) {
            defaultMapCenter = new FMMapCoord(defCenX, defCenY, defCenZ);
        }
        return this.defaultMapCenter;
    }

    /**
     * 获取当前距离比例尺。
     *
     * @return 当前距离比例尺
     */
    public float getScale() {
        return scale;
    }

    /**
     * 获取地图支持的比例尺等级集合。
     *
     * @return 地图支持的比例尺等级集合
     */
    public float[] getScaleLevels() {
        return scaleLevels;
    }

    /**
     * 获取地图的楼层组集合。
     *
     * @return 楼层组集合
     */
    public ArrayList<FMGroupInfo> getGroups() {
        return groups;
    }

}
