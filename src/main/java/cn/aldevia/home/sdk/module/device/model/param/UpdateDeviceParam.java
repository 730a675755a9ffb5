package cn.aldevia.home.sdk.module.device.model.param;

/**
 * Only name is required; productId and sn may be null.
 */
public class UpdateDeviceParam {
    public String deviceId; // 设备id
    public String productId;// 选填 产品id
    public String name; // 必填
    public String sn;// 选填 外部SN码，用于对接三方平台
}
