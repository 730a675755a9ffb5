/*
 * Pairs a floor id with a point. The point is stored by reference, so changing its public x, y or
 * z changes this coordinate too.
 */
package com.norbetor.android.map.geometry;

/**
 * A map coordinate on one floor (group) of the map.
 */
public class FMGeoCoord {
    private final int groupId;
    private final FMMapCoord coord;

    public FMGeoCoord(int groupId, FMMapCoord coord) {
        this.groupId = groupId;
        this.coord = coord;
    }

    public int getGroupId() {
        return groupId;
    }

    public FMMapCoord getCoord() {
        return coord;
    }
}
