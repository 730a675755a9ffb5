/*
 * Pairs a key with an image URL and parcels them as two strings, key first.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceCardImageUrl implements Parcelable {

    private String key;
    private String url;

    public DeviceCardImageUrl() {
    }

    /**
     * Fills both fields in one call; the no-argument constructor followed by the setters gives the
     * same object.
     */
    public DeviceCardImageUrl(String key, String url) {
        this.key = key;
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // key, then url, must match the Parcel constructor. Both are plain strings, so swapping
        // them on one side raises no error and just exchanges the values.
        dest.writeString(this.key);
        dest.writeString(this.url);
    }

    protected DeviceCardImageUrl(Parcel in) {
        this.key = in.readString();
        this.url = in.readString();
    }

    public static final Creator<DeviceCardImageUrl> CREATOR = new Creator<DeviceCardImageUrl>() {
        @Override
        public DeviceCardImageUrl createFromParcel(Parcel source) {
            return new DeviceCardImageUrl(source);
        }

        @Override
        public DeviceCardImageUrl[] newArray(int size) {
            return new DeviceCardImageUrl[size];
        }
    };
}
