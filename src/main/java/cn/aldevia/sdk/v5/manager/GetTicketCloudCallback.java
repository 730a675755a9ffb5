/*
 * Handles the result of fetching a pairing ticket from the cloud for one device. On success it
 * stores the ticket on the inner device, frees its callback slot and, if the device client is
 * already connected, starts pairing at once. On failure it marks the device DISCONNECTED and
 * schedules a local reconnect 5000 ms later. Both paths do nothing once the tag no longer maps to
 * an inner device.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.java.inner.XLinkCoreDeviceManager;
import cn.aldevia.sdk.core.model.StateSource;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.v5.model.XDevice;

/**
 * 从云端获取票据的回包
 */
class GetTicketCloudCallback extends BaseTaskCallback<byte[]>{

    static final String logTag = "GetTicketCloudCallback";

    @Override
    String getCallbackName() {
        return logTag;
    }

    @Override
    void onFail(Task<byte[]> task, XLinkCoreException exception) {
        XLinkInnerDevice innerDevice = XLinkDeviceManager.getInstance().getInnerDevice(deviceTag);
        if (innerDevice != null) {
            XLog.d(logTag, deviceTag + " get cloud ticket for connection fail:"+exception);
            //修改设备的状态
            XLinkDeviceManager.getInstance().changInnerDevState(innerDevice, XDevice.State.DISCONNECTED, StateSource.LOCAL);
            //尝试通知重试
            XLinkDeviceManager.getInstance().tryConnectLocalDelayed(deviceTag, 5000);
        }
    }

    @Override
    public void onComplete(Task<byte[]> task, byte[] mTicketForPairing) {
        XLinkInnerDevice innerDevice = XLinkDeviceManager.getInstance().getInnerDevice(deviceTag);
        if (innerDevice != null) {
            XLog.d(logTag, null, innerDevice.getDeviceTag()," get ticket cloud success");
            //把ticket放入到设备信息中
            innerDevice.mTicketForPairing = mTicketForPairing;
            //释放callback
            innerDevice.releaseGetTicketCloudCallback();

            //如果当前连接成功则立即进行设备配对
            if (XLinkCoreDeviceManager.getInstance().isDeviceClientConnected(innerDevice.getDeviceTag())) {
                XLog.d(logTag, null, innerDevice.getDeviceTag()," device client already connected and try paring");
                XLinkDeviceManager.getInstance().tryPairDevice(innerDevice);
            }
        }
    }


}
