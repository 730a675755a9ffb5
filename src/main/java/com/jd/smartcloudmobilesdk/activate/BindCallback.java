/*
 * Reports the outcome of binding one scanned Wi-Fi device through one of three methods. Each
 * method is given the device, so the receiver can tell which device an answer belongs to.
 */
package com.jd.smartcloudmobilesdk.activate;

import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiScanDevice;

public interface BindCallback {

    void onSuccess(WiFiScanDevice scanDevice, BindResult bindResult);

    /**
     * The cloud answered with an error.
     */
    void onError(WiFiScanDevice scanDevice, String response);

    /**
     * The request or the device command failed.
     */
    void onFailure(WiFiScanDevice scanDevice, String response);
}
