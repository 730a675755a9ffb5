/*
 * Provides 2D vector helpers on FMMapCoord that use only x and y, plus clamping and degree/radian
 * conversion. Curve smoothing and angle computation are forwarded to native code.
 */
package com.norbetor.android.utils;

import com.norbetor.android.map.geometry.FMMapCoord;

import java.util.ArrayList;

/**
 * 数学计算
 */
public class FMMath {
    private FMMath() {
    }

    /**
     * 根据点集合构造函数曲线
     */
    public static void makeBezierSmooth(ArrayList<FMMapCoord> points, float maximum_angle) {
        // Always asks for 10 interpolated points. The native call returns nothing, so the caller
        // sees any smoothing only through the list it passed in.
        JniUtils.makeBezierSmooth(points, 10, maximum_angle);
    }

    /**
     * 获取点集合的角度
     */
    public static double[] getAnglesBetweenCoords(ArrayList<FMMapCoord> points) {
        return JniUtils.getPointAngles(points);
    }

    public static FMMapCoord add(FMMapCoord preCoord, FMMapCoord next) {
        // The z of the result is always 0, whatever z the inputs carry.
        return new FMMapCoord(preCoord.x + next.x, preCoord.y + next.y, 0.0);
    }

    public static FMMapCoord subtract(FMMapCoord preCoord, FMMapCoord next) {
        return new FMMapCoord(preCoord.x - next.x, preCoord.y - next.y, 0.0);
    }

    public static double length(FMMapCoord coord, FMMapCoord nextCoord) {
        double x = coord.x - nextCoord.x;
        double y = coord.y - nextCoord.y;
        return Math.sqrt(x * x + y * y);
    }

    public static double dot(FMMapCoord coord, FMMapCoord coord2) {
        // Both vectors are scaled to unit length first, so the result is the cosine of the angle
        // between them: (1,0) and (0,2) give 0, and (1,0) and (3,0) give 1. A zero-length vector
        // divides by zero and yields NaN.
        double length = Math.sqrt(coord.x * coord.x + coord.y * coord.y);
        double x = coord.x / length;
        double y = coord.y / length;
        length = Math.sqrt(coord2.x * coord2.x + coord2.y * coord2.y);
        return x * (coord2.x / length) + y * (coord2.y / length);
    }

    public static double cross(FMMapCoord coord, FMMapCoord coord2) {
        // The z component of the 2D cross product, positive when coord2 lies counterclockwise from
        // coord; for example, (1,0) and (0,1) give 1.
        return (coord.x * coord2.y) - (coord2.x * coord.y);
    }

    public static double projection(FMMapCoord coord, FMMapCoord coord1) {
        // The scalar projection of coord onto the direction of coord1; for example, (3,4) onto
        // (2,0) gives 3.
        double length = Math.sqrt(coord1.x * coord1.x + coord1.y * coord1.y);
        double x = coord1.x / length;
        double y = coord1.y / length;
        return coord.x * x + coord.y * y;
    }

    // 转单位向量
    public static FMMapCoord normalize(FMMapCoord coord) {
        double length = Math.sqrt(coord.x * coord.x + coord.y * coord.y);
        double x = coord.x / length;
        double y = coord.y / length;
        return new FMMapCoord(x, y);
    }

    public static double clamp(double value, double min, double max) {
        // Example: clamp(5, 0, 3) gives 3, and clamp(-1, 0, 3) gives 0.
        return (value < min) ? min : ((value > max) ? max : value);
    }

    public static long clamp(long value, long min, long max) {
        return (value < min) ? min : ((value > max) ? max : value);
    }

    public static double degreeToRad(double degree) {
        return ((degree * Math.PI) / 180);
    }

    public static double radToDegree(double rad) {
        return ((180 * rad) / Math.PI);
    }

}
