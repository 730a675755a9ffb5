/*
 * Gson model pairing a numeric device id with the authority to grant on it when sharing.
 */
package cn.aldevia.home.sdk.module.device.model;

import cn.aldevia.restful.XLinkRestfulEnum;

import com.google.gson.annotations.SerializedName;

public class XGShareDevice {
    @SerializedName("device_id")
    public int deviceId;
    public XLinkRestfulEnum.DeviceAuthority authority;
}
