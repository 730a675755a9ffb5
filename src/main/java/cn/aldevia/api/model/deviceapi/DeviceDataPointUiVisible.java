/*
 * Nested "ui_visible" object of a data point, with two flags that read as false when their keys
 * are absent.
 */
package cn.aldevia.api.model.deviceapi;

public class DeviceDataPointUiVisible {
    public boolean control;
    public boolean state;
}
