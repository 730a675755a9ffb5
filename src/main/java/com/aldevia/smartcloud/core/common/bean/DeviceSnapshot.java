/*
 * Pairs a name string with a value string and carries the pair across Parcels. No accessors are
 * declared here, so within this code the values are only set by the two-argument constructor and
 * read back through the parcel round trip.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceSnapshot implements Parcelable {

    private String name;
    private String value;

    public DeviceSnapshot() {

    }

    /**
     * Either argument may be null, and writeString and readString keep null as null.
     */
    public DeviceSnapshot(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    /**
     * Reads name and then value, the same order writeToParcel uses.
     */
    protected DeviceSnapshot(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    public static final Creator<DeviceSnapshot> CREATOR = new Creator<DeviceSnapshot>() {
        @Override
        public DeviceSnapshot createFromParcel(Parcel source) {
            return new DeviceSnapshot(source);
        }

        @Override
        public DeviceSnapshot[] newArray(int size) {
            return new DeviceSnapshot[size];
        }
    };
}
