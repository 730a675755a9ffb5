/*
 * Unchangeable snapshot of a device's mode, connection state and paired-device count; the
 * constructor stores all three values without range checks.
 */
package cn.aldevia.sdk.core.model;

public class XLinkDeviceStatus {
    public static final int CONNECTION_STATE_DISCONNECTED = 0;
    public static final int CONNECTION_STATE_CONNECTING = 1;
    public static final int CONNECTION_STATE_CONNECTED = 2;
    public static final int MODE_NORMAL = 1;

    public final int mode;
    public final int connectionState;
    public final int pairedDeviceCount;

    public XLinkDeviceStatus(int mode, int connectionState, int pairedDeviceCount) {
        this.mode = mode;
        this.connectionState = connectionState;
        this.pairedDeviceCount = pairedDeviceCount;
    }


}
