/*
 * Holds perspective camera parameters, a field of view plus near and far planes, as floats stored
 * and returned unchanged.
 */
package com.norbetor.android.map;

/**
 * 3D视图相机参数信息类
 */
public class FMPerspectiveCameraInfo extends FMCameraInfo {

    private float cameraFov;
    private float zNear;
    private float zFar;

    public float getCameraFov() {
        return cameraFov;
    }

    public void setCameraFov(float cameraFov) {
        this.cameraFov = cameraFov;
    }

    public float getzNear() {
        return zNear;
    }

    public void setzNear(float zNear) {
        this.zNear = zNear;
    }

    public float getzFar() {
        return zFar;
    }

    public void setzFar(float zFar) {
        this.zFar = zFar;
    }
}
