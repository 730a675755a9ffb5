/*
 * Stores camera settings for navigation: whether gestures are disabled, zoom and tilt targets that
 * each have an animation flag, whether the view follows position and heading, restore flags, and a
 * distance limit. Zoom level and tilt angle default to -1. The animation and restore flags have no
 * accessors here, so only code in the same package can reach them.
 */
package com.norbetor.android.analysis.navi;

public class FMNaviOption {
    private boolean disableGesture;
    /**
     * -1 is the starting value until setZoomLevel is called.
     */
    private float zoomLevel = -1;
    boolean zoomAnimated;
    private boolean followPosition = true;
    private boolean followAngle = true;
    private double tiltAngle = -1;
    boolean tiltAnimated;
    boolean restoreZoomLevel = true;
    boolean restoreTiltAngle = true;
    private double needMoveToCenterMaxDistance = 10;//默认定位点到底图中心点距离的最大使用10M，超过此值马上移动到中心点

    public void setDisableGesture(boolean disableGesture) {
        this.disableGesture = disableGesture;
    }

    public boolean isDisableGesture() {
        return disableGesture;
    }

    public float getZoomLevel() {
        return zoomLevel;
    }

    /**
     * The zoom value and its animation flag are always set together.
     */
    public void setZoomLevel(float zoom, boolean animation) {

        this.zoomLevel = zoom;
        this.zoomAnimated = animation;
    }

    public boolean isFollowPosition() {
        return followPosition;
    }

    public void setFollowPosition(boolean followPosition) {
        this.followPosition = followPosition;
    }

    public boolean isFollowAngle() {
        return followAngle;
    }

    public void setFollowAngle(boolean followAngle) {
        this.followAngle = followAngle;
    }

    public double getTiltAngle() {
        return tiltAngle;
    }

    /**
     * The tilt value and its animation flag are set together, like the zoom setter.
     */
    public void setTiltAngle(double tiltAngle, boolean animation) {

        this.tiltAngle = tiltAngle;
        this.tiltAnimated = animation;
    }

    public void setNeedMoveToCenterMaxDistance(double needMoveToCenterMaxDistance) {
        this.needMoveToCenterMaxDistance = needMoveToCenterMaxDistance;
    }

    public double getNeedMoveToCenterMaxDistance() {
        return needMoveToCenterMaxDistance;
    }
}
