/*
 * Returns a device to a disconnected cloud state once its close-cloud-session task ends. It takes
 * the same path whether the task completed or failed, so a failed close still leaves no session
 * behind.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.task.Task;

class CloudCloseSessionCallback extends BaseTaskCallback<XLinkCoreDevice> {
    final static String TAG = "CloudCloseSessionCallback";

    @Override
    String getCallbackName() {
        return TAG;
    }

    @Override
    public void onComplete(Task<XLinkCoreDevice> task, XLinkCoreDevice xLinkCoreDevice) {
        disconnectDevice();
    }

    @Override
    public void onFail(Task<XLinkCoreDevice> task, XLinkCoreException e) {
        disconnectDevice();
    }

    private void disconnectDevice() {
        final XLinkInnerDevice innerDevice = XLinkDeviceManager.getInstance().getInnerDevice(deviceTag);
        if (innerDevice != null) {
            XLog.d(TAG, "close cloud session success and changed to DISCONNECTED:" + deviceTag);
            // Runs only for a device still registered under deviceTag. The finished callback is
            // released before the session and the cloud state are cleared.
            innerDevice.releaseCloudCloseSessionCallback();
            XLinkDeviceManager.getInstance().clearInnerDeviceSession(innerDevice);
            XLinkDeviceManager.getInstance().updateDeviceCloudState(deviceTag, false);
        }
    }
}
