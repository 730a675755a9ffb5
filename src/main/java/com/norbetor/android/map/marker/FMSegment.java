/*
 * Holds one piece of a polyline: a group id, a layer id and its own list of points.
 */
package com.norbetor.android.map.marker;

import com.norbetor.android.map.geometry.FMMapCoord;

import java.util.ArrayList;

/**
 * 段，类似线条段
 *
 * 由FMSegment对象组成的FMLineMarker折线
 */
public class FMSegment implements Cloneable {
    private int groupId = 1; // 组ID
    private int layerId = 1; // 层ID
    private ArrayList<FMMapCoord> points = new ArrayList<>(); // 当前段的点集

    protected FMSegment(int groupId, int layerId, ArrayList<FMMapCoord> points) {
        this.groupId = groupId;
        this.layerId = layerId;
        // Copies the given points, so the caller's list is not shared with this segment.
        this.points.addAll(points);
    }

    protected int getLayerId() {
        return layerId;
    }

    protected void setLayerId(int layerId) {
        this.layerId = layerId;
    }

    /**
     * 构造函数，创建线段对象
     *
     * @param groupId 组ID
     * @param points  坐标集
     */
    public FMSegment(int groupId, ArrayList<FMMapCoord> points) {
        // Segments built through this public constructor always get layer 1.
        this(groupId, 1, points);
    }

    /**
     * 获得组ID
     *
     * @return 组ID
     */
    public int getGroupId() {
        return groupId;
    }

    /**
     * 设置组ID
     *
     * @param groupId 组ID
     */
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * 获得当前线段点集
     *
     * @return 获得当前线段点集
     */
    public ArrayList<FMMapCoord> getPoints() {
        // Returns the internal list, so edits made through it change this segment.
        return points;
    }

    /**
     * 向线段添加点
     *
     * @param points 线段点集合
     */
    public void setPoints(ArrayList<FMMapCoord> points) {
        // Appends rather than replaces: setting three points twice leaves six.
        this.points.addAll(points);
    }

    /**
     * 清除线段所有顶点
     */
    public void clear() {
        // Empties the point list in place, so a list obtained earlier from getPoints is emptied
        // too.
        this.points.clear();
    }

    @Override
    public String toString() {
        return "groupId: " + this.groupId + " point size: " + this.points.size();
    }
}
