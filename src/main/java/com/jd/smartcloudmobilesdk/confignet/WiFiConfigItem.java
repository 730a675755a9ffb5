/*
 * The fields are public and mutable. All three constructors set productUuid, and the shorter ones
 * leave the rest null.
 */
package com.jd.smartcloudmobilesdk.confignet;

/**
 * What a Wi-Fi setup run needs: the network, its password, the product and, for one-step setup,
 * the device's MAC address. Fields are read directly.
 */
public class WiFiConfigItem {

    public String wifiSSID;
    public String wifiPwd;
    public String productUuid;
    public String deviceMac;

    /**
     * Leaves the SSID, password and MAC null, for setups that need only the product.
     */
    public WiFiConfigItem(String productUuid) {
        this.productUuid = productUuid;
    }

    public WiFiConfigItem(String wifiSSID, String wifiPwd, String productUuid) {
        // Delegates with a null MAC, which the one-step setup would need.
        this(wifiSSID, wifiPwd, productUuid, null);
    }

    public WiFiConfigItem(String wifiSSID, String wifiPwd, String productUuid, String deviceMac) {
        this.wifiSSID = wifiSSID;
        this.wifiPwd = wifiPwd;
        this.productUuid = productUuid;
        this.deviceMac = deviceMac;
    }
}
