/*
 * Holds the details needed to configure one device: a name, a MAC string, a product uuid, a soft
 * access point name and password, and an int config type. It travels between Android components as
 * a Parcel. The Parcel constructor reads the six fields in the same order writeToParcel writes
 * them. Apart from that it is a plain getter and setter holder with no checks on any value.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceConfigDesc implements Parcelable {

    private String name;
    private String deviceMac;
    private String productUuid;
    private String softAPName;
    private String softAPPassword;
    /**
     * Its int values carry no meaning here; it is 0 on a new instance unless set.
     */
    private int configType;

    public DeviceConfigDesc() {
    }

    /**
     * Reads five strings and then configType, mirroring writeToParcel. Any string written as null
     * reads back as null.
     */
    protected DeviceConfigDesc(Parcel in) {
        name = in.readString();
        deviceMac = in.readString();
        productUuid = in.readString();
        softAPName = in.readString();
        softAPPassword = in.readString();
        configType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract with the Parcel constructor: name, MAC, product uuid,
        // soft access point name, password, then configType.
        dest.writeString(name);
        dest.writeString(deviceMac);
        dest.writeString(productUuid);
        dest.writeString(softAPName);
        dest.writeString(softAPPassword);
        dest.writeInt(configType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceConfigDesc> CREATOR = new Creator<DeviceConfigDesc>() {
        @Override
        public DeviceConfigDesc createFromParcel(Parcel in) {
            return new DeviceConfigDesc(in);
        }

        @Override
        public DeviceConfigDesc[] newArray(int size) {
            return new DeviceConfigDesc[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public String getSoftAPName() {
        return softAPName;
    }

    public void setSoftAPName(String softAPName) {
        this.softAPName = softAPName;
    }

    public String getSoftAPPassword() {
        return softAPPassword;
    }

    public void setSoftAPPassword(String softAPPassword) {
        this.softAPPassword = softAPPassword;
    }

    public int getConfigType() {
        return configType;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }
}
