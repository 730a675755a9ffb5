// Stand-in for the Aliyun device-center SDK (not served): progress of a provisioning.
package com.aliyun.alink.business.devicecenter.api.add;

import com.aliyun.alink.business.devicecenter.base.DCErrorCode;

public interface IAddDeviceListener {
    void onPreCheck(boolean success, DCErrorCode error);

    void onProvisionPrepare(int type);

    void onProvisioning();

    void onProvisionStatus(ProvisionStatus status);

    void onProvisionedResult(boolean success, DeviceInfo deviceInfo, DCErrorCode error);
}
