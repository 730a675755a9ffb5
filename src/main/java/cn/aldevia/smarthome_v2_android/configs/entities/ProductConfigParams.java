package cn.aldevia.smarthome_v2_android.configs.entities;

/**
 * 部分云云配置的参数
 */
public interface ProductConfigParams {

    /**
     * 用于智连配置的模式
     */
    String PARAMS_WIFI_CONFIG = "wifi_config";
    /**
     * 扫描配置请参考配置文档
     */
    String PARAMS_SCAN_NETWORK = "scan_network";
    /**
     * 退出配置请参考配置文档
     */
    String PARAMS_EXIT_NETWORK = "exit_network";

    /**
     * Wifi配置的方式
     */
    interface WifiConfigParams{
        /**
         * smartLink的方式
         */
        int WIFI_SMART_LINK = 1;
        /**
         * ap的方式
         */
        int WIFI_AP_LINK = 2;
    }
}
