/*
 * Sub-device scan options by product and gateway; flag defaults to -1, retries to 3 s, timeout to
 * 45 s.
 */
package cn.aldevia.home.sdk.module.device.model.param;

import cn.aldevia.home.sdk.module.device.model.XGDevice;

public class ScanSubDeviceParam {
    public int flag = -1;
    public String productId; // 必填，根据产品id扫描子设备
    public XGDevice gatewayDevice; // 网关设备（必填）
    public int retryInterval = 3000;// 每次扫描的时间间隔，单位毫秒，默认3s
    public int totalTimeout = 45000;// 总的超时时间，单位毫秒，默认45s
}
