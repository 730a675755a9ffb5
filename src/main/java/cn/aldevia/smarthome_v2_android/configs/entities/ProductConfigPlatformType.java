package cn.aldevia.smarthome_v2_android.configs.entities;

/**
 * 产品配置平台类型
 */
public interface ProductConfigPlatformType {
    /**
     * ali
     */
    String ALI = "ALI";

    /**
     * 设备平台
     */
    String XLINK = "XLINK";


    /**
     * tuya平台
     */
    String TUYA = "TUYA";
}
