/*
 * Bundles a share token with its lifetime, held both as a seconds count and as a text time, and
 * moves it across Parcels field by field in a fixed order.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceSharedToken implements Parcelable {

    private String token;
    /**
     * Primitive int, so an unset value reads as 0 and stays 0 after parceling, never null.
     */
    private int expiredSeconds;
    private String expireTime;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getExpiredSeconds() {
        return expiredSeconds;
    }

    public void setExpiredSeconds(int expiredSeconds) {
        this.expiredSeconds = expiredSeconds;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public DeviceSharedToken() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order token, expiredSeconds, expireTime must stay in step with the Parcel
        // constructor. Because an int sits between two strings, a shifted read would misinterpret
        // bytes rather than merely swap values.
        dest.writeString(this.token);
        dest.writeInt(this.expiredSeconds);
        dest.writeString(this.expireTime);
    }

    /**
     * Reached through CREATOR and mirrors writeToParcel exactly.
     */
    protected DeviceSharedToken(Parcel in) {
        this.token = in.readString();
        this.expiredSeconds = in.readInt();
        this.expireTime = in.readString();
    }

    public static final Creator<DeviceSharedToken> CREATOR = new Creator<DeviceSharedToken>() {
        @Override
        public DeviceSharedToken createFromParcel(Parcel source) {
            return new DeviceSharedToken(source);
        }

        @Override
        public DeviceSharedToken[] newArray(int size) {
            return new DeviceSharedToken[size];
        }
    };
}
