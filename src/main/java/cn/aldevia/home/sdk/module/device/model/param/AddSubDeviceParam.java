/*
 * Options for adding a sub-device through its gateway; device and gatewayDevice must be set, while
 * connectLocal snapshots the SDK's auto-connection setting when constructed, false without config.
 */
package cn.aldevia.home.sdk.module.device.model.param;

import cn.aldevia.home.sdk.module.device.model.XGDevice;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;

public class AddSubDeviceParam {
    // 添加的子设备
    public XGDevice device; // 必填
    // 网关设备
    public XGDevice gatewayDevice; // 必填
    // 是否需要自动连接局域网
    public boolean connectLocal = XLinkSDK.getConfig() != null && XLinkSDK.getConfig().isEnableLocalNetworkAutoConnection();
    // 云端扫描设备后，若未配网成功，是否需要订阅消息，扫描设备超时或配网超时，才会额外查询mqtt订阅信息，提升成功率。一般可以为true
    public boolean needSubscription = true;
    // 配网过程总超时时长，单位毫秒
    public int totalTimeout = 45000;
}
