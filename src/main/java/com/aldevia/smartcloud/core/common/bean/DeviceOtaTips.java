/*
 * Holds three optional text tips about an upgrade and carries them across Android Parcels. Fields
 * are filled through setters or the no-arg constructor. The Parcel constructor reads the strings
 * in exactly the order writeToParcel writes them.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceOtaTips implements Parcelable {

    private String otaTip;
    private String otaReminder;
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

    public DeviceOtaTips() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order otaTip, otaReminder, otaBattery must match the Parcel constructor. Null
        // strings come back as null after the round trip.
        dest.writeString(this.otaTip);
        dest.writeString(this.otaReminder);
        dest.writeString(this.otaBattery);
    }

    /**
     * Reached through CREATOR. All three fields are strings, so reading them in any other order
     * would swap values without raising an error.
     */
    protected DeviceOtaTips(Parcel in) {
        this.otaTip = in.readString();
        this.otaReminder = in.readString();
        this.otaBattery = in.readString();
    }

    public static final Creator<DeviceOtaTips> CREATOR = new Creator<DeviceOtaTips>() {
        @Override
        public DeviceOtaTips createFromParcel(Parcel source) {
            return new DeviceOtaTips(source);
        }

        @Override
        public DeviceOtaTips[] newArray(int size) {
            return new DeviceOtaTips[size];
        }
    };
}
