/*
 * Holds one route step: the start floor group and coordinates, the end coordinates, the action
 * text, the target group, the facility name and the distance.
 */
package com.norbetor.android.analysis.navi;

import com.norbetor.android.map.geometry.FMMapCoord;

/**
 * One instruction of a route: where it starts and ends, what to do and how far.
 */
public class FMNaviDescriptionData {
    /**
     * Package-private fields. Only the start group id and the two coordinates can be read from
     * outside the package.
     */
    int groupId;
    FMMapCoord startCoord;
    FMMapCoord endCoord;
    String action;
    int targetGroupId;
    String facilityName;
    float distance;

    public int getStartGroupId() {
        return groupId;
    }

    public FMMapCoord getStartCoord() {
        return startCoord;
    }

    public FMMapCoord getEndCoord() {
        return endCoord;
    }
}
