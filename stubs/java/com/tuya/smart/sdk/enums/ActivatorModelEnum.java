// Stand-in for the Tuya device SDK (not served): Wi-Fi provisioning modes.
package com.tuya.smart.sdk.enums;

public enum ActivatorModelEnum {
    TY_EZ,
    TY_AP
}
