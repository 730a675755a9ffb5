/*
 * Holds one floor's part of a route result: its group id, its length and its list of points.
 */
package com.norbetor.android.analysis.navi;

import com.norbetor.android.map.geometry.FMMapCoord;

import java.util.ArrayList;

/**
 * 路算结果数据对象
 */

public class FMNaviResult {
    //楼层id
    private int groupId;
    //路径长度
    private double length;
    //路径线点
    private ArrayList<FMMapCoord> pointList = new ArrayList<>();

    /**
     * Copies the given points into this object's own list; a null list throws
     * NullPointerException.
     */
    public FMNaviResult(int groupId, double length, ArrayList<FMMapCoord> points) {
        this.groupId = groupId;
        this.length = length;
        this.pointList.addAll(points);
    }

    /**
     * Keeps the caller's list by reference, and length stays 0.
     */
    public FMNaviResult(int groupId, ArrayList<FMMapCoord> points) {
        this.groupId = groupId;
        this.pointList = points;
    }

    public int getGroupId(){
        return groupId;
    }

    public double getLength(){
        return length;
    }

    /**
     * Returns the internal list, so changes made by the caller alter this result.
     */
    public ArrayList<FMMapCoord> getPointList() {
        return pointList;
    }
}
