/*
 * Handles the result of opening a local session. Success frees the callback slot, marks the device
 * CONNECTED with a local source and calls tryConnectLocal again. Failure marks the device
 * DISCONNECTED and retries after 5000 ms. For a fixed set of error codes, failure first deletes
 * the pairing session by MAC address and the session by tag, so the next attempt does not reuse
 * them.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.java.inner.XLinkCoreDeviceManager;
import cn.aldevia.sdk.core.model.StateSource;
import cn.aldevia.sdk.core.model.XLinkCoreOpenLocalSessionResult;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.v5.model.XDevice;

class LocalOpenSessionCallback extends BaseTaskCallback<XLinkCoreOpenLocalSessionResult> {

    static final String logTag = "LocalOpenSessionCallback";

    @Override
    public void onComplete(Task<XLinkCoreOpenLocalSessionResult> task, XLinkCoreOpenLocalSessionResult xLinkCoreOpenLocalSessionResult) {
        XLinkInnerDevice innerDevice = XLinkDeviceManager.getInstance().getInnerDevice(deviceTag);
        if (innerDevice != null) {
            XLog.d(logTag, "open local session success and changed to CONNECTED:"+ innerDevice.getDeviceTag());
            //释放callback
            innerDevice.releaseLocalOpenSessionCallback();
            //修改设备的状态
            XLinkDeviceManager.getInstance().changInnerDevState(innerDevice, XDevice.State.CONNECTED, StateSource.LOCAL);

            //同时尝试局域网的连接
            XLinkDeviceManager.getInstance().tryConnectLocal(deviceTag, false);
        }
    }

    @Override
    String getCallbackName() {
        return logTag;
    }

    @Override
    void onFail(Task<XLinkCoreOpenLocalSessionResult> task, XLinkCoreException exception) {
        XLinkInnerDevice innerDevice = XLinkDeviceManager.getInstance().getInnerDevice(deviceTag);
        //连接失败的情况， 可以尝试清除pairing相关的
        if (innerDevice != null) {
            int errorCode = exception.getErrorCode();
            // Codes 100901 to 100904, 400304 and 400305 clear the stored pairing and session
            // first; any other code goes straight to the state change and the delayed retry.
            switch (errorCode) {
                case 100901:
                case 100902:
                case 100903:
                case 100904:
                case 400304:
                case 400305:
                    XLog.d(logTag, "try repair with errorCode="+ errorCode +",srcException="+ exception.toString());
                    XLinkCoreDeviceManager.getInstance().deletePairingSession(innerDevice.getMacAddress());
                    XLinkCoreDeviceManager.getInstance().deleteSession(innerDevice.getDeviceTag());
                    break;
            }

            // This retry is delayed, unlike the immediate tryConnectLocal that follows a closed
            // session or a failed pairing.
            XLog.d(logTag, "device " + deviceTag + " open session for connection fail,changed to DISCONNECTED");
            //修改设备的状态
            XLinkDeviceManager.getInstance().changInnerDevState(innerDevice, XDevice.State.DISCONNECTED, StateSource.LOCAL);
            //5秒重试
            XLinkDeviceManager.getInstance().tryConnectLocalDelayed(deviceTag, 5000);
        }
    }
}
