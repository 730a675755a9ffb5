/*
 * Holds four string identifiers for a gateway device: feedId, deviceId, deviceName and
 * productUuid. It moves them through Parcels in one fixed order shared by writeToParcel and the
 * Parcel constructor.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GatewayDevice implements Parcelable {

    private String feedId;
    private String deviceId;
    private String deviceName;
    private String productUuid;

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

    public String getProductUuid() {
        return productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    /**
     * Leaves every field null until a setter runs.
     */
    public GatewayDevice() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is feedId, deviceId, deviceName, productUuid. All four are strings, so
        // reordering here or in the constructor would swap values without any error.
        dest.writeString(this.feedId);
        dest.writeString(this.deviceId);
        dest.writeString(this.deviceName);
        dest.writeString(this.productUuid);
    }

    /**
     * Reached through CREATOR. Null strings that were written are read back as null.
     */
    protected GatewayDevice(Parcel in) {
        this.feedId = in.readString();
        this.deviceId = in.readString();
        this.deviceName = in.readString();
        this.productUuid = in.readString();
    }

    public static final Creator<GatewayDevice> CREATOR = new Creator<GatewayDevice>() {
        @Override
        public GatewayDevice createFromParcel(Parcel source) {
            return new GatewayDevice(source);
        }

        @Override
        public GatewayDevice[] newArray(int size) {
            return new GatewayDevice[size];
        }
    };
}
