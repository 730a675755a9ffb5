/*
 * Holds the points setFitView should bring into view, plus rotation, tilt, an all-floors flag and
 * the focused floor. Only getters are shown, so the angles start at 0, allFloorShow at false and
 * focusGid at -1.
 */
package com.norbetor.android.map;

import com.norbetor.android.map.geometry.FMGeoCoord;

import java.util.ArrayList;

/**
 * What setFitView should bring into view: the coordinates, the angles and the focused floor
 * (-1: the floor of the first coordinate).
 */
public class FMFitViewOption {
    /**
     * Kept by reference: the caller's list and this option share their contents.
     */
    private final ArrayList<FMGeoCoord> coordList;
    private double rotateAngle;
    private float tiltAngle;
    private int pointSize;
    private boolean allFloorShow;
    private int focusGid = -1;

    public FMFitViewOption(ArrayList<FMGeoCoord> coordList) {
        this.coordList = coordList;
        // Taken once here, so adding points to the list later leaves pointSize at the old count; a
        // null list throws NullPointerException.
        this.pointSize = coordList.size();
    }

    public ArrayList<FMGeoCoord> getCoordList() {
        return coordList;
    }

    public double getRotateAngle() {
        return rotateAngle;
    }

    public float getTiltAngle() {
        return tiltAngle;
    }

    public int getPointSize() {
        return pointSize;
    }

    public boolean isAllFloorShow() {
        return allFloorShow;
    }

    public int getFocusGid() {
        return focusGid;
    }
}
