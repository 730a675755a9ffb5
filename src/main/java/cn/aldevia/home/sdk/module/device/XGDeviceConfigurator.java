/*
 * Pairs a vendor key from vendor() with a configureDevice routine that reports a list of strings
 * through its callback.
 */
package cn.aldevia.home.sdk.module.device;

import cn.aldevia.home.sdk.XGCallBack;
import cn.aldevia.home.sdk.module.device.model.param.ConfigureDeviceParam;

import java.util.List;

/**
 * 设备配网器
 */
public interface XGDeviceConfigurator {

    String vendor();

    void configureDevice(ConfigureDeviceParam param, XGCallBack<List<String>> callback);
}
