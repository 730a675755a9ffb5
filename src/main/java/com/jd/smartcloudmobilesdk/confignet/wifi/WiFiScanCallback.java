/*
 * A single-method listener that receives the list of devices a LAN scan found.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi;

import java.util.List;

public interface WiFiScanCallback {

    /**
     * Devices found on the LAN that wait to be set up.
     */
    void onScanResult(List<WiFiScanDevice> devices);
}
