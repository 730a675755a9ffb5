/*
 * Options for scanning by product id; defaults filter results, scan every 3 s and stop after 45 s.
 */
package cn.aldevia.home.sdk.module.device.model.param;

public class ScanDeviceParam {
    // 扫描的设备产品id
    public String productId; // 必填
    // 是否过滤扫描出的设备，默认true
    public boolean filterDevices = true;
    // 每次扫描的时间间隔，单位毫秒，默认3s
    public int retryInterval = 3000;
    // 总的超时时间，单位毫秒，默认45s
    public int totalTimeout = 45000;
}
