/*
 * Receives local connection state changes from the core layer and forwards them to the device
 * manager. The core device data is first merged into the inner device's holder. CONNECTED then
 * triggers a local connect attempt and DISCONNECTED triggers local disconnect handling, while any
 * other state only updates the holder. Unknown tags are ignored.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.DeviceConnectionChangedListener;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.model.XLinkCoreLocalConnectionState;

/**
 * 局域网连接状态回调
 */
class LocalConnectStateListener implements DeviceConnectionChangedListener {

    static final String logTag = "LocalConnectStateImp";

    @Override
    public void onDeviceConnectionStateChanged(XLinkCoreLocalConnectionState xLinkCoreLocalConnectionState, XLinkCoreDevice xLinkCoreDevice) {
        String deviceTag = xLinkCoreDevice.getDeviceTag();
        XLinkInnerDevice innerDevice = XLinkDeviceManager.getInstance().getInnerDevice(deviceTag);
        if (innerDevice != null) {
            // The merge runs first, so the manager calls below see the latest core device data.
            innerDevice.getDeviceHolder().mergeWithCoreDevice(xLinkCoreDevice);

            if (xLinkCoreLocalConnectionState == XLinkCoreLocalConnectionState.CONNECTED) {
                //设备客户端已连接，尝试连接设备
                XLog.d(logTag, "device client info obtained and try connect device with local state changed to CONNECTED");
                XLinkDeviceManager.getInstance().tryConnectLocal(deviceTag, false);
            } else if (xLinkCoreLocalConnectionState == XLinkCoreLocalConnectionState.DISCONNECTED) {
                //设备客户端已断开，处理局域网断开
                XLog.d(logTag, "device client info obtained and disconnect device with local state to be DISCONNECTED");
                XLinkDeviceManager.getInstance().handleLocalDisconnected(innerDevice);
            }
        }
    }
}
