/*
 * Gson response model holding the device id returned after subscribing a Bluetooth device.
 */
package cn.aldevia.api.model.deviceapi.response;

import com.google.gson.annotations.SerializedName;

/**
 *
 * 蓝牙设备订阅结果
 */

public class ResponseDeviceBluetoothDeviceSubscribe {
    @SerializedName("device_id")
    public String deviceId;
}
