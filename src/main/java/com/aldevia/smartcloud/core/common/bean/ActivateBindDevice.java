/*
 * Holds one device's MAC, feed id, name and bind status, and passes them between components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * three strings and then the status, because a Parcel carries no field names.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivateBindDevice implements Parcelable {

    private String deviceMac;
    private String feedId;
    private String deviceName;
    private DeviceBindStatus bindStatus;

    public ActivateBindDevice() {
    }

    public ActivateBindDevice(String deviceMac, String feedId, String deviceName, DeviceBindStatus bindStatus) {
        this.deviceMac = deviceMac;
        this.feedId = feedId;
        this.deviceName = deviceName;
        this.bindStatus = bindStatus;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public DeviceBindStatus getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(DeviceBindStatus bindStatus) {
        this.bindStatus = bindStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceMac);
        dest.writeString(this.feedId);
        dest.writeString(this.deviceName);
        // The enum is sent as its ordinal, with -1 standing for null; for example, the third
        // constant is written as 2.
        dest.writeInt(this.bindStatus == null ? -1 : this.bindStatus.ordinal());
    }

    protected ActivateBindDevice(Parcel in) {
        this.deviceMac = in.readString();
        this.feedId = in.readString();
        this.deviceName = in.readString();
        int tmpBindStatus = in.readInt();
        // values()[n] turns the ordinal back into a constant, so both sides need the same
        // DeviceBindStatus order. An ordinal past the end throws ArrayIndexOutOfBoundsException.
        this.bindStatus = tmpBindStatus == -1 ? null : DeviceBindStatus.values()[tmpBindStatus];
    }

    public static final Creator<ActivateBindDevice> CREATOR = new Creator<ActivateBindDevice>() {
        @Override
        public ActivateBindDevice createFromParcel(Parcel source) {
            return new ActivateBindDevice(source);
        }

        @Override
        public ActivateBindDevice[] newArray(int size) {
            return new ActivateBindDevice[size];
        }
    };
}
