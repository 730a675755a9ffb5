/*
 * A name/value pair of strings describing one device property, parcelled as name then value.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceProperties implements Parcelable {

    private String name;
    private String value;

    public DeviceProperties() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null name or value is kept: writeString records null, and readString in the Parcel
        // constructor returns null again, in the same name-then-value order.
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    /**
     * Protected, so other code builds instances through CREATOR or the public constructor, while
     * subclasses may still reuse it.
     */
    protected DeviceProperties(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    public static final Creator<DeviceProperties> CREATOR = new Creator<DeviceProperties>() {
        @Override
        public DeviceProperties createFromParcel(Parcel source) {
            return new DeviceProperties(source);
        }

        @Override
        public DeviceProperties[] newArray(int size) {
            return new DeviceProperties[size];
        }
    };
}
