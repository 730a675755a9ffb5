/*
 * Plain holder for a sub-device connection change, a MAC of macLen bytes and a one-byte state from
 * the listed codes, with no parsing or checks of its own.
 */
package cn.aldevia.sdk.core.model;

/**
 * 子设备连接状态改变事件对象。
 */

public class XLinkSubDeviceConnectionStateChangeEvent {


    public static final int CONNECTION_STATE_DISCONNECTED = 0;
    public static final int CONNECTION_STATE_CONNECTING = 1;
    public static final int CONNECTION_STATE_CONNECTED = 2;

    public byte macLen;
    /**
     * 长度对应{@link #macLen}。
     */
    public byte[] mac;

    /** 连接状态。
     * @see #CONNECTION_STATE_DISCONNECTED
     * @see #CONNECTION_STATE_CONNECTING
     * @see #CONNECTION_STATE_CONNECTED
     */
    public byte connectionState;

}
