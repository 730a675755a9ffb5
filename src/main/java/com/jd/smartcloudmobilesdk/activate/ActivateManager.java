/*
 * Public entry point that forwards device activation and binding to a single ActivateBindImpl.
 * That instance holds the in-progress MAC list and the callback, so all calls on one manager share
 * them.
 */
package com.jd.smartcloudmobilesdk.activate;

import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiScanDevice;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;

import java.util.List;

/**
 * Description :  设备激活绑定入口类 <br>
 */
public class ActivateManager {

    private ActivateBindImpl activateBind = new ActivateBindImpl();

    /**
     * 单个设备激活绑定。
     */
    public void activateBindDevice(WiFiScanDevice wiFiScanDevice, BindCallback bindCallback) {
        if (activateBind != null) {
            activateBind.activateBindDevice(wiFiScanDevice, bindCallback);
        }
    }

    /**
     * 多个设备激活绑定，清除已有的feed_id。
     */
    public void activateBindDevice(List<WiFiScanDevice> wiFiScanDeviceList, BindCallback bindCallback) {
        // The list form always clears existing feed ids, so every device is activated anew. The
        // single-device form instead keeps a feed id and queries bind status first.
        if (activateBind != null) {
            activateBind.activateBindDevice(true, wiFiScanDeviceList, bindCallback);
        }
    }

    /**
     * 多个设备强制激活绑定，清除已有的feed_id。
     */
    private void activateBindDeviceForce(List<WiFiScanDevice> wiFiScanDeviceList, BindCallback bindCallback) {
        if (activateBind != null) {
            activateBind.activateBindDevice(true, wiFiScanDeviceList, bindCallback);
        }
    }


    /**
     * 查询设备的JAVS状态
     */
    public static void checkJAVSStatus(final String productId, final String deviceId, final ResponseCallback responseCallback){
        // Static, so it uses no manager state.
        ActivateBindImpl.checkJAVSStatus(productId, deviceId, responseCallback);
    }
}
