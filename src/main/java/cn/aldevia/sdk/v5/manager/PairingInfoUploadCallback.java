/*
 * HTTP callback for uploading one device's pairing info. Success removes the device from the
 * manager's pending uploads. Failure schedules a MSG_UPLOAD_PAIRING_INFO message on the manager's
 * handler 10 seconds later, unless one is already queued, so several failed uploads share a single
 * retry.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.restful.api.app.DeviceApi;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.handler.XHandlerable;
import cn.aldevia.sdk.common.handler.XLinkHandlerHelper;
import cn.aldevia.sdk.common.handler.XMessageable;
import cn.aldevia.sdk.common.http.SimpleHttpCallback;

/**
 * 上传配对信息的接口回调
 */
class PairingInfoUploadCallback extends SimpleHttpCallback<DeviceApi.DeviceInfo> {

    private static final String logTag = "DeviceMgrPairingInfoUploadCallback";

    //接口对应的设备
    String deviceTag;

    PairingInfoUploadCallback(String deviceTag){
        this.deviceTag = deviceTag;
    }

    @Override
    public void onSuccess(DeviceApi.DeviceInfo result) {
        XLog.d(logTag, null,  this.deviceTag," upload pairing info successfully and remove");
        XLinkDeviceManager.getInstance().removePairingInfoToUpload(deviceTag);
    }

    @Override
    public void onError(int code, Throwable cause) {
        XLog.d(logTag, null,  this.deviceTag," upload pairing info fail and try later");
        XHandlerable xHandlerable = XLinkDeviceManager.getInstance().handler;
        //稍后重新上传配对信息
        if(xHandlerable != null && !xHandlerable.hasXMessage(XLinkDeviceManager.MSG_UPLOAD_PAIRING_INFO)){
            XMessageable xMessageable = XLinkHandlerHelper.getInstance().getMessageable(XLinkDeviceManager.MSG_UPLOAD_PAIRING_INFO);
            XLinkDeviceManager.getInstance().handler.sendXMessageDelayed(xMessageable, 10 * 1000);
        }
    }
}
