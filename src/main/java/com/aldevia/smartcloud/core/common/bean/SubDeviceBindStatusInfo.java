/*
 * Pairs a bind status with the feed id, device id and device name of one sub-device, and moves
 * them through a Parcel. The bind status is a nested Parcelable: writeParcelable records its class
 * name ahead of its contents, and the constructor reads it back with DeviceBindStatus's class
 * loader so that class can be found when the object is rebuilt. The four fields are read in the
 * order they are written, so changing one side alone shifts every later field.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SubDeviceBindStatusInfo implements Parcelable {

    private DeviceBindStatus bindStatus;
    private String feedId;
    private String deviceId;
    private String deviceName;

    public DeviceBindStatus getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(DeviceBindStatus bindStatus) {
        this.bindStatus = bindStatus;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public SubDeviceBindStatusInfo() {
    }

    protected SubDeviceBindStatusInfo(Parcel in) {
        bindStatus = in.readParcelable(DeviceBindStatus.class.getClassLoader());
        feedId = in.readString();
        deviceId = in.readString();
        deviceName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on unchanged to the nested status, and a null status is written as
        // a null marker that reads back as null.
        dest.writeParcelable(bindStatus, flags);
        dest.writeString(feedId);
        dest.writeString(deviceId);
        dest.writeString(deviceName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubDeviceBindStatusInfo> CREATOR = new Creator<SubDeviceBindStatusInfo>() {
        @Override
        public SubDeviceBindStatusInfo createFromParcel(Parcel in) {
            return new SubDeviceBindStatusInfo(in);
        }

        @Override
        public SubDeviceBindStatusInfo[] newArray(int size) {
            return new SubDeviceBindStatusInfo[size];
        }
    };
}
