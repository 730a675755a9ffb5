/*
 * Pairs a Wi-Fi SSID with its password in one mutable holder; nothing checks either value, so both
 * may be null or empty.
 */
package com.aldevia.smartcloud.ui.device.config.bean;

public class SelectedWiFiInfo {

    private String ssid;
    private String password;

    public SelectedWiFiInfo(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
