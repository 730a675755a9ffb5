package com.norbetor.android.map;

import com.norbetor.android.map.geometry.FMMapCoord;

/**
 * 地图的范围类。
 * <p>包含地图横向和纵向范围。</p>
 */
public class FMMapExtent {
    private double minX;
    private double minY;
    private double maxX;
    private double maxY;

    /**
     * Nothing here checks that min is not above max; if it were, isInside would return false for
     * every coordinate.
     */
    protected FMMapExtent(double minX, double minY, double maxX, double maxY) {
        super();
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    /**
     * The no-argument form leaves all four bounds at 0.0, and with that extent isInside never
     * returns true.
     */
    protected FMMapExtent() {
        super();
    }

    /**
     * 获取地图范围横向最小值。
     *
     * @return 地图范围横向最小值
     */
    public double getMinX() {
        return minX;
    }

    /**
     * 设置地图范围横向最小值。
     *
     * @param minX 地图范围横向最小值
     */
    public void setMinX(double minX) {
        this.minX = minX;
    }

    /**
     * 获取地图范围纵向最小值。
     *
     * @return 地图范围纵向最小值
     */
    public double getMinY() {
        return minY;
    }

    /**
     * 设置地图范围纵向最小值。
     *
     * @param minY 地图范围纵向最小值
     */
    public void setMinY(double minY) {
        this.minY = minY;
    }

    /**
     * 获取地图范围横向最大值。
     *
     * @return 地图范围横向最大值
     */
    public double getMaxX() {
        return maxX;
    }

    /**
     * 设置地图范围横向最大值。
     *
     * @param maxX 地图范围横向最大值
     */
    public void setMaxX(double maxX) {
        this.maxX = maxX;
    }

    /**
     * 获取地图范围纵向最大值。
     *
     * @return 地图范围纵向最大值
     */
    public double getMaxY() {
        return maxY;
    }

    /**
     * 设置地图范围纵向最大值。
     *
     * @param maxY 地图范围纵向最大值
     */
    public void setMaxY(double maxY) {
        this.maxY = maxY;
    }

    /**
     * 判断坐标是否在地图范围内。
     *
     * @param coord 坐标
     * @return true:在地图范围内, false:不在地图范围内
     */
    public boolean isInside(FMMapCoord coord) {
        // The bounds are exclusive, so a point exactly on an edge counts as outside; for example,
        // with minX 0 and maxX 10, x = 10 returns false. A null coord throws NullPointerException.
        return coord.x > minX && coord.x < maxX && coord.y > minY && coord.y < maxY;
    }

    @Override
    public String toString() {
        return "minX: " + minX + " minY: "
                + minY + " maxX: " + maxX + " maxY: " + maxY;
    }
}
