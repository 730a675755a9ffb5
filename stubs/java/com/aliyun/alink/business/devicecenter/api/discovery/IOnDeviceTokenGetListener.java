// Stand-in for the Aliyun device-center SDK (not served): answer of a device-token request.
package com.aliyun.alink.business.devicecenter.api.discovery;

public interface IOnDeviceTokenGetListener {
    void onSuccess(String token);

    void onFail(String reason);
}
