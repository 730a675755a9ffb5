/*
 * Holds one controller's device information as plain strings, set and read through accessors.
 * There is no parsing, validation or default, so every field stays null until its setter is
 * called.
 */
package com.alroza.blue.newblueapi.entity;

/**
 * Device information read from an elevator controller.
 */
public class BlueInfoEntity {
    private String code;
    private String type;
    /**
     * Named with an underscore, so its accessors are getDev_type and setDev_type rather than a
     * camel-case pair.
     */
    private String dev_type;
    private String versionCode;
    private String mac;
    /**
     * Stored as text, and no format is checked.
     */
    private String time;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDev_type() {
        return dev_type;
    }

    public void setDev_type(String dev_type) {
        this.dev_type = dev_type;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
