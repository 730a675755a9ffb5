/*
 * Generic index-and-value pair, used as one entry of the command list in
 * RequestDeviceSetCommandDataPoint.
 */
package cn.aldevia.api.model.deviceapi;

public class DeviceCommand<T> {
    /** 数据点索引 */
    public int index;
    /** 数据点值 */
    public T value;
}
