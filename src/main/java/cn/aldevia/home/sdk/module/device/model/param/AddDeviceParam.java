/*
 * Options for adding a device, all defaulted at construction except device; connectLocal copies
 * the SDK's local auto-connection setting at that moment, or is false when no config exists.
 */
package cn.aldevia.home.sdk.module.device.model.param;

import cn.aldevia.home.sdk.module.device.model.XGDevice;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;

public class AddDeviceParam {
    // 添加的设备
    public XGDevice device; // 必填
    // 是否清除配网前缓存。如配网流程被中断，是否需要清除配网前保存的信息，默认true
    public boolean clearCache = true;
    // 是否自动连接局域网
    public boolean connectLocal = XLinkSDK.getConfig() != null && XLinkSDK.getConfig().isEnableLocalNetworkAutoConnection();
    // 云端扫描设备后，若未配网成功，是否需要订阅消息，扫描设备超时或配网超时，才会额外查询mqtt订阅信息，提升成功率。一般可以为true
    public boolean needSubscription = true;
    // 配网过程总超时时长，单位毫秒
    public int totalTimeout = 45000;
}
