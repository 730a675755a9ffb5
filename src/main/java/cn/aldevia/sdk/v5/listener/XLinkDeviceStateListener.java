/*
 * Two callbacks, each for one device: a new connection State, or an Event describing some other
 * change.
 */
package cn.aldevia.sdk.v5.listener;

import cn.aldevia.sdk.v5.model.XDevice;

/**
 * Told about device connection states and device changes (subscription, info, properties).
 */
public interface XLinkDeviceStateListener {

    void onDeviceStateChanged(XDevice device, XDevice.State state);

    void onDeviceChanged(XDevice device, XDevice.Event event);
}
