/*
 * Handles the result of closing a device's local session. Success and failure end the same way:
 * the device is set to DISCONNECTED with a local source, and a new local connection attempt starts
 * at once. Only success also logs and frees the callback slot on the inner device. Neither path
 * does anything when the tag has no inner device.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.model.StateSource;
import cn.aldevia.sdk.core.model.XLinkCoreOpenLocalSessionResult;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.v5.model.XDevice;

class LocalCloseSessionCallback extends BaseTaskCallback<XLinkCoreOpenLocalSessionResult> {

    static final String logTag = "LocalCloseSessionCallback";

    @Override
    public void onComplete(Task<XLinkCoreOpenLocalSessionResult> task, XLinkCoreOpenLocalSessionResult xLinkCoreOpenLocalSessionResult) {
        XLinkInnerDevice innerDevice = XLinkDeviceManager.getInstance().getInnerDevice(deviceTag);
        if (innerDevice != null) {
            XLog.d(logTag, "close local session success and changed to DISCONNECTED:"+ innerDevice.getDeviceTag());

            //释放callback
            innerDevice.releaseLocalCloseSessionCallback();
            //修改设备的状态
            XLinkDeviceManager.getInstance().changInnerDevState(innerDevice, XDevice.State.DISCONNECTED, StateSource.LOCAL);
            //同时尝试局域网的连接
            XLinkDeviceManager.getInstance().tryConnectLocal(deviceTag, false);
        }

    }

    @Override
    String getCallbackName() {
        return logTag;
    }

    /**
     * Unlike the success path, this path leaves the close-session callback unreleased. The base
     * class's ignorable codes never reach here, so those failures trigger neither the state change
     * nor the reconnect.
     */
    @Override
    void onFail(Task<XLinkCoreOpenLocalSessionResult> task, XLinkCoreException exception) {
        XLinkInnerDevice innerDevice = XLinkDeviceManager.getInstance().getInnerDevice(deviceTag);
        if (innerDevice != null) {
            //修改设备的状态
            XLinkDeviceManager.getInstance().changInnerDevState(innerDevice, XDevice.State.DISCONNECTED, StateSource.LOCAL);
            //同时尝试局域网的连接
            XLinkDeviceManager.getInstance().tryConnectLocal(deviceTag, false);
        }
    }

}
