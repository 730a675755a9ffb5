/*
 * Mutable name and value pair of strings, both null until set; the class keeps no link between the
 * two and checks neither.
 */
package com.aldevia.smartcloud.cloud.response;

public class DevicePropertiesRsp {

    private String name;
    private String value;

    public DevicePropertiesRsp() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
