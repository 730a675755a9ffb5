// Stand-in for the Tuya IPC camera SDK (not served): tells when the video surface exists.
package com.tuya.smart.camera.middleware.widget;

public abstract class AbsVideoViewCallback {
    public void onCreated(Object view) {
    }
}
