/*
 * Handles the result of pairing with a device over the local network. On success it clears the
 * used ticket, frees the callback slot and opens a local session; for a device with a non-zero id
 * it then uploads the pairing info. On failure it sets the device DISCONNECTED and immediately
 * retries the local connection unless the error is 100601.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.model.StateSource;
import cn.aldevia.sdk.core.model.XLinkCorePairingResult;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.v5.model.XDevice;

/**
 * 配对的回调
 */
class PairDeviceCallback extends BaseTaskCallback<XLinkCorePairingResult> {

    static final String logTag = "PairDeviceCallback";

    @Override
    String getCallbackName() {
        return logTag;
    }

    @Override
    void onFail(Task<XLinkCorePairingResult> task, XLinkCoreException exception) {
        XLinkInnerDevice innerDevice = XLinkDeviceManager.getInstance().getInnerDevice(deviceTag);
        if (innerDevice != null) {
            int errorCode = exception.getErrorCode();
            // For 100402 the current ticket goes to retryPairingFromCloud. If that allows a retry,
            // the default ticket is disabled for later attempts, and the ticket is cleared either
            // way.
            if (errorCode == 100402) {
                //配对票据不可用时尝试通过云端重试
                boolean enableRetry = XLinkDeviceManager.getInstance().retryPairingFromCloud(deviceTag, innerDevice.mTicketForPairing);
                if (enableRetry) {
                    //重试之后默认票据不再使用
                    innerDevice.mDefaultTicketDisabled = true;
                }
                innerDevice.mTicketForPairing = null;
            }

            XLog.d(logTag, null, this.deviceTag ," pairing for connection fail with ", exception.toString());
            //修改设备的状态
            XLinkDeviceManager.getInstance().changInnerDevState(innerDevice, XDevice.State.DISCONNECTED, StateSource.LOCAL);
            //需要断电重启的错误不再尝试连接
            if (errorCode != 100601) {
                XLinkDeviceManager.getInstance().tryConnectLocal(deviceTag, false);
            }
        }
    }

    @Override
    public void onComplete(Task<XLinkCorePairingResult> task, XLinkCorePairingResult xLinkCorePairingResult) {
        XLinkInnerDevice innerDevice = XLinkDeviceManager.getInstance().getInnerDevice(deviceTag);
        if (innerDevice != null) {
            XLog.d(logTag, "pairing success try open session:"+ innerDevice.getDeviceTag());
            // The ticket is single-use: it is dropped before the session opens.
            innerDevice.mTicketForPairing = null;
            //释放callback
            innerDevice.releasePairDeviceCallback();

            //配对成功开启本地的会话连接
            XLinkDeviceManager.getInstance().localOpenSession(innerDevice);

            //云端的设备存在则上传一下配对信息
            if (innerDevice.getDeviceId() != 0) {
                XLog.d(logTag, "try upload pairing info for device:"+ innerDevice.getDeviceTag());
                XLinkDeviceManager.getInstance().uploadDevicesPairingInfo(deviceTag);
            }
        }
    }
}
