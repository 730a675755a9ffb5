// Stand-in for the Tuya IPC camera SDK (not served): a camera device, so it only answers what it knows locally.
package com.tuya.smart.android.camera.sdk;

public final class TuyaIPCSdk {
    public static final int P2P_TYPE_UNKNOWN = -1;

    private TuyaIPCSdk() {
    }

    public static CameraInstance getCameraInstance() {
        return new CameraInstance();
    }

    public static final class CameraInstance {
        /**
         * Always P2P_TYPE_UNKNOWN, unlike the Tuya SDK, which reports the camera's own type.
         */
        public int getP2PType(String devId) {
            return P2P_TYPE_UNKNOWN;
        }
    }
}
