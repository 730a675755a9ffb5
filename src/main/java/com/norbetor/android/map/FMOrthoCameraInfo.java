/*
 * Holds the six bounds of an orthographic view volume: left, right, bottom, top, near and far.
 * Each is a plain double with a getter and setter that store values as given, with no check that
 * left < right, bottom < top or near < far.
 */
package com.norbetor.android.map;

/**
 * 2D视图相机参数信息类
 */
public class FMOrthoCameraInfo extends FMCameraInfo {
    private double left;
    private double right;
    private double bottom;
    private double top;
    private double zNear;
    private double zFar;

    public double getLeft() {
        return left;
    }

    public void setLeft(double left) {
        this.left = left;
    }

    public double getRight() {
        return right;
    }

    public void setRight(double right) {
        this.right = right;
    }

    public double getBottom() {
        return bottom;
    }

    public void setBottom(double bottom) {
        this.bottom = bottom;
    }

    public double getTop() {
        return top;
    }

    public void setTop(double top) {
        this.top = top;
    }

    public double getzNear() {
        return zNear;
    }

    public void setzNear(double zNear) {
        this.zNear = zNear;
    }

    public double getzFar() {
        return zFar;
    }

    public void setzFar(double zFar) {
        this.zFar = zFar;
    }
}
