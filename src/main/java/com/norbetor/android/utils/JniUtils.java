/*
 * Declares the native calls behind the coordinate transformer and FMMath. createCoordTransformer
 * returns a handle that the setter and transform calls take as nativePtr, so a transformer has to
 * be created before those calls are used.
 */
package com.norbetor.android.utils;

import com.norbetor.android.map.geometry.FMMapCoord;

import java.util.ArrayList;

/**
 * 自定义Jni调用
 */
class JniUtils {
    public static native long createCoordTransformer();

    public static native void setNorbetorCoordinate(long nativePtr, FMMapCoord coord1, FMMapCoord coord2, FMMapCoord coord3);

    /* 设备经纬度坐标 */
    public static native void setLocateCoordinate(long nativePtr, double lon1, double lat1, double lon2, double lat2);

    /**
     * 设备经纬度坐标和地图坐标的转换,比如经纬度变为地图坐标
     */
    public static native FMMapCoord transform(long nativePtr, double arg1, double arg2);

    public static native void makeBezierSmooth(ArrayList<FMMapCoord> coord_pair, int num_inter_points, float maximum_angle);

    public static native double[] getPointAngles(ArrayList<FMMapCoord> pointAngles);
}
