/*
 * Holds one navigation update: the snapped and raw positions, heading angle, current instruction
 * with its text, and the remaining and off-route distances. Setters are package-private, so only
 * code in this package fills it, and callers read it through the public getters.
 */
package com.norbetor.android.analysis.navi;

import com.norbetor.android.map.geometry.FMGeoCoord;

/**
 * 导航信息
 */
public class FMNavigationInfo {

    /**
     * The position snapped onto the route; when no snapping happens it equals realPosition.
     */
    private FMGeoCoord position;

    private FMGeoCoord realPosition;

    private float angle;

    private FMNaviDescriptionData descData;

    private String naviText;

    /**
     * Remaining distance to the destination, stored as the truncated int total computed for the
     * current instruction.
     */
    private double surplusDistance;
    /**
     * How far the raw position lies from the route; zero when no snapping is done.
     */
    private double offsetDistance;

    /**
     * 获取校准后的坐标
     *
     * @return
     */
    public FMGeoCoord getPosition() {
        return position;
    }

    void setPosition(FMGeoCoord position) {
        this.position = position;
    }

    /**
     * 获取真实坐标
     *
     * @return
     */
    public FMGeoCoord getRealPosition() {
        return realPosition;
    }

    void setRealPosition(FMGeoCoord realPosition) {
        this.realPosition = realPosition;
    }

    /**
     * 获取导航角度
     *
     * @return
     */
    public float getAngle() {
        return angle;
    }

    void setAngle(float angle) {
        this.angle = angle;
    }

    /**
     * 获取剩余距离
     *
     * @return
     */
    public double getSurplusDistance() {
        return surplusDistance;
    }

    void setSurplusDistance(double surplusDistance) {
        this.surplusDistance = surplusDistance;
    }

    /**
     * 获取偏差距离
     *
     * @return
     */
    public double getOffsetDistance() {
        return offsetDistance;
    }

    void setOffsetDistance(double offsetDistance) {
        this.offsetDistance = offsetDistance;
    }

    /**
     * 获取导航文字（语音）
     *
     * @return
     */
    public String getNaviText() {
        return naviText;
    }

    void setNaviText(String naviText) {
        this.naviText = naviText;
    }

    /**
     * 获取导航描述数据
     *
     * @return
     */
    public FMNaviDescriptionData getDescData() {
        return this.descData;
    }

    void setDescData(FMNaviDescriptionData descriptionData) {
        this.descData = descriptionData;
    }
}
