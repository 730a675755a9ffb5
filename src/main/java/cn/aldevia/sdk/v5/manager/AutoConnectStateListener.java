/*
 * Starts a local-network connection when a device reports CONNECTED, but only if a local
 * connection was requested for it and none exists yet; every other state and all device change
 * events are ignored.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.v5.listener.XLinkDeviceStateListener;
import cn.aldevia.sdk.v5.model.XDevice;

/**
 * 设备状态监听，当设备连接之后检测是否已经局域网连接，如没有则执行局域网连接
 */
public class AutoConnectStateListener implements XLinkDeviceStateListener{

    @Override
    public void onDeviceStateChanged(XDevice device, XDevice.State state) {
        if (state == XDevice.State.CONNECTED) {
            String deviceTag = device.getDeviceTag();
            // The inner device is looked up by tag on the manager singleton; a tag with no inner
            // device is skipped.
            XLinkInnerDevice innerDevice = XLinkDeviceManager.getInstance().getInnerDevice(deviceTag);
            if (innerDevice != null && innerDevice.isRequestLocalConnection() && !innerDevice.isLocalConnected()) {
                //已经存在局域网的连接请求但是目前还没有局域网连接， 则进行局域网连接
                XLinkDeviceManager.getInstance().connectDeviceLocal(innerDevice.getDeviceTag());
            }
        }
    }

    @Override
    public void onDeviceChanged(XDevice device, XDevice.Event event) {

    }


}
