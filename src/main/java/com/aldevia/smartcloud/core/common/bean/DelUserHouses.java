/*
 * Moves a single nullable house id through a Parcel. The id is split into a one-byte presence flag
 * and an optional long, so null is preserved.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DelUserHouses  implements Parcelable {

    private Long preHouseId;

    public Long getPreHouseId() {
        return preHouseId;
    }

    public void setPreHouseId(Long preHouseId) {
        this.preHouseId = preHouseId;
    }

    public DelUserHouses(){

    }

    /**
     * Mirrors writeToParcel exactly. A zero byte yields a null id, and anything else is followed
     * by the stored long.
     */
    protected DelUserHouses(Parcel in) {
        if (in.readByte() == 0) {
            preHouseId = null;
        } else {
            preHouseId = in.readLong();
        }
    }

    public static final Creator<DelUserHouses> CREATOR = new Creator<DelUserHouses>() {
        @Override
        public DelUserHouses createFromParcel(Parcel in) {
            return new DelUserHouses(in);
        }

        @Override
        public DelUserHouses[] newArray(int size) {
            return new DelUserHouses[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 0 alone for null, or writes 1 and then the long, which the Parcel constructor
        // depends on.
        if (preHouseId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(preHouseId);
        }
    }
}
