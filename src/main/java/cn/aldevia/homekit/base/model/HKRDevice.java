package cn.aldevia.homekit.base.model;

/**
 * Read-only view of a device. getProductId is the value used to tell device types apart.
 */
public interface HKRDevice {
    /**
     * 获取deviceid
     * @return
     */
    String getId();

    /**
     * 获取名称
     * @return
     */
    String getDeviceName();

    /**
     * 设备是否在线
     * @return
     */
    boolean isOnline();

    /**
     * 获取mac地址
     * @return
     */
    String getMac();

    /**
     * 获取产品id，用做识别设备类型
     * @return
     */
    String getProductId();
}
