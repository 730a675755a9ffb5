/*
 * Maps integer codes to three device operation kinds, falling back to UNKNOWN for any code not
 * listed.
 */
package com.aldevia.smartcloud.core.common.bean;

/**
 * 设备操作方式
 */
public enum OperateDeviceType {
    /** 未知 */
    UNKNOWN(0),
    /** 绑定设备 */
    BIND(1),
    /** 解绑设备 */
    UNBIND(2),
    ;
    final int type;
    OperateDeviceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Linear scan by code: 1 gives BIND, while 5 or -1 give UNKNOWN. UNKNOWN is also the constant
     * for code 0, so callers cannot tell code 0 from an unlisted one.
     */
    public static OperateDeviceType getOperateDeviceType(int type) {
        for (OperateDeviceType value : values()) {
            if (value.getType() == type) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
