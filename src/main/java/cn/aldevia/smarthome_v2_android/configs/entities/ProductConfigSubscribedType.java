package cn.aldevia.smarthome_v2_android.configs.entities;

/**
 * 设备订阅类型
 */
public interface ProductConfigSubscribedType {
    /**
     * lowercase
     */
    String PARAMS_LOWERCASE = "lowercase";

    /**
     * 扫描
     */
    String PARAMS_SCAN = "scan";

    /**
     * 手动输入sn
     */
    String PARAMS_INPUT_SN = "input_sn";

    /**
     * 扫描二维码
     */
    String QRCODE = "qrcode";

    /**
     * 扫描sn
     */
    String SN = "sn";

    /**
     * 通过网关支持
     */
    String GATEWAY_SUPPORT = "gateway_support";

    /**
     * 不支持订阅的设备
     */
    String UNSUPPORTED = "unsupported";


}
