/*
 * Holds three OTA text strings read from the snake_case keys "ota_tip", "ota_reminder" and
 * "ota_battery". Each stays null when its key is missing.
 */
package com.aldevia.smartcloud.cloud.response;

import com.google.gson.annotations.SerializedName;

public class DeviceOtaTipsRsp {

    @SerializedName("ota_tip")
    private String otaTip;
    @SerializedName("ota_reminder")
    private String otaReminder;
    @SerializedName("ota_battery")
    private String otaBattery;

    public String getOtaTip() {
        return otaTip;
    }

    public void setOtaTip(String otaTip) {
        this.otaTip = otaTip;
    }

    public String getOtaReminder() {
        return otaReminder;
    }

    public void setOtaReminder(String otaReminder) {
        this.otaReminder = otaReminder;
    }

    public String getOtaBattery() {
        return otaBattery;
    }

    public void setOtaBattery(String otaBattery) {
        this.otaBattery = otaBattery;
    }


}
