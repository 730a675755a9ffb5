/*
 * Declares static native entry points. initDIJ is given a map file path and returns native
 * handles, and the other calls take a long mapID to plan routes, read results and lengths,
 * constrain coordinates, and update or finish a drawn navigation line.
 */
package com.norbetor.android.analysis.navi;

import com.norbetor.android.map.geometry.FMMapCoord;

import java.util.ArrayList;

/**
 * @jni com.norbetor.android.analysis.navi
 */
class JniNavi {
    public static native long[] initDIJ(String fmapPath);

    public static native int calcuRouteByCoords(long mapID, ArrayList<FMNaviResult> groupResults);

    /**
     * Takes the route mode as an int, together with the cross-group priority and the to-door flag
     * that FMRouteSetting holds.
     */
    public static native int calcuMixRouteEx(long mapID, int startGId, FMMapCoord start, int endGId,
                FMMapCoord end, int NaviMode, int routeCrossGroupPriority, boolean naviToDoor);

    public static native FMMapCoord pathConstraint(long mapID, int groupId, FMMapCoord src, FMMapCoord dest);

    public static native void updateNaviLineByLocation(long[] points, int groupId, FMMapCoord mapCoord, int mode,
                                                       boolean isRefreshFloor, boolean treble);

    public static native void finishNaviLine(long[] points);

    public static native ArrayList<FMNaviResult> getNaviResults(long mapID);

    public static native void showAllPath(long mapID, String allPath, long mapPtr, int mode);

    public static native double getRouteLengthEx(long mapID);

    public static native int[] getNaviGroups(long mapID);

    public static native void closeRC(long mapID, long rcID);

    public static native double[] naviConstraint(long mapID, ArrayList<FMMapCoord> naviResult, int mode, FMMapCoord size,
                FMMapCoord offset);

}
