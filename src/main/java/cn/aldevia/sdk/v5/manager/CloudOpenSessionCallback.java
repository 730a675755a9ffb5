/*
 * Reacts to the result of an open-cloud-session task for the device named by the inherited
 * deviceTag. On success it releases the stored open callback and marks the inner device opened. On
 * failure it clears the session and sets the cloud state to false instead.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.task.Task;

class CloudOpenSessionCallback extends BaseTaskCallback<XLinkCoreDevice> {
    final static String TAG = "CloudOpenSessionCallback";

    @Override
    String getCallbackName() {
        return TAG;
    }

    @Override
    public void onComplete(Task<XLinkCoreDevice> task, XLinkCoreDevice xLinkCoreDevice) {
        XLinkInnerDevice innerDevice = XLinkDeviceManager.getInstance().getInnerDevice(deviceTag);
        if (innerDevice != null) {
            innerDevice.releaseCloudOpenSessionCallback();
            XLinkDeviceManager.getInstance().markInnerDeviceOpened(innerDevice);
        }
    }

    @Override
    void onFail(Task<XLinkCoreDevice> task, XLinkCoreException e) {
        XLinkInnerDevice innerDevice = XLinkDeviceManager.getInstance().getInnerDevice(deviceTag);
        if (innerDevice != null) {
            XLinkDeviceManager.getInstance().clearInnerDeviceSession(innerDevice);
            XLinkDeviceManager.getInstance().updateDeviceCloudState(deviceTag, false);
        }
    }

    @Override
    protected boolean isIgnoreError(XLinkCoreException e) {
        // Keeps everything the base class already ignores and also treats error code 400203 as
        // ignorable.
        return super.isIgnoreError(e) || e.getErrorCode() == 400203;
    }
}
