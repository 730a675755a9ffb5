// Stand-in for the Tuya IPC camera SDK (not served): camera session events.
package com.tuya.smart.camera.camerasdk.typlayer.callback;

public abstract class AbsP2pCameraListener {
    public void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus) {
    }
}
