/*
 * Wraps a single share token string so it can be passed between components in a Parcel.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceShare implements Parcelable {

    private String token;

    public DeviceShare() {
    }

    /**
     * Builds a share from a token already in hand; the no-argument form leaves token null.
     */
    public DeviceShare(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The token is the only value written, and the Parcel constructor reads exactly one string
        // back.
        dest.writeString(this.token);
    }

    protected DeviceShare(Parcel in) {
        this.token = in.readString();
    }

    public static final Creator<DeviceShare> CREATOR = new Creator<DeviceShare>() {
        @Override
        public DeviceShare createFromParcel(Parcel source) {
            return new DeviceShare(source);
        }

        @Override
        public DeviceShare[] newArray(int size) {
            return new DeviceShare[size];
        }
    };
}
