/*
 * Carries a device's MAC and product UUID as two strings and moves them between Android components
 * through a Parcel. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceInfo implements Parcelable {

    private String deviceMac;
    private String productUuid;

    public DeviceInfo() {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format. The Parcel constructor reads deviceMac first, then
        // productUuid, so swapping either side swaps the values.
        dest.writeString(this.deviceMac);
        dest.writeString(this.productUuid);
    }

    protected DeviceInfo(Parcel in) {
        this.deviceMac = in.readString();
        this.productUuid = in.readString();
    }

    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel source) {
            return new DeviceInfo(source);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };
}
