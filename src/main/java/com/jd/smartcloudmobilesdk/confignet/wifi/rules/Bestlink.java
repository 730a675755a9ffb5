/*
 * The constructor stores nothing, and BLGen always returns null whatever SSID and password it
 * gets, so callers must treat null as no rule.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi.rules;

/**
 * Sender rule for Bestlink Wi-Fi modules (config type 1112). The module's encoding is not known
 * here, so no rule is made and the caller reports that the device cannot be added.
 */
public class Bestlink {

    public Bestlink(String ssid, String pass) {
    }

    public String BLGen(String ssid, String pass) {
        return null;
    }
}
