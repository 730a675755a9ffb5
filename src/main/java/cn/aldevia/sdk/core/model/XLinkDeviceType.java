package cn.aldevia.sdk.core.model;

/**
 * 用于表示设备类型的枚举类。
 */

public enum XLinkDeviceType {

    /** 单品设备 */
    SINGLE_UNIT_DEVICE,

    /** 网关设备 */
    GATEWAY_DEVICE,

    /** 子设备 */
    SUB_DEVICE
}
