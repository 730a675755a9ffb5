/*
 * Holds one shown reading as read-only text. Label, value and unit are set once in the constructor
 * and have no setters, so any formatting is left to the caller.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

/**
 * One shown reading of a device: label, value and unit.
 */
public class DeviceShowProperty {
    private String showName;
    private String value;
    private String unit;

    public DeviceShowProperty(String showName, String value, String unit) {
        this.showName = showName;
        this.value = value;
        this.unit = unit;
    }

    public String getShowName() {
        return showName;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
