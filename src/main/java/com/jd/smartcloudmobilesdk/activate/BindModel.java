/*
 * Holds a device name with a public no-argument constructor and snake_case accessors; the name is
 * null until set.
 */
package com.jd.smartcloudmobilesdk.activate;

import java.io.Serializable;

public class BindModel implements Serializable {

    private String device_name;

    public BindModel() {
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }
}
