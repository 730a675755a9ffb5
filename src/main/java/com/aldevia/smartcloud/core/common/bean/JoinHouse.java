/*
 * Wraps a single nullable house id so it can pass through Parcel. The id is written as a presence
 * byte: 0 for null, or 1 followed by the long. The Parcel constructor reads the same marker to
 * restore either null or the value.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JoinHouse implements Parcelable {
    private Long houseId;//家庭编号	家庭编号

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    public JoinHouse() {
    }

    protected JoinHouse(Parcel in) {
        // Example: byte 1 followed by 42 yields houseId 42, while a lone byte 0 yields null and
        // consumes nothing further.
        if (in.readByte() == 0) {
            houseId = null;
        } else {
            houseId = in.readLong();
        }
    }

    public static final Creator<JoinHouse> CREATOR = new Creator<JoinHouse>() {
        @Override
        public JoinHouse createFromParcel(Parcel in) {
            return new JoinHouse(in);
        }

        @Override
        public JoinHouse[] newArray(int size) {
            return new JoinHouse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay symmetric with the marker check in the Parcel constructor.
        if (houseId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(houseId);
        }
    }
}
