// Stand-in for the Aliyun device-center SDK (not served): provisioning needs the device and the Aliyun cloud, so it reports failure.
package com.aliyun.alink.business.devicecenter.api.add;

import android.content.Context;

import com.aliyun.alink.business.devicecenter.base.DCErrorCode;

public final class AddDeviceBiz {
    private static final AddDeviceBiz INSTANCE = new AddDeviceBiz();

    private DeviceInfo device;

    private AddDeviceBiz() {
    }

    public static AddDeviceBiz getInstance() {
        return INSTANCE;
    }

    public void setDevice(DeviceInfo device) {
        this.device = device;
    }

    public void startAddDevice(Context context, IAddDeviceListener listener) {
        DeviceInfo info = device != null ? device : new DeviceInfo();
        listener.onProvisionedResult(false, info, DCErrorCode.notAvailable());
    }

    /**
     * Empty body: the network name and password go nowhere, unlike the SDK, which hands them to
     * the device being provisioned.
     */
    public void toggleProvision(String ssid, String password, int timeoutSeconds) {
    }

    public void stopAddDevice() {
        device = null;
    }
}
