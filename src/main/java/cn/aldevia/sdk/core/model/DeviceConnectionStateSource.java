/*
 * Says whether a device connection state came from the local device or from the cloud.
 */
package cn.aldevia.sdk.core.model;

/**
 * 设备连接状态来源
 */
public enum DeviceConnectionStateSource {
    /**
     * 本地设备回复
     */
    LOCAL,
    /**
     * 云端触发
     */
    CLOUD,
    ;
}
