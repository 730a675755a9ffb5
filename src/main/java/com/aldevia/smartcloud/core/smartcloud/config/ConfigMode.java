/*
 * Maps each network-configuration mode to an integer type code; UNKNOWN carries -1 and is the
 * fallback when a code matches no mode.
 */
package com.aldevia.smartcloud.core.smartcloud.config;

public enum ConfigMode {
    UNKNOWN(-1),
    CONFIG(1107),
    CONFIG_NATIVE(1113),
    SOFT_AP(1114),
    SOFT_AP_AND_CONFIG_NATIVE(1115),
    BLE(1116),
    BLE_AND_CONFIG_NATIVE(1117),
    THUNDER_AND_CONFIG_NATIVE(1118),
    THUNDER_AND_SOFT_AP(1119),
    SCAN(1903);

    int type;

    ConfigMode(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
