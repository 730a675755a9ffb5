/*
 * Shared constants for the smart-cloud module: a shared-preferences name for Wi-Fi configuration,
 * an AES seed and IV, two help page URLs and a default page size of 20.
 */
package com.aldevia.smartcloud;

public class SmartCloudConstants {

    public static final String SP_NAME_WIFI_CONFIG = "smart_cloud_wifi_config";

    public static final String AES_SEED = "YOUR_AES_SEED";

    public static final String AES_IV = "1b1a3ec326e9035d";

    public static final String URL_DEVICE_ADD_HELP_H5 = "https://static.360buyimg.com/nsng/common/wholehouse/wifi/index.html?theme=light";
    public static final String URL_WIFI_HELP_H5 = "https://static.360buyimg.com/nsng/common/c1/wifi/index.html?theme=light";

    public static final int DEFAULT_PAGE_SIZE = 20;
}
