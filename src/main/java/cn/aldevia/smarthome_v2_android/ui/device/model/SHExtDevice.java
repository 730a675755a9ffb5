/*
 * Pairs a local device id with an external device id, an external product id and a name, and can
 * be serialized. There is no constructor with arguments, so every field stays null until its
 * setter runs.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

import java.io.Serializable;

/**
 * Link between a home device and its account on a third platform (e.g. Ali home-link).
 */
public class SHExtDevice implements Serializable {
    /**
     * Fixed version id; if it changes, copies serialized with the old value no longer read back.
     */
    private static final long serialVersionUID = 1L;
    private String deviceId;
    private String productId;
    /**
     * External ids and the name are stored as given, with no check against the local ids.
     */
    private String extDeviceId;
    private String extProductId;
    private String extDeviceName;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getExtDeviceId() {
        return extDeviceId;
    }

    public void setExtDeviceId(String extDeviceId) {
        this.extDeviceId = extDeviceId;
    }

    public String getExtProductId() {
        return extProductId;
    }

    public void setExtProductId(String extProductId) {
        this.extProductId = extProductId;
    }

    public String getExtDeviceName() {
        return extDeviceName;
    }

    public void setExtDeviceName(String extDeviceName) {
        this.extDeviceName = extDeviceName;
    }
}
