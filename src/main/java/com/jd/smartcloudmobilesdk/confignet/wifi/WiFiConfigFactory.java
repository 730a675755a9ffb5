/*
 * Maps a provisioning type code to a new WiFiConfig object; WiFiConfigManager calls it once per
 * session start, and it returns null for a code that matches no case.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi;

class WiFiConfigFactory {

    static final String TYPE_JDCONFIG = "11XX";// 一步配网
    static final String TYPE_JDNEWCONFIG = "1113";// smartConfig配网
    static final String TYPE_JDSOFTAP = "1114";// SoftAp配网
    static final String TYPE_JDSCANCONFIG = "1903";// wifi扫描

    static WiFiConfig createWiFiConfig(String configType) {
        WiFiConfig mConfig = null;
        switch (configType) {
            case TYPE_JDCONFIG:
                mConfig = new JDLinkConfig();
                break;
            case TYPE_JDNEWCONFIG:
                mConfig = new JDLinkNewConfig();
                break;
            case TYPE_JDSOFTAP:
                mConfig = new JDSoftApConfig();
                break;
            case TYPE_JDSCANCONFIG:
                mConfig = new JDScanConfig();
                break;
            default:
                // Any other code starting with "11", such as "1120", also gets JDLinkConfig;
                // "1113" and "1114" never reach here because their own cases match first.
                if (configType.startsWith("11")) {
                    mConfig = new JDLinkConfig();
                }
                break;

        }
        return mConfig;
    }
}
